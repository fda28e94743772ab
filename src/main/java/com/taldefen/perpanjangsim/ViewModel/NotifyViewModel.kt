/*
 * Exposes the repository's notification list to the UI as LiveData, with the repository injected
 * through the constructor.
 */
package com.taldefen.perpanjangsim.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity
import com.taldefen.perpanjangsim.Repository.NotifyRepository

import javax.inject.Inject

class NotifyViewModel @Inject constructor(private val notifyRepository: NotifyRepository): ViewModel() {
    /**
     * Returns the repository's LiveData as is, asking the repository again on each call.
     */
    fun getNotify(): LiveData<List<NotifyEntity>> {
        return notifyRepository.getListNotification()
    }
}
