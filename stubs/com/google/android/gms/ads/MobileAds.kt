// Stand-in for AdMob's MobileAds (an ad service, not served): there is no SDK to set up, so the
// listener is told at once that initialisation is complete.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete()
    }

    fun interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }
}
