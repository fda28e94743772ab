/*
 * Drives the real Room database, built through the app's own modules rather than the component,
 * along with its repository, use case and view model. The first test checks storage by type and
 * city, and the rules for replacing one type or everything. The second feeds Jsoup pages through
 * the scrapers and checks which rows land under which district. The third checks that an empty
 * filter result keeps the previous list. The database is closed after each test.
 */
package com.taldefen.perpanjangsim

import com.taldefen.perpanjangsim.Dependency.Module.DatabaseModule
import com.taldefen.perpanjangsim.Dependency.Module.RepositoryModule
import com.taldefen.perpanjangsim.Dependency.Module.UseCaseModule
import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.ViewModel.SimDetailViewModel_Factory

import org.jsoup.Jsoup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocationDataTest {
    /**
     * The module methods are called directly, so no injection graph is involved.
     */
    private val database = DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication())
    private val repository = RepositoryModule().provideSimRepository(database)
    private val useCase = UseCaseModule().provideSimUsecase(repository)
    private val types = listOf("GERAI", "KELILING", "SATPAS")

    @After
    fun closeDatabase() = database.close()

    /**
     * Example: address("Jakarta Timur", "GERAI") has detail "GERAI Jakarta Timur", information
     * "BUKA", and no coordinates.
     */
    private fun address(city: String, type: String, detail: String = "$type $city") =
        Address(city, "", detail, type, null, null, "Senin - Jumat", "08.00 - 13.00", "BUKA")

    /**
     * Each row reduces to "detail information", which keeps the assertions short.
     */
    private fun stored(type: String, city: String) = repository.getLocation(type, city).map { "${it.addressDetail} ${it.information}" }

    /**
     * Builds three tables: the first is empty, the second holds the gerai rows, and the third
     * holds the drive-thru rows.
     */
    private fun page(gerai: String, driveThru: String) = Jsoup.parse("<table></table><table>$gerai</table><table>$driveThru</table>")

    @Test
    fun repositoryStoresListsByTypeAndReplacesOneTypeOrAll() {
        val cities = listOf("Jakarta Timur", "Jakarta Barat")
        // Two cities times three types gives six rows.
        repository.insertLocation(cities.flatMap { city -> types.map { address(city, it) } })
        for (city in cities) {
            for (type in types) assertEquals(listOf("$type $city BUKA"), stored(type, city))
            // "SEMUA" returns every type for the city, in insertion order.
            assertEquals(types.map { "$it $city BUKA" }, stored("SEMUA", city))
        }

        // Inserting with a type first removes that type in every city. Here the Jakarta Barat
        // gerai disappears too.
        repository.insertLocation(listOf(address("Jakarta Timur", "GERAI", "Gerai baru")), "GERAI")
        assertEquals(listOf("Gerai baru BUKA"), stored("GERAI", "Jakarta Timur"))
        assertEquals(emptyList<String>(), stored("GERAI", "Jakarta Barat"))
        assertEquals(listOf("KELILING Jakarta Barat BUKA", "SATPAS Jakarta Barat BUKA"), stored("SEMUA", "Jakarta Barat"))

        // Only KELILING rows change, from BUKA to TUTUP.
        useCase.updateSimKeliling()
        assertEquals(listOf("KELILING Jakarta Barat TUTUP"), stored("KELILING", "Jakarta Barat"))
        assertEquals(listOf("SATPAS Jakarta Barat BUKA"), stored("SATPAS", "Jakarta Barat"))

        useCase.insertLocation(listOf(address("Jakarta Pusat", "KELILING")), "KELILING")
        assertEquals(listOf("KELILING Jakarta Pusat BUKA"), stored("KELILING", "Jakarta Pusat"))
        assertEquals(emptyList<String>(), stored("KELILING", "Jakarta Barat"))

        // Inserting with no type clears the whole table first, so Jakarta Timur ends up empty.
        repository.insertLocation(listOf(address("Jakarta Utara", "SATPAS")))
        assertEquals(emptyList<String>(), stored("SEMUA", "Jakarta Timur"))
        assertEquals(listOf("SATPAS Jakarta Utara BUKA"), stored("SEMUA", "Jakarta Utara"))
    }

    @Test
    fun scrapedSatpasAndGeraiRowsAreStoredByTheirDistrict() {
        // Seeds a KELILING row and an old SATPAS row. The scrape must replace the latter and leave
        // the former.
        repository.insertLocation(listOf(address("Jakarta Utara", "KELILING"), address("Jakarta Utara", "SATPAS", "Samsat lama")), "KELILING")
        // Of these five rows, only the first two end up stored, as Jakarta Timur and Jakarta
        // Selatan. The header row and rows 3 to 5 yield no gerai.
        val gerai = "<tr><th>No</th><th>Gerai</th><th>Alamat</th></tr>" +
            "<tr><td>1</td><td>Gerai Satu</td><td>Jl. Raya Pinang Ranti</td></tr>" +
            "<tr><td>2</td><td>Gerai Dua</td><td>Kebayoran Baru</td></tr>" +
            "<tr><td>3</td><td>GERAI KECAMATAN Tiga</td><td>Jakarta Barat</td></tr>" +
            "<tr><td>4</td><td>Gerai Jakarta Pusat</td><td>Jakarta Utara</td></tr>" +
            "<tr><td>5</td><td></td><td>Jakarta Timur</td></tr>"
        // Expected results: row 1 is filed under Jakarta Utara with "Lokasi:" stripped, which
        // leaves a leading space. Row 2 goes to Jakarta Barat. Row 3 keeps its whole name as the
        // city.
        val driveThru = "<tr><th>No</th><th>Lokasi</th><th>Alamat</th></tr>" +
            "<tr><td>1</td><td>DRIVE THRU UTARA DAN PUSAT</td><td>Lokasi: Jl. Satu</td></tr>" +
            "<tr><td>2</td><td>DRIVE THRU Jakarta Barat</td><td>Jl. Dua</td></tr>" +
            "<tr><td>3</td><td>DRIVE THRU Bekasi</td><td>Alamat: Jl. Tiga</td></tr>"
        useCase.getDataDriveThruSim(page(gerai, driveThru))
        useCase.getDataGeraiSim(page(gerai, driveThru))

        assertEquals(listOf(" Jl. Satu BUKA"), stored("SATPAS", "Jakarta Utara"))
        assertEquals(listOf("Jl. Dua BUKA"), stored("SATPAS", "Jakarta Barat"))
        assertEquals(listOf(" Jl. Tiga BUKA"), stored("SATPAS", "DRIVE THRU Bekasi"))
        // The drive-thru scrape replaced "Samsat lama" but left the KELILING row alone.
        assertEquals(listOf("KELILING Jakarta Utara BUKA"), stored("KELILING", "Jakarta Utara"))
        val districts = listOf("Jakarta Timur", "Jakarta Selatan", "Jakarta Pusat", "Jakarta Barat", "Jakarta Utara")
        assertEquals(
            listOf("Gerai Satu Jakarta Timur Jl. Raya Pinang Ranti", "Gerai Dua Jakarta Selatan Kebayoran Baru"),
            districts.flatMap { repository.getLocation("GERAI", it) }.map { "${it.addressTitle} ${it.city} ${it.addressDetail}" }
        )

        // An empty scrape leaves the stored rows alone.
        useCase.getDataDriveThruSim(page("<tr><th>No</th></tr>", ""))
        useCase.getDataGeraiSim(page("<tr><th>No</th></tr>", ""))
        assertEquals(listOf(" Jl. Satu BUKA"), stored("SATPAS", "Jakarta Utara"))
        // The second gerai row survives the empty scrape under Jakarta Selatan.
        assertEquals(listOf("Kebayoran Baru BUKA"), stored("GERAI", "Jakarta Selatan"))
    }

    @Test
    fun emptyFilterResultKeepsTheListShownBefore() {
        repository.insertLocation(listOf(address("Jakarta Timur", "GERAI")))
        // The view model is built directly from the repository.
        val viewModel = SimDetailViewModel_Factory.newInstance(repository)
        viewModel.setLocation("GERAI", "Jakarta Timur")
        idleMain()
        viewModel.setLocation("SATPAS", "Jakarta Timur")
        idleMain()
        // The SATPAS filter finds no rows, so dataFilter still holds the GERAI list.
        assertEquals(listOf("GERAI Jakarta Timur"), viewModel.dataFilter.value!!.map { it.addressDetail })
    }
}
