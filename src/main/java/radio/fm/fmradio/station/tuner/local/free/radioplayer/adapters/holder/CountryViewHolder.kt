package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemCountryBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * One cell of the countries grid. The local country is marked; a tap reports the country.
 */
class CountryViewHolder(
    val binding: ItemCountryBinding,
    private val onCountryClickListener: ((CountryUI.Country) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(country: CountryUI.Country) {
        bindCountry(binding.root, binding.textCountry, binding.textStationCount, country, onCountryClickListener)
    }
}

/**
 * Shared by the grid cell and the car-mode row, whose layouts differ only in shape.
 */
internal fun bindCountry(
    root: View,
    textCountry: TextView,
    textStationCount: TextView,
    country: CountryUI.Country,
    onCountryClickListener: ((CountryUI.Country) -> Unit)?
) {
    textCountry.text = country.countryName
    textStationCount.text = root.context.getString(R.string.lists_station_count, country.stationCount)
    root.isSelected = country.countryName == PreferenceUtils.getLocalCountry()
    root.setOnClickListener {
        onCountryClickListener?.invoke(country)
    }
}
