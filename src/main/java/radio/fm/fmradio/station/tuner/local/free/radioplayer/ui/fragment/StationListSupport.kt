package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.AdapterStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.holder.CallbackAction
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle

/**
 * A station list adapter for one of the tab pages. A tap posts the page's list, then the station,
 * to RadioSingle, so the station plays and next/previous move through that list. The selected
 * station is marked for as long as the page's view lives. Call from onViewCreated.
 */
internal fun Fragment.createStationAdapter(playList: () -> ArrayList<RadioStation>): AdapterStation {
    val adapter = AdapterStation(requireActivity(), arrayListOf(), object : CallbackAction {
        override fun clickItem(itemRadio: RadioStation) {
            RadioSingle.getInstance().postListRadio(playList())
            RadioSingle.getInstance().postSelectedStationFromList(requireContext(), itemRadio)
        }
    })
    RadioSingle.getInstance().selectedRadioStationFlow.asLiveData().observe(viewLifecycleOwner) {
        adapter.setSelectedItem(it)
        adapter.notifyDataSetChanged()
    }
    return adapter
}

/**
 * Opens another page of the tab host that holds this page.
 */
internal fun Fragment.openTab(position: Int) {
    (parentFragment as? FragmentTabLayoutNew)?.changeFragment(position, false)
}
