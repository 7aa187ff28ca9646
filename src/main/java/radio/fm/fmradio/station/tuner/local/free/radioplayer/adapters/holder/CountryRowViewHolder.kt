package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder

import androidx.recyclerview.widget.RecyclerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemCountryRowBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI

/**
 * One row of the countries list in car mode. The local country is marked; a tap reports the
 * country.
 */
class CountryRowViewHolder(
    val binding: ItemCountryRowBinding,
    private val onCountryClickListener: ((CountryUI.Country) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(country: CountryUI.Country) {
        bindCountry(binding.root, binding.textCountry, binding.textStationCount, country, onCountryClickListener)
    }
}
