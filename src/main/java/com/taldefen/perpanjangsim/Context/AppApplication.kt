/*
 * Builds the Dagger component when the process starts and injects this application, so it can
 * serve the dispatching injector to Android components. It then initializes the two ad SDKs.
 */
package com.taldefen.perpanjangsim.Context

import android.app.Application

import com.google.android.gms.ads.MobileAds
import com.taldefen.perpanjangsim.Dependency.DaggerAppComponent
import com.startapp.android.publish.adsCommon.StartAppAd
import com.startapp.android.publish.adsCommon.StartAppSDK

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class AppApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    /**
     * Returns the injected dispatcher. The field is set only by the inject call in onCreate, so
     * calling this earlier throws an uninitialized lateinit error.
     */
    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        // Injection runs before setupAds, so the injector is ready before any ad work.
        DaggerAppComponent.builder().application(this).build().inject(this)
        setupAds()
    }

    fun setupAds() {
        MobileAds.initialize(applicationContext) {}
        StartAppSDK.init(applicationContext, "YOUR_STARTAPP_APP_ID", false)
        // Turns off the SDK's splash ad.
        StartAppAd.disableSplash()
    }
}
