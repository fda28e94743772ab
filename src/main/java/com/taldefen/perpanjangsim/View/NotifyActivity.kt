/*
 * Shows the stored notification entries in a list and offers a button that opens
 * NotifyDetailActivity. Dagger fills viewModelFactory during onCreate. initViewModel then uses
 * that factory to obtain NotifyViewModel and observes getNotify(). On each emission the observer
 * maps every NotifyEntity to a Notify with toNotifyModel and hands the whole list to the adapter
 * through swapData. The banner setup is the same AdMob-first scheme as on the home screen.
 */
package com.taldefen.perpanjangsim.View

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity
import com.taldefen.perpanjangsim.Model.Mapper.toNotifyModel
import com.taldefen.perpanjangsim.Model.Notify
import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvNotification
import com.taldefen.perpanjangsim.ViewModel.NotifyViewModel

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_notify.*

class NotifyActivity : AppCompatActivity() {

    // Filled by AndroidInjection.inject in onCreate. Because the property is lateinit, reading it
    // before that call throws instead of returning null.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: NotifyViewModel
    private val adapterRvNotification = AdapterRvNotification()
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so viewModelFactory is set before initViewModel reads it later in
        // this method.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notify)

        setupRecyclerView()
        setupAds()
        initViewModel()

        toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The toolbar's navigation icon behaves exactly like the system back button.
                onBackPressed()
            }
        })

        buttonSetNotification.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                val intent = Intent(this@NotifyActivity,NotifyDetailActivity::class.java)
                // The detail screen is started with no extras.
                startActivity(intent)
            }

        })

    }

    fun initViewModel(){
        // Scoped to this activity, so the same NotifyViewModel instance is returned after a
        // configuration change instead of a new one.
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(NotifyViewModel::class.java)
        // Tied to this activity's lifecycle: updates arrive only while it is started, and the
        // observer is dropped when it is destroyed.
        viewModel.getNotify().observe(this, object : Observer<List<NotifyEntity>> {
            override fun onChanged(list: List<NotifyEntity>) {
                // A fresh list is built on every emission, one Notify per entity in the same
                // order. An empty entity list is passed on as an empty list.
                val notifyList = ArrayList<Notify>()
                list.forEach {
                    notifyList.add(it.toNotifyModel())
                }
                adapterRvNotification.swapData(notifyList)
            }
        })
    }
    
    fun setupRecyclerView(){
        recyclerViewNotification.layoutManager = LinearLayoutManager(this)
        recyclerViewNotification.adapter=adapterRvNotification
    }

    // AdMob banner is preferred; the StartApp banner is shown only when AdMob fails
    fun setupAds(){
        val bannerRequest = AdRequest.Builder().build()
        adView.loadAd(bannerRequest)
        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                startAppBanner.hideBanner()
                startAppBanner.visibility = View.GONE

            }

            override fun onAdFailedToLoad(errorCode: Int) {
                startAppBanner.visibility = View.VISIBLE
                startAppBanner.showBanner()
                // On failure the AdMob view is collapsed, so only the fallback banner occupies the
                // ad area.
                adView.visibility = View.GONE
            }
        }
    }
}
