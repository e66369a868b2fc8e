// Stand-in for the Answers kit (analytics is not rebuilt): it reports nothing.
package com.crashlytics.android.answers

import io.fabric.sdk.android.Kit

class Answers : Kit()
