/*
 * Callback interface through which a click passes a location string onward.
 */
package com.taldefen.perpanjangsim.View.Interface

interface ILocationClick {
    fun onLocationClick(location: String)
}
