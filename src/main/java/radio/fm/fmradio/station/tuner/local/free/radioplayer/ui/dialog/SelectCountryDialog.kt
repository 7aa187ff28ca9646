/*
 * Runs a full-screen chooser backed by a RadioViewModel from Koin, kept in the dialog's own
 * ViewModelStore, with one RecyclerView that holds either the country adapter or a plain station
 * adapter. The constructor picks the mode from isAlarm, wires the search field and observes one
 * LiveData through the caller's lifecycleOwner. Each emission stores the full list, hides the
 * progress bar and calls showFiltered. showFiltered also runs on every keystroke, so the shown
 * list is the stored list narrowed by the current query. A choice writes to PreferenceUtils and
 * dismisses the dialog, and onStop then clears the store.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import org.koin.core.context.GlobalContext
import java.util.Locale
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.SelectCountryAdapter
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.DialogSelectCountryBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.networking.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries.CountryUI
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils

/**
 * Full-screen chooser for the alarm. With isAlarm true it lists the countries and the choice
 * becomes the alarm country (and that country's first station the alarm station); with isAlarm
 * false it lists the alarm country's stations and the choice becomes the alarm station. The search
 * field narrows the list by name. isCarMode picks the country list's one-column form.
 */
class SelectCountryDialog(
    context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val isCarMode: Boolean,
    private val isAlarm: Boolean = true
) : Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen) {

    private val binding = DialogSelectCountryBinding.inflate(LayoutInflater.from(context))

    // The dialog keeps its own store, so the view model's work is cancelled when it closes.
    private val viewModelStore = ViewModelStore()
    /**
     * The factory ignores modelClass and returns whatever Koin's RadioViewModel definition yields;
     * the provider keeps that instance in viewModelStore, so lookups from this dialog get the same
     * one.
     */
    private val radioViewModel = ViewModelProvider(viewModelStore, object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            GlobalContext.get().get<RadioViewModel>() as T
    })[RadioViewModel::class.java]

    /**
     * Holds the full lists from the latest emission; filtering builds new lists from these, so
     * clearing the search brings every entry back without a new request.
     */
    private var countries: List<CountryUI.Country> = emptyList()
    private var stations: List<RadioStation> = emptyList()
    /**
     * Lazy because only the country mode uses it: initCountries, the span lookup and the isAlarm
     * branch of showFiltered are its only users, so in station mode it is never built.
     */
    private val countryAdapter by lazy { SelectCountryAdapter(isCarMode) }
    private val stationAdapter = StationNameAdapter { chooseStation(it) }

    init {
        // Set up before initCountries reads the alarm country from the preferences.
        PreferenceUtils.init(context)
        setContentView(binding.root)
        binding.textView.setText(if (isAlarm) R.string.alarm_choose_country else R.string.alarm_choose_station)
        binding.btnBack.setOnClickListener { dismiss() }
        binding.btnCleanText.setOnClickListener { binding.etCountry.text?.clear() }
        binding.etCountry.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                showFiltered()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        if (isAlarm) initCountries() else initStations()
    }

    private fun initCountries() {
        countryAdapter.setOnCountryClickListener { chooseCountry(it) }
        binding.rvCountries.layoutManager = if (isCarMode) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Three columns of countries; a position holding a native ad takes all three
                    // spans, so the ad fills the width while each country takes one third.
                    override fun getSpanSize(position: Int): Int =
                        if (countryAdapter.isNativeAd(position)) 3 else 1
                }
            }
        }
        binding.rvCountries.adapter = countryAdapter
        // The alarm country comes first in the list.
        radioViewModel.getCountriesFlow(PreferenceUtils.getCountryAlarm()).observe(lifecycleOwner) {
            countries = it
            binding.pbCountry.visibility = View.GONE
            showFiltered()
        }
    }

    private fun initStations() {
        binding.rvCountries.layoutManager = LinearLayoutManager(context)
        binding.rvCountries.adapter = stationAdapter
        radioViewModel.radioStationsAlarm.observe(lifecycleOwner) {
            // A result with null data shows an empty list instead of failing.
            stations = it.data.orEmpty()
            binding.pbCountry.visibility = View.GONE
            showFiltered()
        }
    }

    private fun showFiltered() {
        // Both sides are lowercased with the default locale and matched anywhere in the name, so a
        // typed " Fra " becomes "fra" and keeps "France". An empty query matches every name, so
        // the full list shows.
        val query = binding.etCountry.text?.toString().orEmpty().trim().lowercase(Locale.getDefault())
        if (isAlarm) {
            countryAdapter.submitCountries(countries.filter { it.countryName.lowercase(Locale.getDefault()).contains(query) })
        } else {
            stationAdapter.submit(stations.filter { it.radioName.lowercase(Locale.getDefault()).contains(query) })
        }
    }

    /**
     * The station chosen for the previous country is replaced by the new country's first station,
     * so the alarm and the station label follow the country. If the country has none or the API
     * fails, the stored station stays.
     */
    private fun chooseCountry(country: CountryUI.Country) {
        binding.pbCountry.visibility = View.VISIBLE
        PreferenceUtils.setCountryAlarm(country.countryName)
        // The country is saved before the request, so it stays set even if the request fails. Both
        // callbacks dismiss, so the dialog closes either way, and only a success with at least one
        // station changes the alarm station.
        RequestMaker(context).getStationsByCountry(country.countryName, 1, { response ->
            response.radio.firstOrNull()?.let { PreferenceUtils.setAlarmStation(it) }
            dismiss()
        }, {
            dismiss()
        })
    }

    private fun chooseStation(station: RadioStation) {
        PreferenceUtils.setAlarmStation(station)
        dismiss()
    }

    /**
     * A Dialog's onStop runs when it is dismissed, so clearing the store here calls onCleared on
     * the view model each time the chooser closes.
     */
    override fun onStop() {
        super.onStop()
        viewModelStore.clear()
    }

    /**
     * One plain row per station: its name.
     */
    private class StationNameAdapter(private val onClick: (RadioStation) -> Unit) :
        RecyclerView.Adapter<StationNameAdapter.Holder>() {
        private var items: List<RadioStation> = emptyList()

        /**
         * Replaces the list and rebinds every row, so each keystroke redraws the whole visible
         * list.
         */
        fun submit(list: List<RadioStation>) {
            items = list
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(
                LayoutInflater.from(parent.context)
                    .inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
            )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val station = items[position]
            holder.text.text = station.radioName
            // The listener is set again on each bind with the station at that position, so a
            // recycled row reports the station it shows now, not the one it showed before.
            holder.text.setOnClickListener { onClick(station) }
        }

        override fun getItemCount(): Int = items.size

        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
    }
}
