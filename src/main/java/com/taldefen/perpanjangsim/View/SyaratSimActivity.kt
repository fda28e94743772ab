/*
 * Fills one toolbar and one text view from string resources, choosing the page by the launching
 * intent's extra. The navigation icon acts as back.
 */
package com.taldefen.perpanjangsim.View

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.Util.Constant.Companion.INFO_PAGE
import com.taldefen.perpanjangsim.Util.Constant.Companion.PAGE_FROM_EXTRA

import kotlinx.android.synthetic.main.activity_syarat_sim.*

/**
 * Shows the Info page when PAGE_FROM_EXTRA is INFO_PAGE, else the requirements (Syarat) page.
 */
class SyaratSimActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_syarat_sim)

        // In Kotlin, == on strings compares content. A missing extra is null, so that case falls
        // through to the requirements page.
        if (intent.getStringExtra(PAGE_FROM_EXTRA) == INFO_PAGE) {
            toolbar.setTitle(R.string.info_title)
            textViewContent.setText(R.string.info_body)
        } else {
            toolbar.setTitle(R.string.syarat_title)
            textViewContent.setText(R.string.syarat_body)
        }
        // The navigation icon goes back, which finishes the activity when it is at the top of the
        // task.
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }
}
