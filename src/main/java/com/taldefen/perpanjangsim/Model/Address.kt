package com.taldefen.perpanjangsim.Model

/**
 * One service location. Gson fills it from the Remote Config JSON by these field names.
 */
data class Address(
    val city: String,
    val addressTitle: String?,
    val addressDetail: String,
    val type: String,
    val latitude: Int?,
    val longtitude: Int?,
    val day: String?,
    val hour: String?,
    val information: String?
)
