// Stand-in for StartApp's StartAppAd (an ad service, not served): there is no splash ad to disable.
package com.startapp.android.publish.adsCommon

object StartAppAd {
    @JvmStatic
    fun disableSplash() {}
}
