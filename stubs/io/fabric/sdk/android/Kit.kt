// Stand-in for the Fabric SDK's Kit (crash reporting is not rebuilt): what Fabric.with takes.
package io.fabric.sdk.android

abstract class Kit
