/*
 * Robolectric tests of the info and requirements pages, reached from MainActivity, and of the
 * registration web page's back handling.
 */
package com.taldefen.perpanjangsim

import androidx.appcompat.widget.Toolbar

import com.taldefen.perpanjangsim.View.EsimActivity
import com.taldefen.perpanjangsim.View.MainActivity
import com.taldefen.perpanjangsim.View.SyaratSimActivity

import kotlinx.android.synthetic.main.activity_esim.webView
import kotlinx.android.synthetic.main.activity_main.*
import kotlinx.android.synthetic.main.activity_syarat_sim.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagesTest {

    /**
     * Runs the given tap on a fresh MainActivity, then builds SyaratSimActivity from the intent
     * that tap started.
     */
    private fun openPage(tap: (MainActivity) -> Unit): SyaratSimActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        tap(main)
        val intent = shadowOf(main).nextStartedActivity
        return Robolectric.buildActivity(SyaratSimActivity::class.java, intent).setup().get()
    }

    @Test
    fun infoIconAndSyaratRowOpenTheirOwnPagesAndTheToolbarGoesBack() {
        // The info icon and menu row 1 lead to the same activity and differ only by the intent's
        // extra.
        val info = openPage { it.imageViewInfo.performClick() }
        assertEquals(info.getString(R.string.info_title), info.toolbar.title)
        assertEquals(info.getString(R.string.info_body), info.textViewContent.text.toString())

        val syarat = openPage { it.rcMenuItem.getChildAt(1).performClick() }
        assertEquals(syarat.getString(R.string.syarat_title), syarat.toolbar.title)
        assertEquals(syarat.getString(R.string.syarat_body), syarat.textViewContent.text.toString())

        // The toolbar's navigation click goes back and finishes the page.
        syarat.toolbar.clickNavigation()
        assertTrue(syarat.isFinishing)
    }

    @Test
    fun registrationPageLoadsTheSiteAndBackStepsThroughItsHistory() {
        val activity = Robolectric.buildActivity(EsimActivity::class.java).setup().get()
        val webView = shadowOf(activity.webView)
        // The page loads the registration site as soon as it is created.
        assertEquals("https://sim.korlantas.polri.go.id/devregistrasi/", webView.lastLoadedUrl)

        // While the web view can go back, both the back key and a toolbar tap step back through
        // its history. That makes two calls, and the activity stays open.
        webView.setCanGoBack(true)
        activity.onBackPressed()
        activity.findViewById<Toolbar>(R.id.toolbar).performClick()
        assertEquals(2, webView.goBackInvocations)
        assertFalse(activity.isFinishing)

        // Once there is no history left, back finishes the activity.
        webView.setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
