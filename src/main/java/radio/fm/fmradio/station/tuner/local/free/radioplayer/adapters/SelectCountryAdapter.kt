/*
 * Turns a list of countries into adapter items, inserting ad markers, and maps each item to a view
 * type and holder. submitCountries fills the list: it rebuilds every item and redraws all rows.
 * getItemViewType checks for an ad first, so an ad item gets its own type even in car mode, where
 * submitCountries adds none. Country taps reach whatever onCountryClickListener holds at that
 * moment.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.CountryRowViewHolder
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.CountryViewHolder
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.NativeAdHolder
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.ViewHolderFactory
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI

/**
 * The countries of the COUNTRY tab: grid cells, or rows in car mode. Outside car mode, users
 * without premium get a native ad row after every AD_STEP countries.
 */
class SelectCountryAdapter(private val isCarMode: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * This counts countries, not adapter positions. An ad goes before the country at index 15,
         * 30 and so on, and never before the first.
         */
        private const val AD_STEP = 15
        private const val TYPE_COUNTRY = 0
        private const val TYPE_COUNTRY_ROW = 1
        private const val TYPE_NATIVE_AD = 2
    }

    private val items = arrayListOf<CountryUI>()
    private var onCountryClickListener: ((CountryUI.Country) -> Unit)? = null

    fun setOnCountryClickListener(listener: (CountryUI.Country) -> Unit) {
        onCountryClickListener = listener
    }

    fun submitCountries(countries: List<CountryUI.Country>) {
        // This is checked once per submit, so a change in premium status shows only on the next
        // submitCountries.
        val showAds = !isCarMode && !App.isPremiumUser()
        items.clear()
        countries.forEachIndexed { index, country ->
            if (showAds && index > 0 && index % AD_STEP == 0) {
                items.add(CountryUI.NativeAd)
            }
            items.add(country)
        }
        notifyDataSetChanged()
    }

    /**
     * getOrNull makes an out-of-range position read as not an ad instead of throwing, so any
     * position may be asked about.
     */
    fun isNativeAd(position: Int): Boolean {
        return items.getOrNull(position) is CountryUI.NativeAd
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isNativeAd(position) -> TYPE_NATIVE_AD
            isCarMode -> TYPE_COUNTRY_ROW
            else -> TYPE_COUNTRY
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The listener is read at click time, so one set after the rows exist still applies.
        val factory = ViewHolderFactory(parent)
        return when (viewType) {
            TYPE_NATIVE_AD -> factory.getNativeAd()
            TYPE_COUNTRY_ROW -> factory.getCountryRow { onCountryClickListener?.invoke(it) }
            else -> factory.getCountry { onCountryClickListener?.invoke(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because getItemViewType gives country holders only to items that are not
        // ads.
        val item = items[position]
        when (holder) {
            is NativeAdHolder -> holder.bind()
            is CountryRowViewHolder -> holder.bind(item as CountryUI.Country)
            is CountryViewHolder -> holder.bind(item as CountryUI.Country)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
