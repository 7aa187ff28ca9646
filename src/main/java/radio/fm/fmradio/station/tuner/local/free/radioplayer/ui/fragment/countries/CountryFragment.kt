/*
 * Shows a selectable grid of countries inside a tab layout, fed by a LiveData from RadioViewModel
 * keyed on the stored local country. Picking a country saves it in PreferenceUtils, switches the
 * parent tab fragment to the general screen and asks both view models to refresh local data. Every
 * third pick, counted in preferences, first shows an interstitial. The parent FragmentTabLayoutNew
 * sends search text here only between onResume and onPause, and searches filter the cached country
 * list.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.countries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.SelectCountryAdapter
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentCountryBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.GeneralViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragmentViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.FragmentTabLayoutNew
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment.SearchTextListener
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.AdsSupport
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.CarMode
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getTabFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.sortCountryList

class CountryFragment : BaseFragmentViewModel(), SearchTextListener {
    lateinit var binding: FragmentCountryBinding
    private val radioViewModel: RadioViewModel by activityViewModel()
    private val generalViewModel: GeneralViewModel by activityViewModel()

    /**
     * Built lazily on first use, which is in buildRecyclerView once the view exists; the car-mode
     * flag is read only at that moment.
     */
    val adapter by lazy {
        SelectCountryAdapter(
            CarMode(requireContext()).isEnable()
        )
    }
    /**
     * Copy of the latest emission, kept so startSearch can filter without asking the view model
     * again.
     */
    private val countries = arrayListOf<CountryUI.Country>()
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
        initView()
        radioTaskCountry()
    }

    private fun initView() {
        // Must run before radioTaskCountry reads the local country, which is why initView is
        // called first in onViewCreated.
        PreferenceUtils.init(requireContext())
        buildRecyclerView()
    }

    private fun radioTaskCountry() {
        val localCountry = PreferenceUtils.getLocalCountry()
        // Observed with the view lifecycle, so no updates arrive after the view is destroyed; each
        // emission replaces the cache rather than appending to it.
        radioViewModel.getCountriesFlow(localCountry).observe(viewLifecycleOwner) {
            countries.clear()
            countries.addAll(it)
            // Defers the adapter update and hiding the progress bar until the fragment is resumed.
            lifecycleScope.launchWhenResumed {
                adapter.submitCountries(it)
                binding.pbCountry.visibility = View.GONE
            }
        }
    }

    private fun buildRecyclerView() {
        adapter.setOnCountryClickListener { country ->
            EventUtil.sendEvent(requireContext(), "search_c_country1")
            submitCountryWithAds(country)
        }
        val manager = GridLayoutManager(requireContext(), 3)
        // Native ad rows fill all three spans while each country takes one, giving three countries
        // per row.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (adapter.isNativeAd(position)) {
                    3
                } else {
                    1
                }
            }

        }
        // Car mode uses a single-column list, so the span lookup above only applies to the grid.
        binding.rvCountries.layoutManager = if (CarMode(requireActivity()).isEnable()) {
            LinearLayoutManager(requireContext())
        } else {
            manager
        }
        binding.rvCountries.adapter = adapter
    }

    // An interstitial is shown before every third country selection
    private fun submitCountryWithAds(country: CountryUI.Country) {
        var clickCount = PreferenceUtils.getCountClick(
            "radio.fm.fmradio.station.tuner.local.free.radioplayerCOUNT_COUNTRY_CLICK"
        )
        // With stored counts 0, 1, 2, 3 the ad shows on 0 and 3. The count is saved right away,
        // even though the ad path submits later from its callback.
        if (clickCount % 3 == 0) {
            AdsSupport.showInter(requireActivity()) {
                submitCountry(country)
            }
        } else {
            submitCountry(country)
        }
        PreferenceUtils.setCountClick(
            "radio.fm.fmradio.station.tuner.local.free.radioplayerCOUNT_COUNTRY_CLICK",
            ++clickCount
        )
    }

    private fun submitCountry(country: CountryUI.Country) {
        PreferenceUtils.setLocalCountry(country.countryName)
        getTabFragment(requireActivity())?.updateCountry()
        getTabFragment(requireActivity())?.changeFragment(ScreenMain.GENERAL.number, true)
        // Rebinds every row after the stored country changes.
        binding.rvCountries.adapter?.notifyDataSetChanged()
        generalViewModel.updateLocal()
        radioViewModel.updateLocalRadioStations()
    }

    override fun update() {

    }

    override fun initViewModelListener() {

    }

    override fun onTextChanged(text: String) {

    }

    override fun startSearch(searchPatter: String) {
        if (searchPatter.isNotEmpty()) {
            val result = countries.sortCountryList(searchPatter)
            adapter.submitCountries(result)
            adapter.notifyDataSetChanged()
        } else {
            // Reloads the full list from the view model's current value; if that is still null,
            // the method returns without resetting the search text.
            adapter.submitCountries(radioViewModel.getCountriesFlow(PreferenceUtils.getLocalCountry()).value ?: return)
            adapter.notifyDataSetChanged()
            // Puts the local country back into the parent's search field.
            getTabFragment(requireActivity())?.setSearchText(PreferenceUtils.getLocalCountry())
        }
    }

    /**
     * Unregistering here pairs with registering in onResume, so only the visible fragment receives
     * search text.
     */
    override fun onPause() {
        super.onPause()
        (parentFragment as FragmentTabLayoutNew).removeSearchTextListener()

    }

    override fun onResume() {
        super.onResume()
        (parentFragment as FragmentTabLayoutNew).addSearchTextListener(this@CountryFragment)

    }

}
