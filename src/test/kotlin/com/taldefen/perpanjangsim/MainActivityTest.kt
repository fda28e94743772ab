/*
 * Robolectric tests of the start screen. They check the district tiles, the menu rows and which
 * banner shows. They also check that the renew-online row opens a store listing and, when no app
 * handles market links, opens the web page instead.
 */
package com.taldefen.perpanjangsim

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.Context.AppApplication
import com.taldefen.perpanjangsim.View.MainActivity

import kotlinx.android.synthetic.main.activity_main.*

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w900dp-h800dp")
class MainActivityTest {

    private fun titles(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textViewTitle).text.toString() }

    @Test
    fun startShowsDistrictTilesMenuRowsAndTheFallbackBanner() {
        // Touches the app's injector before the activity is built.
        val app = RuntimeEnvironment.getApplication() as AppApplication
        app.androidInjector()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleMain()

        assertEquals(
            listOf("Jakarta Timur", "Jakarta Selatan", "Jakarta Pusat", "Jakarta Barat", "Jakarta Utara"),
            titles(activity.rcGeneralLocation)
        )
        assertEquals(
            listOf("Pengingat jadwal perpanjang SIM", "Syarat perpanjang SIM", "Perpanjang SIM Online"),
            titles(activity.rcMenuItem)
        )
        // The ad view stays hidden and the fallback banner is shown.
        assertEquals(View.GONE, activity.adView.visibility)
        assertEquals(View.VISIBLE, activity.startAppBanner.visibility)
    }

    @Test
    fun renewOnlineOpensTheStoreListingAndFallsBackToTheWebPage() {
        val market = Uri.parse("market://details?id=id.qoin.korlantas.user")
        val web = Uri.parse("https://play.google.com/store/apps/details?id=id.qoin.korlantas.user")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val application = shadowOf(RuntimeEnvironment.getApplication())

        // Menu row 2 is "Perpanjang SIM Online". With activity checking off, the market intent is
        // simply recorded.
        activity.rcMenuItem.getChildAt(2).performClick()
        assertEquals(market, application.nextStartedActivity.data)

        // With no app for market links, starting one throws and the web page is opened instead.
        application.checkActivities(true)
        // Only the web intent resolves, so the market attempt throws and the web URI is started
        // instead.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web), ResolveInfo())
        activity.rcMenuItem.getChildAt(2).performClick()
        assertEquals(web, application.nextStartedActivity.data)
    }
}
