/*
 * Models the rows of a countries list: each row is either a country with its name, code and
 * station count, or an ad slot.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.CountryDB

sealed class CountryUI {
    data class Country(val countryName: String, val stationCount: Int, val code: String) : CountryUI() {
        /**
         * Copies the three fields unchanged from a database record.
         */
        constructor(countryDB: CountryDB) : this(
            countryName = countryDB.countryName,
            stationCount = countryDB.stationCount,
            code = countryDB.code
        )
    }

    /**
     * A single shared instance, so all ad rows compare equal.
     */
    object NativeAd : CountryUI()
}
