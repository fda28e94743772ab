/*
 * Callback interface through which a click reports a filter type string.
 */
package com.taldefen.perpanjangsim.View.Interface

interface IFilterClick {
    fun onClick(type: String)
}
