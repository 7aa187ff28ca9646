/*
 * Fetches the country list over the network and lets the user pick one as the saved local country,
 * after which the parent tab view switches to the general screen. onViewCreated starts the
 * request. On success the results fill listItems and the recycler view is built; on error a toast
 * shows the message. While resumed, the fragment takes search text from the parent
 * FragmentTabLayoutNew and filters listItems into the adapter.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import java.util.Locale

import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.SelectCountryAdapter
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.RequestMaker
import radio.fm.fmradio.station.tuner.local.free.radioplayer.api.models.CountryModelApi
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentCountryBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragmentViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getTabFragment

class CountryFragment : BaseFragmentViewModel(), SearchTextListener {
    private lateinit var binding: FragmentCountryBinding
    /**
     * Full, unfiltered result of the last fetch. Filtering builds new lists from it and never
     * changes it, so clearing the search text brings back every country.
     */
    private var listItems = ArrayList<CountryModelApi>()
    /**
     * Assigned only in buildRecyclerView, which runs only after a successful fetch. Search text
     * typed earlier is therefore ignored by filterCountry.
     */
    lateinit var adapter: SelectCountryAdapter
    override fun initViewModelListener() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCountryBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        radioTaskCountry()
    }

    private fun buildRecyclerView() {
        val localCountry = PreferenceUtils.getLocalCountry()
        binding.rvCountries.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets the saved local country, read just above after initView has called
        // PreferenceUtils.init.
        adapter =
            SelectCountryAdapter(listItems, localCountry, object : SelectCountryAdapter.OnCountrySelected {
                override fun onCountrySelected(countryModelApi: CountryModelApi) {
                    EventUtil.sendEvent(requireContext(),  "search_c_country1")
                    // The country name is saved before the tab switch. If getTabFragment returns
                    // null, the name is still saved but no switch happens.
                    PreferenceUtils.setLocalCountry(countryModelApi.name)
                    getTabFragment(requireActivity())?.changeFragment(ScreenMain.GENERAL.number,true)
                }
            })
        binding.rvCountries.adapter = adapter
    }

    private fun radioTaskCountry() {
        RequestMaker(requireContext()).getListCountry(object :
            RequestMaker.CallBackListCountry {
            override fun successfully(listCountryModelApi: MutableList<CountryModelApi>) {
                // Cleared first, since a recreated view fetches the list again.
                listItems.clear()
                listItems.addAll(listCountryModelApi)
                // The progress bar is hidden on both success and error, so it never stays visible
                // after the request ends.
                binding.pbCountry.visibility = View.GONE
                initView()
            }

            override fun error(errorMessage: String) {
                binding.pbCountry.visibility = View.GONE
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun initView() {
        PreferenceUtils.init(requireContext())
        buildRecyclerView()
    }

    override fun update() {
    }

    override fun startSearch(searchPatter: String) {
    }

    override fun onTextChanged(text: String) {
        filterCountry(text)
    }

    private fun filterCountry(text: String) {
        val filteredList = ArrayList<CountryModelApi>()
        // Case-insensitive substring match in the default locale. For example, "ger" matches both
        // "Germany" and "Niger", and empty text keeps every item.
        for (item in listItems) {
            if (item.name.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                filteredList.add(item)
            }
        }
        if (::adapter.isInitialized) {
            adapter.filterList(filteredList)
        }
    }

    /**
     * Registering on resume and removing on pause means search text reaches this fragment only
     * between those two calls.
     */
    override fun onResume() {
        super.onResume()
        (parentFragment as FragmentTabLayoutNew).addSearchTextListener(this)
    }

    override fun onPause() {
        super.onPause()
        (parentFragment as FragmentTabLayoutNew).removeSearchTextListener()
    }
}
