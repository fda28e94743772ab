// Stand-in for StartApp's SDK entry point (an ad service, not served): nothing to set up.
package com.startapp.android.publish.adsCommon

import android.content.Context

object StartAppSDK {
    @JvmStatic
    fun init(context: Context, appId: String, returnAds: Boolean) {}
}
