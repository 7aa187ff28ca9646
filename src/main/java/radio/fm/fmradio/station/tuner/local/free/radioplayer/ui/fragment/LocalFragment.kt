/*
 * Shows the local country's stations from the activity's RadioViewModel, or an empty layout that
 * leads to the COUNTRY tab. onViewCreated builds the adapter and then observes localRadioStations.
 * Each emission replaces the `stations` field with the new list. It also hands the adapter a
 * separate row list, in which non-premium users get an ad row. A tap copies `stations` as the play
 * list, so the ad row never reaches playback. Pull to refresh only asks the view model for new
 * data, and rows change only when the observer fires.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.AdapterStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentLocalBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getAdapterList

/**
 * The LOCAL page: the stations of the local country. Pull to refresh asks the API again; with no
 * stations the empty layout's button opens COUNTRY.
 */
class LocalFragment : BaseFragment() {
    private lateinit var binding: FragmentLocalBinding
    /**
     * Scoped to the hosting activity, so other fragments of that activity that ask the same way
     * share this instance and its loaded list.
     */
    private val radioViewModel: RadioViewModel by activityViewModel()
    private lateinit var adapter: AdapterStation

    /**
     * The stations shown, without the ad row; this is the list posted to RadioSingle.
     */
    private val stations = arrayListOf<RadioStation>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here; the fragment manager adds it to the container itself.
        binding = FragmentLocalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferenceUtils.init(requireContext())
        // The lambda runs at tap time, so the play list is whatever the latest emission left in
        // `stations`. Because it is a copy, later clear() and addAll() calls do not change the
        // list already handed over.
        adapter = createStationAdapter { ArrayList(stations) }
        binding.localRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.localRecyclerView.adapter = adapter

        binding.favoriteEmptyLayout.textTitle.setText(R.string.lists_empty_local_title)
        binding.favoriteEmptyLayout.textDesc.setText(R.string.lists_empty_local_desc)
        binding.favoriteEmptyLayout.btnChoose.setText(R.string.lists_empty_local_button)
        binding.favoriteEmptyLayout.btnChoose.setOnClickListener {
            // openTab does nothing when this page is not inside a FragmentTabLayoutNew.
            openTab(FragmentTabLayoutNew.positionOf(ScreenMain.COUNTRY))
        }

        // New rows arrive through localRadioStations; the request returns at once, and an
        // update already done today for this country asks nothing.
        binding.localSwipeRefreshLayout.setOnRefreshListener {
            radioViewModel.updateLocalRadioStations()
            // The spinner is hidden at once instead of when data arrives. The observer below
            // redraws the rows whenever new data comes.
            binding.localSwipeRefreshLayout.isRefreshing = false
        }

        // Tied to the view's lifecycle, so the observer goes away with the view and is added again
        // when the view is recreated.
        radioViewModel.localRadioStations.observe(viewLifecycleOwner) { list ->
            stations.clear()
            stations.addAll(list)
            // The ad row is inserted into the new list from getAdapterList, so `stations` stays
            // free of it. With five stations the rows are s0, s1, s2, ad, s3, s4.
            adapter.filterList(withAd(ArrayList(list).getAdapterList(GeneralViewType.ITEM_RADIO)))
            // Emptiness is judged from the stations, not from the rows, so an ad row alone can
            // never make the list visible.
            val isEmpty = list.isEmpty()
            binding.localRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            binding.favoriteEmptyLayout.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    /**
     * Users without premium get one native ad row after the third station.
     */
    private fun withAd(list: ArrayList<RadioStation>): ArrayList<RadioStation> {
        // With fewer than three stations there is no ad. With exactly three, the ad becomes the
        // last row, at index 3.
        if (App.isPremiumUser() || list.size < AD_POSITION) return list
        // A blank station that only carries the AD_BIG view type, so the adapter draws it as an
        // ad.
        list.add(AD_POSITION, RadioStation().apply { viewType = GeneralViewType.AD_BIG.type })
        return list
    }

    companion object {
        private const val AD_POSITION = 3
    }
}
