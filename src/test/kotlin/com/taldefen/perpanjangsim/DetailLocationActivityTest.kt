/*
 * Robolectric tests of the district detail screen. Each screen test opens it the way a user does,
 * by tapping the first district tile on MainActivity and replaying the started intent. It then
 * checks the rows drawn from the default data, chip filtering and highlighting, and the map intent
 * sent from a row. The last test drives the list adapter directly to check where the disclaimer
 * row goes.
 */
package com.taldefen.perpanjangsim

import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvDetailLocation
import com.taldefen.perpanjangsim.View.DetailLocationActivity
import com.taldefen.perpanjangsim.View.Interface.ILocationClick
import com.taldefen.perpanjangsim.View.MainActivity

import kotlinx.android.synthetic.main.activity_detail_location.*
import kotlinx.android.synthetic.main.activity_main.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A tall screen lets every row be laid out as a child of the RecyclerView, so childCount covers
 * the whole list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w600dp-h1200dp")
class DetailLocationActivityTest {

    /**
     * Tile 0 is Jakarta Timur. The lists are read only once the shimmer placeholder is GONE.
     */
    private fun openDistrict(): DetailLocationActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.rcGeneralLocation.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(DetailLocationActivity::class.java, intent).setup().get()
        waitFor { activity.shimmer_view_container.visibility == View.GONE }
        return activity
    }

    /**
     * Location rows have textViewTitle. Any row without it must itself be a TextView, or the cast
     * throws.
     */
    private fun rowTitles(list: RecyclerView) = (0 until list.childCount).map {
        (list.getChildAt(it).findViewById<TextView>(R.id.textViewTitle) ?: list.getChildAt(it) as TextView).text.toString()
    }

    @Test
    fun tileListsTheDistrictsLocationsFromTheDefaults() {
        val activity = openDistrict()
        assertEquals("Jakarta Timur", activity.toolbar.title)
        // Titles read as "TYPE title". The KELILING row has an empty title, and the disclaimer
        // sits at index 2, between the third and fourth address.
        assertEquals(
            listOf("GERAI Gerai SIM", "KELILING ", activity.getString(R.string.disclaimer), "SATPAS Samsat"),
            rowTitles(activity.rVDetailLocation)
        )
    }

    @Test
    fun chipRequeriesByTypeAndIsHighlighted() {
        val activity = openDistrict()
        // Chip 3 is the one that leaves only the SATPAS row.
        activity.rVFilter.getChildAt(3).performClick()
        waitFor { rowTitles(activity.rVDetailLocation) == listOf("SATPAS Samsat") }

        val chipColours = (0 until 4).map {
            (activity.rVFilter.getChildAt(it) as Button).currentTextColor
        }
        val basic = ContextCompat.getColor(activity, R.color.colorBasic)
        val highlighted = ContextCompat.getColor(activity, R.color.colorBackground)
        // Only the tapped chip takes the highlight colour, and the other three keep the basic
        // colour.
        assertEquals(listOf(basic, basic, basic, highlighted), chipColours)
    }

    @Test
    fun lihatPetaSendsDirectionsToMapsAndIsIgnoredWithoutMaps() {
        val activity = openDistrict()
        val lihatPeta = activity.rVDetailLocation.getChildAt(0).findViewById<View>(R.id.textViewLihatPeta)
        // With activity checking on, starting an intent that nothing resolves throws. A null
        // next-started activity shows that the click swallowed it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        lihatPeta.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        val directions = Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?f=d&daddr=Gerai SIM Jakarta Timur"))
        val mapsApp = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = maps.packageName; name = maps.className } }
        // Registers a maps component for the directions intent, so the same click now resolves and
        // is started.
        shadowOf(activity.packageManager).addResolveInfoForIntent(directions.setComponent(maps), mapsApp)
        lihatPeta.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(maps, intent.component)
        // The destination in the URL is the row's detail text plus its city.
        assertEquals("http://maps.google.com/maps?f=d&daddr=Gerai SIM Jakarta Timur", intent.dataString)
    }

    @Test
    fun disclaimerRowStandsAtPositionTwoOnlyPastTwoAddresses() {
        val adapter = AdapterRvDetailLocation(object : ILocationClick {
            override fun onLocationClick(location: String) {}
        })
        val addresses = (1..4).map { Address("Jakarta Timur", "Title $it", "Detail $it", "GERAI", null, null, null, null, "BUKA") }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        adapter.swapData(addresses.take(2))
        assertEquals(2, adapter.itemCount)
        // With two addresses, no disclaimer is added and both positions use the location layout.
        assertEquals(listOf(R.layout.detail_location, R.layout.detail_location), (0..1).map(adapter::getItemViewType))

        adapter.swapData(addresses)
        // With four addresses, one disclaimer row is inserted at position 2, giving 5 items.
        // Positions 3 and 4 then show addresses 3 and 4.
        assertEquals(5, adapter.itemCount)
        assertEquals(R.layout.detail_disclaimer, adapter.getItemViewType(2))
        val titles = listOf(0, 1, 3, 4).map { position ->
            val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.textViewTitle).text.toString()
        }
        assertEquals(listOf("GERAI Title 1", "GERAI Title 2", "GERAI Title 3", "GERAI Title 4"), titles)
    }
}
