/*
 * Converts stored address rows to the Address model and back; the model has no id, so entities
 * built from it get id null.
 */
package com.taldefen.perpanjangsim.Model.Mapper

import com.taldefen.perpanjangsim.Database.Entity.AddressEntity
import com.taldefen.perpanjangsim.Model.Address

/**
 * Positional arguments must follow Address's parameter order; a null city, address or type throws
 * NullPointerException.
 */
fun AddressEntity.toAddress(): Address {
    return Address(
        city!!,
        addressTitle,
        address!!,
        type!!,
        latitude,
        longtitude,
        day,
        hour,
        information
    )
}

fun Address.toAddressEntity(): AddressEntity {
    return AddressEntity(
        id = null,
        city = city,
        addressTitle = addressTitle,
        address = addressDetail,
        type = type,
        latitude = latitude,
        longtitude = longtitude,
        day = day,
        hour = hour,
        information = information
    )
}
