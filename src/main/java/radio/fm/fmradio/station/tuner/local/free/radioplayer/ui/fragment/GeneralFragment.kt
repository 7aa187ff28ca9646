/*
 * Builds the GENERAL page from four Section helpers, each wrapping a section layout, an
 * AdapterStation and the full list last given to it. The top and local lists come from the
 * activity-scoped GeneralViewModel. Favourites and recents are read from DataListValidation on
 * each resume, and recents are also read whenever RadioSingle's selected station changes. The
 * premium banner and the native ad are hidden for premium users.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.tordazo.supremo.supremo.base.Supremo
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.AdapterStation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentGeneralBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ItemTopSectionBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.GeneralViewType
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.data.DataListValidation
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.GeneralViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.PremiumDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.getAdapterList

/**
 * The GENERAL page: the premium offer, then sections of top-voted, local, favourite and recent
 * stations, each showing its first SECTION_SIZE stations. A section's "see all" opens its tab; a
 * section with no stations is hidden.
 */
class GeneralFragment : BaseFragment() {
    private lateinit var binding: FragmentGeneralBinding
    /**
     * Scoped to the activity, so its top and local lists outlive this fragment, which the tab host
     * replaces with a new instance each time the page is shown.
     */
    private val generalViewModel: GeneralViewModel by activityViewModel()

    /**
     * Built in onViewCreated because they need the binding; onResume relies on that having run
     * first.
     */
    private lateinit var topSection: Section
    private lateinit var localSection: Section
    private lateinit var favoriteSection: Section
    private lateinit var recentSection: Section

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGeneralBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PreferenceUtils.init(requireContext())
        // Top-voted stations have no tab of their own.
        topSection = Section(binding.topTop, binding.includeTop, R.string.lists_section_top, null)
        localSection = Section(binding.topLocal, binding.includeLocal, R.string.lists_section_local, ScreenMain.LOCAL)
        favoriteSection = Section(binding.topFavorite, binding.includeFav, R.string.lists_section_favorite, ScreenMain.FAVORITE)
        recentSection = Section(binding.topRecent, binding.includeRecent, R.string.lists_section_recent, ScreenMain.RECENT)
        // The local stations have one section; the second local slot of the layout stays hidden.
        binding.topLocalTop.visibility = View.GONE

        initPromo()
        initNative()

        // The first emission of either list hides the loader; a list that arrives later only fills
        // its own section.
        generalViewModel.topStations.observe(viewLifecycleOwner) {
            binding.loader.visibility = View.GONE
            topSection.submit(it)
        }
        generalViewModel.localStations.observe(viewLifecycleOwner) {
            binding.loader.visibility = View.GONE
            localSection.submit(it)
        }
        // A selection adds the station to the recents.
        RadioSingle.getInstance().selectedRadioStationFlow.asLiveData().observe(viewLifecycleOwner) {
            // The emitted value is ignored, and the stored recent list is read again instead.
            recentSection.submit(DataListValidation.getRecentList())
        }
    }

    override fun onResume() {
        super.onResume()
        // Favourites and recents can change on other screens while this page is not resumed, so
        // both are read again from storage on every resume.
        favoriteSection.submit(DataListValidation.getFavoriteList())
        recentSection.submit(DataListValidation.getRecentList())
    }

    private fun initPromo() {
        binding.topPromo.visibility = if (App.isPremiumUser()) View.GONE else View.VISIBLE
        binding.includeTopPromo.root.setOnClickListener {
            PremiumDialog.showDialogPrem(requireActivity())
        }
        binding.includeTopPromo.btnPromo.setOnClickListener {
            PremiumDialog.showDialogPrem(requireActivity())
        }
    }

    private fun initNative() {
        if (App.isPremiumUser()) {
            binding.nativeHolder.visibility = View.GONE
            return
        }
        Supremo.showNative(binding.nativeHolder, "Radio2_native_1670925371124", {
            // The ad callbacks can arrive after the view is destroyed; the view check keeps them
            // from touching an old binding. The holder shows only if the first callback gives a
            // non-null ad.
            if (view != null) {
                binding.nativeHolder.visibility = if (it != null) View.VISIBLE else View.GONE
            }
        }, {
            if (view != null) {
                binding.nativeHolder.visibility = View.GONE
            }
        })
    }

    /**
     * One section of the page. Its whole list is what a tap posts to RadioSingle.
     */
    private inner class Section(
        private val frame: FrameLayout,
        sectionBinding: ItemTopSectionBinding,
        @StringRes title: Int,
        screenMain: ScreenMain?
    ) {
        /**
         * Holds the full list from the last submit, while the adapter gets at most SECTION_SIZE of
         * it.
         */
        private val stations = arrayListOf<RadioStation>()
        /**
         * The lambda copies stations each time it is called, so a list already handed out is not
         * changed by a later submit.
         */
        private val adapter: AdapterStation = createStationAdapter { ArrayList(stations) }

        init {
            sectionBinding.textSectionTitle.setText(title)
            sectionBinding.recyclerSection.layoutManager = LinearLayoutManager(requireContext())
            sectionBinding.recyclerSection.adapter = adapter
            // A section without a ScreenMain hides its see-all button.
            if (screenMain == null) {
                sectionBinding.btnSeeAll.visibility = View.GONE
            } else {
                sectionBinding.btnSeeAll.setOnClickListener {
                    openTab(FragmentTabLayoutNew.positionOf(screenMain))
                }
            }
            // Hidden until a submit with at least one station.
            frame.visibility = View.GONE
        }

        fun submit(list: List<RadioStation>) {
            stations.clear()
            stations.addAll(list)
            // For example, a list of 12 stations shows 5 rows while stations keeps all 12; an
            // empty list hides the whole frame.
            adapter.filterList(
                ArrayList(list.take(SECTION_SIZE)).getAdapterList(GeneralViewType.ITEM_RADIO)
            )
            frame.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        private const val SECTION_SIZE = 5
    }
}
