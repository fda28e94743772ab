/*
 * Inserts, observes and deletes notificationDetail rows. Reads go through LiveData, so observers
 * see every change.
 */
package com.taldefen.perpanjangsim.Database.Dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity

@Dao
interface NotifyDao {

    @Insert
    fun insertNotify(notify: NotifyEntity): Long

    /**
     * Room reruns this query and emits a fresh list after any write to the table, including
     * insertNotify and deleteNotification.
     */
    @Query("SELECT * FROM notificationDetail")
    fun getListOfNotification(): LiveData<List<NotifyEntity>>

    /**
     * The column is backquoted because KEY is an SQL keyword. No unique index is declared on key,
     * so every matching row is removed.
     */
    @Query("DELETE FROM notificationDetail WHERE `key` = :keyNotification")
    fun deleteNotification(keyNotification: String)
}
