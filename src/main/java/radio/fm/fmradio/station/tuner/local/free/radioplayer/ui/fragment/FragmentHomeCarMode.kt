/*
 * Serves as the car-mode home screen, a large-button menu that logs an analytics event for each
 * action. The buttons either switch the host MainActivity to a station list tab or leave car mode
 * through CarMode. Each time the fragment resumes, it reloads the last selected station into the
 * shared RadioSingle, binds the player view and shows the player only when a station name is set.
 * The binding is created in onCreateView, and carMode is assigned in onViewCreated, before any
 * click or resume can use them.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentCarModeHomeBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ScreenMain
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseFragment
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity.MainActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.CarMode
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil

class FragmentHomeCarMode : BaseFragment() {
    private lateinit var binding: FragmentCarModeHomeBinding
    /**
     * Assigned in onViewCreated; it is only read inside the leave button's click handler, so it is
     * always set before use.
     */
    lateinit var carMode: CarMode
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCarModeHomeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        carMode = CarMode(requireContext())
        EventUtil.sendEvent(requireContext(), "carmode_opened")


        initView()
    }

    private fun initView() {
        binding.btnLeave.setOnClickListener {
            // Runs in the view's lifecycle scope, so the work is cancelled if the view is
            // destroyed mid-call.
            viewLifecycleOwner.lifecycleScope.launch {
                EventUtil.sendEvent(requireContext(), "car_mode_main_leave_car_mode")
                carMode.setDisableAndRestart()
                carMode.setAutoStartEnable(false)
            }
        }
        binding.btnLocal.setOnClickListener {
            // If the host activity is not a MainActivity, the safe cast gives null and only the
            // event is sent.
            EventUtil.sendEvent(requireContext(), "car_mode_main_local")
            (requireActivity() as? MainActivity)?.setFragmentTabs(ScreenMain.LOCAL)
        }
        binding.btnCountry.setOnClickListener {
            EventUtil.sendEvent(requireContext(), "car_mode_main_countries")
            (requireActivity() as? MainActivity)?.setFragmentTabs(ScreenMain.COUNTRY)
        }
        binding.btnFavorite.setOnClickListener {
            EventUtil.sendEvent(requireContext(), "car_mode_main_favorite")
            (requireActivity() as? MainActivity)?.setFragmentTabs(ScreenMain.FAVORITE)
        }
        binding.btnRecent.setOnClickListener {
            EventUtil.sendEvent(requireContext(), "car_mode_main_recent")
            (requireActivity() as? MainActivity)?.setFragmentTabs(ScreenMain.RECENT)
        }
    }

    /**
     * Runs on every return to the foreground, so the player reflects a selection made on another
     * screen.
     */
    override fun onResume() {
        super.onResume()
        setPlayerView()
    }

    private fun setPlayerView() {
        initPlayer()
    }

    private fun initPlayer() {
        // This must run before setPlayerVisibility, which reads the selection that this call
        // loads.
        RadioSingle.getInstance().initLastSelected()
        binding.playerView.initPlayer(requireActivity(), viewLifecycleOwner)
        setPlayerVisibility()
    }

    private fun setPlayerVisibility() {
        Log.e("Info", "Selected:" + RadioSingle.getInstance().getValueSelected().radioName)
        // An empty name counts as no station; INVISIBLE hides the player but keeps its layout
        // space.
        if (RadioSingle.getInstance().getValueSelected().radioName.isEmpty()) {
            binding.playerView.visibility = View.INVISIBLE
        } else {
            binding.playerView.visibility = View.VISIBLE
        }
    }
}
