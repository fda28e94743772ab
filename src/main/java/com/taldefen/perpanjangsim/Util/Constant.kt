/*
 * Shared string constants used as intent-extra keys, page identifiers, notification text, reminder
 * option labels, Jakarta region names, location-type filters and opening-hour labels. Values are
 * compared as plain strings, so editing one changes every place that matches on it.
 */
package com.taldefen.perpanjangsim.Util

class Constant {
    companion object {
        const val SYARAT_PAGE = "Syarat Page"
        const val INFO_PAGE = "Info Page"
        const val PAGE_FROM_EXTRA = "page from"
        /**
         * Key under which a notification-related value is carried in an intent.
         */
        const val NOTIFICATION_EXTRA: String = "notificationextra"

        const val SIMA = "SIM A"
        const val SIMC = "SIM C"

        const val TITLE_NOTIF: String = "Masa aktif SIM mu mau habis!"
        /**
         * The embedded newlines break the notification body into short lines.
         */
        const val BODY_NOTIF: String = "Ingat ya telat\n" +
                "perpanjang SIM satu\n" +
                "hari aja mengakibatkan\n" +
                "kamu buat SIM dari\n" +
                "awal lho! "
        const val BUTTON_NOTIF: String = "Cek Lokasi SIM"


        // Notification repeat intervals
        const val SETIAP_HARI_REPEATER = "Setiap hari"
        const val DUA_HARI_SEKALI_REPEATER = "Dua hari sekali"
        const val SEMINGGU_SEKALI_REPEATER = "Seminggu sekali"

        /**
         * The declaration order here is two, one, three weeks, so code listing these options
         * should not rely on it.
         */
        const val DUA_MINNGU_SEBELUM = "2 Minggu Sebelum"
        const val SATU_MINNGU_SEBELUM = "1 Minggu Sebelum"
        const val TIGA_MINNGU_SEBELUM = "3 Minggu Sebelum"

        const val LOCATION_EXTRA = "location"
        const val JAKARTA_PUSAT = "Jakarta Pusat"
        const val JAKARTA_UTARA = "Jakarta Utara"
        const val JAKARTA_TIMUR = "Jakarta Timur"
        const val JAKARTA_SELATAN = "Jakarta Selatan"
        const val JAKARTA_BARAT = "Jakarta Barat"

        /**
         * These type values, plus SEMUA, match the literal filter titles in DetailLocationActivity
         * and must stay in sync with them.
         */
        const val GERAI_TYPE = "GERAI"
        const val KELILING_TYPE = "KELILING"
        const val SATPAS_TYPE = "SATPAS"
        const val SEMUA = "SEMUA"
        const val BUKA = "BUKA"
        const val TUTUP = "TUTUP"

        const val SENIN_JUMAT = "Senin - Jumat"
        const val DELAPAN_SATU = "08.00 - 13.00"
    }
}
