/*
 * Builds the home screen, with a horizontal list of locations, a vertical menu list, a banner ad
 * slot and an info icon that opens SyaratSimActivity. The views come from Kotlin synthetic
 * accessors for activity_main. That is why setContentView has to run before setupRecyclerView,
 * setupAds or the click listener touch any view.
 */
package com.taldefen.perpanjangsim.View

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.Util.Constant.Companion.INFO_PAGE
import com.taldefen.perpanjangsim.Util.Constant.Companion.PAGE_FROM_EXTRA
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvLocation
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvMenuItem

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {

    private val adapterLocation: AdapterRvLocation = AdapterRvLocation()
    private val adapterMenuItem: AdapterRvMenuItem = AdapterRvMenuItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Synthetic properties such as rcGeneralLocation resolve only once this layout is set, so
        // every setup call must come after it.
        setContentView(R.layout.activity_main)
        setupRecyclerView()
        setupAds()
        imageViewInfo.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(this@MainActivity,SyaratSimActivity::class.java)
                intent.putExtra(PAGE_FROM_EXTRA,INFO_PAGE)
                startActivity(intent)
            }
        })
    }

    fun setupRecyclerView(){
        // Horizontal and not reversed: location items scroll sideways from left to right, unlike
        // the menu below.
        rcGeneralLocation.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        rcGeneralLocation.adapter=adapterLocation
        // The one-argument LinearLayoutManager defaults to a vertical layout.
        rcMenuItem.layoutManager = LinearLayoutManager(this)
        rcMenuItem.adapter=adapterMenuItem
    }
    // AdMob banner is preferred; the StartApp banner is shown only when AdMob fails
    fun setupAds(){
        val bannerRequest = AdRequest.Builder().build()
        adView.loadAd(bannerRequest)
        adView.adListener = object :AdListener(){
            override fun onAdLoaded() {
                // The fallback banner is stopped through its own API and also set to GONE, so it
                // no longer takes space in the layout.
                startAppBanner.hideBanner()
                startAppBanner.visibility = View.GONE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                    startAppBanner.visibility = View.VISIBLE
                    startAppBanner.showBanner()
                    // The error code is not inspected, so any AdMob failure collapses its view and
                    // leaves only the fallback in the ad slot.
                    adView.visibility = View.GONE
            }
        }
    }
}
