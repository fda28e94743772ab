/*
 * Stores and reads scraped SIM service locations through AddressDao, converting between Address
 * models and entities. insertLocation replaces one category per call by clearing before inserting,
 * getLocation picks a DAO query by type and maps the rows back, and updateSimKeliling passes a
 * fixed information value for the KELILING rows.
 */
package com.taldefen.perpanjangsim.Repository

import com.taldefen.perpanjangsim.Database.Dao.AddressDao
import com.taldefen.perpanjangsim.Database.Entity.AddressEntity
import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.Model.Mapper.toAddress
import com.taldefen.perpanjangsim.Model.Mapper.toAddressEntity

class SimRepository(private val addressDao: AddressDao) {

    /**
     * Synchronized on this repository, so a clear and its insert are not interleaved with another
     * insertLocation on the same instance; returns what the DAO's batch insert returns.
     */
    @Synchronized
    fun insertLocation(addresses: List<Address>, type: String="all"): LongArray {
        // A type's own rows are cleared only if that type already has rows; any other type, such as
        // the default "all", clears every row.
        if (type=="SATPAS" && addressDao.getAllDriveThruList().isNotEmpty()){
            addressDao.deleteDriveThru()
        }else if (type=="GERAI" && addressDao.getAllGeraiList().isNotEmpty()){
            addressDao.deleteGerai()
        }else if (type=="KELILING" && addressDao.getAllKelilingList().isNotEmpty()){
            addressDao.deleteKeliling()
        }else if (type !in listOf("SATPAS", "GERAI", "KELILING")){
            addressDao.removeData()
        }
        val addResultList = ArrayList<AddressEntity>()
        for (address in addresses) {
            addResultList.add(address.toAddressEntity())
        }
        return addressDao.insertAddress(addResultList)
    }

    fun getLocation(type: String, location: String): List<Address> {
        // Any type other than the three names uses the general address query for the location.
        val entityList = when (type) {
            "GERAI" -> {
                addressDao.getGeraiList(location)
            }
            "KELILING" -> {
                addressDao.getKelilingList(location)
            }
            "SATPAS" -> {
                addressDao.getDriveThruList(location)
            }
            else -> {
                addressDao.getListOfAddress(location)
            }
        }
        val addResultList = ArrayList<Address>()
        for (entity in entityList) {
            addResultList.add(entity.toAddress())
        }

        return addResultList
    }

    fun updateSimKeliling() {
        if (addressDao.getAllKelilingList().isNotEmpty()) {
            addressDao.updateInformationKeliling("TUTUP")
        }
    }
}
