/*
 * Lists service locations for one region, which comes from an intent extra, and lets the user
 * narrow the list by location type. onCreate injects dependencies, configures remote config, wires
 * the view model and both recycler views, loads ads, then calls getData. getData parses a JSON
 * address list from remote config and stores it through the repository. It then asks the view
 * model to filter by SEMUA, and dataFilter LiveData pushes results into the location adapter.
 * Filter taps re-run the same view model filter off the main thread, and location taps open
 * directions in the Maps app.
 */
package com.taldefen.perpanjangsim.View

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.R
import com.taldefen.perpanjangsim.UseCase.SimUseCase
import com.taldefen.perpanjangsim.Util.Constant.Companion.LOCATION_EXTRA
import com.taldefen.perpanjangsim.Util.Constant.Companion.SEMUA
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvDetailLocation
import com.taldefen.perpanjangsim.View.Adapter.AdapterRvFilterMenu
import com.taldefen.perpanjangsim.View.Interface.IFilterClick
import com.taldefen.perpanjangsim.View.Interface.ILocationClick
import com.taldefen.perpanjangsim.ViewModel.SimDetailViewModel
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_detail_location.*
import javax.inject.Inject

class DetailLocationActivity : AppCompatActivity(), IFilterClick, ILocationClick {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: SimDetailViewModel
    @Inject
    lateinit var simUseCase: SimUseCase
    /**
     * Obtained at construction, so it is available before onCreate configures it.
     */
    val remoteConfig : FirebaseRemoteConfig = Firebase.remoteConfig
    /**
     * Order sets the order of the filter chips, and the strings equal the type constants in
     * Constant.
     */
    private val title : List<String> = listOf("SEMUA", "GERAI", "KELILING", "SATPAS")
    private val adapterRvFilterMenu = AdapterRvFilterMenu(title, this)
    private val adapterRvDetailLocation = AdapterRvDetailLocation(this)
    private val compositeDisposable : CompositeDisposable = CompositeDisposable()
    /**
     * Region name from the intent; SEMUA when none is given, and also shown as the toolbar title.
     */
    private var location: String = SEMUA

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModelFactory and simUseCase are set before
        // initViewModel and getData use them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        val configSettings = remoteConfigSettings {
            // Fetched values are cached for 3600 seconds, so fetches within that hour reuse the
            // cached config.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // Values from the XML defaults are returned by getString until a fetch activates remote
        // values.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        setContentView(R.layout.activity_detail_location)

        // A missing extra yields null, and the elvis falls back to SEMUA.
        intent.getStringExtra(LOCATION_EXTRA).let {
            location = it ?: SEMUA
        }

        // Must precede getData, whose callback calls viewModel.setLocation.
        initViewModel()
        setupRecyclerView()
        setupAds()
        toolbar.title = location
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        shimmer_view_container.startShimmer()

        getData()
    }

    private fun getData() {
        // The listener runs on success and on failure alike, since task is not checked, so a
        // failed fetch still reads the activated or default value.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) { task ->
            val data = remoteConfig.getString("perpanjang_sim_default_data")
            println("IZN1 data: $data")
            val gson: Gson = GsonBuilder().create()
            // The TypeToken supplies the generic list type that Gson needs to build Address
            // objects from a JSON array.
            val addreses: List<Address> = gson.fromJson(data, object : TypeToken<List<Address?>?>() {}.type)
            println("IZN1 addreses: $addreses")
            // With an empty list nothing is stored or filtered, and the shimmer stays visible.
            if (addreses.size != 0) {
                // The insert and the filter call run in sequence on an IO thread, keeping database
                // work off the main thread.
                val disposable = Single.fromCallable {
                    simUseCase.simRepository.insertLocation(addreses)
                    viewModel.setLocation(SEMUA, location)
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Both the success and error handlers hide the shimmer, so the placeholder
                        // does not linger after either outcome.
                        shimmer_view_container.stopShimmer()
                        shimmer_view_container.visibility = View.GONE
                    }){
                        it.printStackTrace()
                        shimmer_view_container.stopShimmer()
                        shimmer_view_container.visibility = View.GONE
                    }
                // Tracked so onDestroy can cancel it if the activity closes mid-load.
                compositeDisposable.add(disposable)
            }
        }
    }

    fun initViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SimDetailViewModel::class.java)
        // Lifecycle-bound observer; each new filter result replaces the adapter's whole data set.
        viewModel.dataFilter.observe(this, Observer {
            adapterRvDetailLocation.swapData(it)
        })
    }

    fun setupRecyclerView() {
        rVFilter.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rVFilter.adapter = adapterRvFilterMenu

        rVDetailLocation.layoutManager = LinearLayoutManager(this)
        rVDetailLocation.adapter = adapterRvDetailLocation
    }

    override fun onDestroy() {
        // Cancels pending work so callbacks do not touch views of a destroyed activity.
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The shimmer is not restarted on resume.
        shimmer_view_container.stopShimmer()
    }

    override fun onClick(type: String) {
        // Called with the tapped filter type; the region stays fixed and the query runs on an IO
        // thread.
        Completable.fromCallable {
            viewModel.setLocation(type, location)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
    }

    /**
     * The parameter shadows the region field and is placed unencoded into the directions URL as
     * the destination.
     */
    override fun onLocationClick(location: String) {
        val intent: Intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://maps.google.com/maps?f=d&daddr=$location")
        )

        // The intent is pinned to the Maps app. The package manager resolves nothing when it is not
        // installed, and the tap is then ignored.
        intent.component = ComponentName(
            "com.google.android.apps.maps",
            "com.google.android.maps.MapsActivity"
        )

        if (packageManager.resolveActivity(intent, 0) != null)
            startActivity(intent)
    }

    /**
     * Tries the Google ad banner first; the other banner is the fallback.
     */
    fun setupAds() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        adView.adListener = object : AdListener() {
            override fun onAdLoaded() {
                startAppBanner.hideBanner()
                startAppBanner.visibility = View.GONE
            }

            // On any failure, whatever the error code, the fallback banner is shown and the ad
            // view is hidden.
            override fun onAdFailedToLoad(errorCode: Int) {
                startAppBanner.visibility = View.VISIBLE
                startAppBanner.showBanner()
                adView.visibility = View.GONE
            }
        }
    }
}
