package com.taldefen.perpanjangsim

import android.os.Looper
import android.widget.ImageButton

import androidx.appcompat.widget.Toolbar

import org.robolectric.Shadows.shadowOf

/** Runs what is posted to the main looper. */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Idles the main looper until condition holds, giving the app's background threads (Rx io, Room)
 * time to finish their work.
 */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        idleMain()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in 10 s" }
        Thread.sleep(10)
    }
}

/** Taps the toolbar's navigation icon. */
fun Toolbar.clickNavigation() = (0 until childCount).map { getChildAt(it) }.first { it is ImageButton }.performClick()
