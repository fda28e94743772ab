/*
 * Reads, inserts, updates and deletes addressDetail rows, filtered by type (GERAI, KELILING or
 * SATPAS) and optionally by exact city. Every method is synchronous. Room by default throws if
 * these are called on the main thread, so callers must run them in the background.
 */
package com.taldefen.perpanjangsim.Database.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taldefen.perpanjangsim.Database.Entity.AddressEntity

@Dao
interface AddressDao {
    /**
     * IGNORE skips a row whose primary key already exists. The returned array has one entry per
     * input, and -1 marks a skipped row. Rows with a null id get a generated key, so they never
     * conflict.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAddress(listOfAddress: List<AddressEntity>): LongArray

    /**
     * Returns an empty list when no city equals location.
     */
    @Query("SELECT * FROM addressDetail WHERE city = :location")
    fun getListOfAddress(location: String): List<AddressEntity>

    @Query("SELECT * FROM addressDetail WHERE type = 'GERAI' AND city = :location")
    fun getGeraiList(location: String): List<AddressEntity>

    @Query("SELECT * FROM addressDetail WHERE type = 'KELILING' AND city = :location")
    fun getKelilingList(location: String): List<AddressEntity>

    /**
     * Selects SATPAS rows, as do getAllDriveThruList and deleteDriveThru.
     */
    @Query("SELECT * FROM addressDetail WHERE type = 'SATPAS' AND city = :location")
    fun getDriveThruList(location: String): List<AddressEntity>

    @Query("SELECT * FROM addressDetail WHERE type = 'GERAI'")
    fun getAllGeraiList(): List<AddressEntity>

    @Query("SELECT * FROM addressDetail WHERE type = 'KELILING'")
    fun getAllKelilingList(): List<AddressEntity>

    @Query("SELECT * FROM addressDetail WHERE type = 'SATPAS'")
    fun getAllDriveThruList(): List<AddressEntity>

    /**
     * Deletes all types at once and returns the count, for example 0 on an empty table.
     */
    @Query("DELETE FROM addressDetail")
    fun removeData(): Int

    @Query("DELETE FROM addressDetail WHERE type = 'GERAI'")
    fun deleteGerai(): Int

    @Query("DELETE FROM addressDetail WHERE type = 'SATPAS'")
    fun deleteDriveThru(): Int

    @Query("DELETE FROM addressDetail WHERE type = 'KELILING'")
    fun deleteKeliling(): Int

    /**
     * Every KELILING row gets the same information value.
     */
    @Query("UPDATE addressDetail SET information = :information WHERE type = 'KELILING'")
    fun updateInformationKeliling(information: String): Int
}
