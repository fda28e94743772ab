package com.taldefen.perpanjangsim.Database.Entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * key is the only non-null column.
 */
@Entity(tableName = "notificationDetail")
data class NotifyEntity (

    @PrimaryKey(autoGenerate = true) val id: Long?,

    @ColumnInfo(name = "type") val type: String?,

    @ColumnInfo(name = "date") val date: String?,

    @ColumnInfo(name = "reminder") val reminder: String?,

    @ColumnInfo(name = "repeater") val repeater: String?,

    @ColumnInfo(name = "key") val key: String

)
