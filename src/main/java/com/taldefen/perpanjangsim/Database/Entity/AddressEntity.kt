/*
 * Maps one location row of addressDetail. Every property is nullable, so any column may be stored
 * empty.
 */
package com.taldefen.perpanjangsim.Database.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A null id on insert lets Room generate the key. Latitude and longtitude are Int columns, so
 * fractional degrees cannot be stored as they are.
 */
@Entity(tableName = "addressDetail")
data class AddressEntity (

    @ColumnInfo(name = "id") @PrimaryKey(autoGenerate = true) val id: Long?,
    @ColumnInfo(name = "city") val city: String?,
    @ColumnInfo(name = "addressTitle") val addressTitle: String?,
    @ColumnInfo(name = "address") val address: String?,
    @ColumnInfo(name = "type") val type: String?,
    @ColumnInfo(name = "latitude") val latitude: Int?,
    @ColumnInfo(name = "longtitude") val longtitude: Int?,
    @ColumnInfo(name = "day") val day: String?,
    @ColumnInfo(name = "hour") val hour: String?,
    @ColumnInfo(name = "information") val information: String?

)
