package com.taldefen.perpanjangsim.Model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * A saved reminder. Parcelable so that it can travel in an Intent extra to NotifyDetailActivity.
 */
@Parcelize
data class Notify(
    val type: String?,
    val date: String?,
    val reminder: String?,
    val repeater: String?,
    val key: String?
) : Parcelable
