// Stand-in for StartApp's Banner (an ad service, not served): a plain view that shows and hides.
package com.startapp.android.publish.ads.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View

class Banner(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun showBanner() {
        visibility = VISIBLE
    }

    fun hideBanner() {
        visibility = GONE
    }
}
