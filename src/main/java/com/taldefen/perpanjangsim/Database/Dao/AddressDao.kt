package com.taldefen.perpanjangsim.Database.Dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.taldefen.perpanjangsim.Database.Entity.AddressEntity

@Dao
interface AddressDao {
    /**
     * Rows whose primary key already exists are skipped, and their slot in the returned array is
     * -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAddress(listOfAddress: List<AddressEntity>): LongArray

    @Query("SELECT * FROM mAddress WHERE city = :location")
    fun getListOfAddress(location: String): List<AddressEntity>

    /**
     * SQLite table names ignore case, so mgerai here and mGerai below name the same table.
     */
    @Query("SELECT * FROM mgerai WHERE city = :location")
    fun getGeraiList(location: String): List<AddressEntity>

    @Query("SELECT * FROM moutdoor WHERE city = :location")
    fun getKelilingList(location: String): List<AddressEntity>

    @Query("SELECT * FROM mdriveThru WHERE city = :location")
    fun getDriveThruList(location: String): List<AddressEntity>

    @Query("SELECT * FROM mGerai")
    fun getAllGeraiList(): List<AddressEntity>

    @Query("SELECT * FROM mOutdoor")
    fun getAllKelilingList(): List<AddressEntity>

    @Query("SELECT * FROM mDriveThru")
    fun getAllDriveThruList(): List<AddressEntity>

    /**
     * Returns how many rows were deleted, which is 0 when the table was already empty.
     */
    @Query("DELETE FROM mAddress")
    fun removeData(): Int

    @Query("DELETE FROM mGerai")
    fun deleteGerai(): Int

    @Query("DELETE FROM mDriveThru")
    fun deleteDriveThru(): Int

    @Query("DELETE FROM mOutdoor")
    fun deleteKeliling(): Int

    /**
     * There is no WHERE clause, so every row gets the same information value.
     */
    @Query("UPDATE mOutdoor SET information = :information")
    fun updateInformationKeliling(information: String): Int
}
