// Stand-in for the Crashlytics kit (crash reporting is not rebuilt): it reports nothing.
package com.crashlytics.android

import io.fabric.sdk.android.Kit

class Crashlytics : Kit()
