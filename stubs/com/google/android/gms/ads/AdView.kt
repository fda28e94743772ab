// Stand-in for AdMob's AdView (an ad service, not served). No ad server can be reached, so every
// load fails: once loadAd has returned, the listener hears onAdFailedToLoad on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR) }
    }

    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2
    }
}
