// Stand-in for Firebase's Kotlin entry point (its services can't be had here); the Remote Config
// stand-in hangs off it as Firebase.remoteConfig.
package com.google.firebase.ktx

object Firebase
