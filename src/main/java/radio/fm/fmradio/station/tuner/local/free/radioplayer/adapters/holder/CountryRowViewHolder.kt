package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import androidx.recyclerview.widget.RecyclerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemCountryRowBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * One row of the countries list in car mode. The local country is marked; a tap reports the
 * country.
 */
class CountryRowViewHolder(
    val binding: ItemCountryRowBinding,
    private val onCountryClickListener: ((CountryUI.Country) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(country: CountryUI.Country) {
        binding.textCountry.text = country.countryName
        binding.textStationCount.text = binding.root.context.getString(
            R.string.lists_station_count, country.stationCount
        )
        binding.root.isSelected = country.countryName == PreferenceUtils.getLocalCountry()
        binding.root.setOnClickListener {
            onCountryClickListener?.invoke(country)
        }
    }
}
