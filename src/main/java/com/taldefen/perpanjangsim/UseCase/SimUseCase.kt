/*
 * Scrapes SIM service locations from web pages with Jsoup and stores them through SimRepository.
 * getData fetches one page and passes the parsed document to getDataDriveThruSim and
 * getDataGeraiSim, which each read a fixed table and replace their own category, SATPAS or GERAI,
 * only when at least one row parsed. getSimKeliling reads paragraphs from a page whose path is
 * built from today's date and appends KELILING entries to a list the caller owns. The fetching
 * methods do network I/O, so on Android they must run off the main thread.
 */
package com.taldefen.perpanjangsim.UseCase

import android.util.Log

import com.taldefen.perpanjangsim.Model.Address
import com.taldefen.perpanjangsim.Repository.SimRepository

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class SimUseCase(val simRepository: SimRepository) {

    /**
     * Always stores the list as the KELILING category; the repository clears existing KELILING
     * rows, if any, before inserting.
     */
    fun insertLocation(addresses: List<Address>, type: String) {
        simRepository.insertLocation(addresses,"KELILING")
    }

    fun updateSimKeliling() {
        simRepository.updateSimKeliling()
    }

    /**
     * Up to five fetch attempts, each failure caught as any Exception and logged; if all fail
     * nothing is stored. The parsers are synchronized on this same instance and the lock is
     * reentrant, so calling them here does not block.
     */
    @Synchronized
    fun getData() {
        var retry: Int = 5
        while (retry > 0) {
            try {
                val doc: Document = Jsoup.connect(
                    "https://bprd.jakarta.go.id/lokasi-pelayanan-samsat-dan-humas-dpp/"
                ).get()
                // Zeroed before parsing, so a parser exception takes retry to -1 and ends the loop
                // without a refetch: a page with only two tables fails at table[2] and the GERAI
                // parse never runs.
                retry = 0
                getDataDriveThruSim(doc)
                getDataGeraiSim(doc)
                retry = 0
            } catch (e: Exception) {
                retry--
                Log.e("IZN", "retry: $retry error: $e")
            }
        }
    }

    /**
     * Reads the third table, so table[2] throws if the page has fewer than three. Each row yields
     * city then detail from its cells after the first; a row without both, such as a header row,
     * is skipped.
     */
    @Synchronized
    fun getDataDriveThruSim(data: Document) {
        val table = data.select("table")
        val driveThru = table[2].select("tr")
        val locations = ArrayList<Address>()
        for (element in driveThru) {
            val addressResult = ArrayList<String>()
            val col = element.select("td")
            for (i in 1..col.size - 1) {
                val address = col[i].text()
                // A cell containing THRU (case-sensitive) becomes a city name, first match
                // winning, so one naming UTARA DAN PUSAT is filed as Jakarta Utara; an unmatched
                // THRU cell keeps its full text.
                if (address.contains("THRU")) {
                    if (address.contains("UTARA DAN PUSAT", ignoreCase = true)) {
                        addressResult.add("Jakarta Utara")
                    } else if (address.contains("Jakarta Barat", ignoreCase = true)) {
                        addressResult.add("Jakarta Barat")
                    } else if (address.contains("Jakarta Timur", ignoreCase = true)) {
                        addressResult.add("Jakarta Timur")
                    } else if (address.contains("Jakarta Selatan", ignoreCase = true)) {
                        addressResult.add("Jakarta Selatan")
                    } else {
                        addressResult.add(address)
                    }
                } else {
                    // Text after the first colon, leading space kept: 'Name: Jl. A' gives ' Jl.
                    // A'. With no colon indexOf is -1 and the whole text is kept.
                    val addressLocation = address.substring(
                        address.indexOf(":") + 1, address.length
                    )
                    addressResult.add(addressLocation)
                }
            }
            // Only entries 0 and 1 are used; any further cells are ignored.
            if (addressResult.size < 2) continue
            // Data sudah terisi
            val addAddress = Address(
                city = addressResult[0],
                addressTitle = "Samsat",
                addressDetail = addressResult[1],
                type = "SATPAS",
                latitude = null,
                longtitude = null,
                day = "Senin - Jumat",
                hour = "08.00 - 13.00",
                information = "BUKA"
            )
            locations.add(addAddress)
        }
        // An empty parse leaves the stored SATPAS rows in place; otherwise the whole SATPAS set is
        // replaced.
        if (locations.isNotEmpty()) {
            simRepository.insertLocation(locations, "SATPAS")
        }
        Log.e("IZN", "locations: $locations")
    }

    /**
     * Reads the second table and skips its first row. Cells 1 and 2 of each row are read; a row
     * with fewer than three td cells falls short of three entries and is dropped.
     */
    @Synchronized
    fun getDataGeraiSim(data: Document) {
        val table = data.select("table")
        val gerai = table[1].select("tr")
        val locations = ArrayList<Address>()
        for (i in 1..gerai.size - 1) {
            val result = ArrayList<String>()
            val col = gerai[i].select("td")
            for (j in 1..minOf(2, col.size - 1)) {
                val address = col[j].text()
                if (address.contains("GERAI KECAMATAN") || address.isEmpty()) {
                    continue
                }
                // A matched cell adds a city before its own text, so it gives two entries and an
                // unmatched cell one; the first match wins, and the Pinang Ranti and Kebayoran
                // Baru checks are case-sensitive.
                if (address.contains("Jakarta Barat", ignoreCase = true)) {
                    result.add("Jakarta Barat")
                } else if (
                    address.contains("Jakarta Timur", ignoreCase = true) ||
                    address.contains("Pinang Ranti")
                ) {
                    result.add("Jakarta Timur")
                } else if (address.contains("Jakarta Utara", ignoreCase = true)) {
                    result.add("Jakarta Utara")
                } else if (
                    address.contains("Jakarta Selatan", ignoreCase = true) ||
                    address.contains("Kebayoran Baru")
                ) {
                    result.add("Jakarta Selatan")
                } else if (address.contains("Jakarta Pusat", ignoreCase = true)) {
                    result.add("Jakarta Pusat")
                }
                result.add(address)
            }
            // Data sudah terisi
            if (result.size == 3) {
                // Three entries fit an unmatched cell 1 and a matched cell 2: 'Gerai X' and 'Jl. Y
                // Jakarta Barat' give ['Gerai X', 'Jakarta Barat', 'Jl. Y Jakarta Barat'], read as
                // title, city, detail. Two matched cells give four entries and are dropped.
                val addAddress = Address(
                    city = result[1],
                    addressTitle = result[0],
                    addressDetail = result[2],
                    type = "GERAI",
                    latitude = null,
                    longtitude = null,
                    day = "Senin - Jumat",
                    hour = "08.00 - 13.00",
                    information = "BUKA"
                )
                locations.add(addAddress)
            }
        }

        // As with SATPAS, an empty parse keeps the stored GERAI rows.
        if (locations.isNotEmpty()) {
            simRepository.insertLocation(locations, "GERAI")
        }
        Log.e("IZN", "locations2: $locations")
    }

    /**
     * Retries up to five times on IOException only; other exceptions propagate. Entries are
     * appended to the passed list and that same list is returned, so pages can accumulate in one
     * list; after five failures it comes back unchanged. Nothing is stored here.
     */
    @Synchronized
    fun getSimKeliling(page: String, locations: ArrayList<Address>): ArrayList<Address> {
        var retry: Int = 5
        while (retry > 0) {
            try {
                // The date is read on every attempt, so a retry after midnight builds a different
                // path.
                val calendar = Calendar.getInstance()
                val currentDate = calendar.time

                // The Indonesian locale makes day and month names Indonesian; the second pattern
                // joins day name, day, month name and year with hyphens and is lowercased before
                // page is appended.
                val local = Locale("in", "ID")
                val sdf = SimpleDateFormat("yyyy/MM/dd", local)
                val sdf2 = SimpleDateFormat("EEEE-dd-MMMM-yyyy", local)
                val currentDateResult = sdf.format(currentDate)
                val currentDateResult2 = sdf2.format(currentDate)
                Log.e(
                    "IZN", "url: https://wartakota.tribunnews.com/$currentDateResult/" +
                            "lokasi-sim-keliling-di-jakarta-dan-lokasi-gerai-samsat-di-" +
                            "jadetabek-${currentDateResult2.lowercase(Locale.getDefault())}$page"
                )
                val doc = Jsoup.connect(
                    "https://wartakota.tribunnews.com/$currentDateResult/" +
                            "lokasi-sim-keliling-di-jakarta-dan-lokasi-gerai-samsat-di-" +
                            "jadetabek-${currentDateResult2.lowercase(Locale.getDefault())}$page"
                ).get()
                val elements = doc.select("p")
                var addAddress: Address
                for (element in elements) {
                    val address = element.text()
                    val result = ArrayList<String>()
                    // Checks run in this order, case-insensitively, and the first wins, so a
                    // paragraph naming both Jakbar and Jaktim is filed as Jakarta Barat; the
                    // detail is the text after the first colon, or the whole paragraph without
                    // one.
                    if (address.contains("Jakbar", ignoreCase = true)) {
                        result.add("Jakarta Barat")
                        val addressLocation = address.substring(
                            address.indexOf(":") + 1, address.length
                        )
                        result.add(addressLocation)
                    } else if (address.contains("Jaktim", ignoreCase = true)) {
                        result.add("Jakarta Timur")

                        val addressLocation = address.substring(
                            address.indexOf(":") + 1, address.length
                        )
                        result.add(addressLocation)
                    } else if (address.contains("Jakut", ignoreCase = true)) {
                        result.add("Jakarta Utara")
                        val addressLocation = address.substring(
                            address.indexOf(":") + 1, address.length
                        )
                        result.add(addressLocation)
                    } else if (address.contains("Jaksel", ignoreCase = true)) {
                        result.add("Jakarta Selatan")
                        val addressLocation = address.substring(
                            address.indexOf(":") + 1, address.length
                        )
                        result.add(addressLocation)
                    } else if (address.contains("Jakpus", ignoreCase = true)) {
                        result.add("Jakarta Pusat")
                        val addressLocation = address.substring(
                            address.indexOf(":") + 1, address.length
                        )
                        result.add(addressLocation)
                    }
                    // Only a matched paragraph has two entries; it gets an empty title and fixed
                    // day, hour and information.
                    if (result.size == 2) {
                        addAddress = Address(
                            city = result[0],
                            addressTitle = "",
                            addressDetail = result[1],
                            type = "KELILING",
                            latitude = null,
                            longtitude = null,
                            day = "Senin - Jumat",
                            hour = "08.00 - 13.00",
                            information = "BUKA"
                        )
                        locations.add(addAddress)
                    }
                }
                Log.e("IZN", "page: $page locations3: $locations")
                return locations
            } catch (e: IOException) {
                retry--
                Log.e("IZN", "page: $page retry: $retry error: $e")
            }
        }
        return locations
    }
}
