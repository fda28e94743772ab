/*
 * Turns a stored notification row into the Notify model by position, dropping the row id.
 */
package com.taldefen.perpanjangsim.Model.Mapper

import com.taldefen.perpanjangsim.Database.Entity.NotifyEntity
import com.taldefen.perpanjangsim.Model.Notify

fun NotifyEntity.toNotifyModel(): Notify {
    return Notify(
        type,
        date,
        reminder,
        repeater,
        key
    )
}
