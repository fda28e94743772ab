/*
 * Looks up addresses by type and location in the SIM repository and publishes non-empty results as
 * LiveData for observers.
 */
package com.taldefen.perpanjangsim.ViewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.Repository.SimRepository

import javax.inject.Inject

class SimDetailViewModel @Inject constructor(private val simRepository: SimRepository) : ViewModel() {
    /**
     * Mutable backing holder; observers get only the read-only dataFilter view.
     */
    private val _dataFilter = MutableLiveData<List<Address>>()
    val dataFilter: LiveData<List<Address>> = _dataFilter

    fun setLocation(type: String, location:String) {
        val sim = simRepository.getLocation(type, location)
        // An empty result posts nothing, so observers keep the previous list; postValue allows
        // calling off the main thread.
        if (sim.isEmpty() != true)
            _dataFilter.postValue(sim)
    }
}
