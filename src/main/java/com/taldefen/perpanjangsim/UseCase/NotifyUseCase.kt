/*
 * Forwards notification inserts and key-based deletes unchanged to NotifyRepository, adding no
 * checks; it offers no read of the stored list.
 */
package com.taldefen.perpanjangsim.UseCase

import com.taldefen.perpanjangsim.Repository.NotifyRepository

class NotifyUseCase(private val notifyRepository: NotifyRepository) {

    fun insertNotification(
        type: String,
        date: String,
        reminder: String,
        repeater: String,
        key: String
    ) {
        notifyRepository.insertNotification(type, date, reminder, repeater, key)
    }

    fun deleteNotification(key: String) {
        notifyRepository.deleteNotification(key)
    }

}
