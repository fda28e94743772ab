/*
 * Wraps NotifyDao: inserts build a fresh entity from plain strings, reads return the DAO's
 * LiveData list, and deletes go by key.
 */
package com.taldefen.perpanjangsim.Repository

import androidx.lifecycle.LiveData

import com.taldefen.perpanjangsim.Database.Dao.NotifyDao
import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity

class NotifyRepository(private val notifyDao: NotifyDao) {

    fun insertNotification(
        type: String,
        date: String,
        reminder: String,
        repeater: String,
        key: String
    ) {
        // id is left null, so no id comes from the caller; every other field is passed through
        // unchanged.
        notifyDao.insertNotify(
            NotifyEntity(
                id = null,
                type = type,
                date = date,
                reminder = reminder,
                repeater = repeater,
                key = key
            )
        )
    }

    fun getListNotification(): LiveData<List<NotifyEntity>> {
        return notifyDao.getListOfNotification()
    }

    fun deleteNotification(key: String) {
        notifyDao.deleteNotification(key)
    }

}
