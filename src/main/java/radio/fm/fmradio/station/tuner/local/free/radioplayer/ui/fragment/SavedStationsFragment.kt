/*
 * Base for pages whose stations come from readStations(); subclasses give only the empty-state
 * texts and the source. onViewCreated builds the adapter, fills the empty layout and calls
 * reload(). onResume calls reload() again, so on first show the list is read twice. reload()
 * stores the read list in `stations`, which a tap copies as the play list. It also hands the
 * adapter a row list and switches between the list and the empty layout.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.AdapterStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentRecentRadioBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getAdapterList

/**
 * A page listing stations kept in preferences (favourites, recents), with the empty layout when
 * there are none; its button opens LOCAL. The list is read again on every resume and on reload().
 */
abstract class SavedStationsFragment : BaseFragment() {
    /**
     * Protected so subclasses can reach the views.
     */
    protected lateinit var binding: FragmentRecentRadioBinding
    private lateinit var adapter: AdapterStation
    /**
     * The last list read, with no extra rows; a tap copies it as the play list.
     */
    private val stations = arrayListOf<RadioStation>()

    @get:StringRes
    protected abstract val emptyTitle: Int

    @get:StringRes
    protected abstract val emptyDesc: Int

    protected abstract fun readStations(): ArrayList<RadioStation>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRecentRadioBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferenceUtils.init(requireContext())
        // As on the LOCAL page: the play list is copied at tap time from the latest reload.
        adapter = createStationAdapter { ArrayList(stations) }
        binding.recentsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recentsRecyclerView.adapter = adapter

        binding.favoriteException.textTitle.setText(emptyTitle)
        binding.favoriteException.textDesc.setText(emptyDesc)
        binding.favoriteException.btnChoose.setText(R.string.lists_empty_station_button)
        binding.favoriteException.btnChoose.setOnClickListener {
            openTab(FragmentTabLayoutNew.positionOf(ScreenMain.LOCAL))
        }
        // The first fill; onResume follows in the normal lifecycle and reads again.
        reload()
    }

    override fun onResume() {
        super.onResume()
        reload()
    }

    protected fun reload() {
        // Does nothing without a view, since binding and adapter only exist once the view has been
        // created.
        if (view == null) return
        stations.clear()
        stations.addAll(readStations())
        // Every row is a plain station row; this page inserts no ad.
        adapter.filterList(ArrayList(stations).getAdapterList(GeneralViewType.ITEM_RADIO))
        // No stations hides the list and shows the empty layout with its button to LOCAL.
        val isEmpty = stations.isEmpty()
        binding.recentsRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.favoriteException.root.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }
}
