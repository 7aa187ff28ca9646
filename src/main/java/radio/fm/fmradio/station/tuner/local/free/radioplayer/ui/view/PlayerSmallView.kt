/*
 * The car-mode player bar. initPlayer pushes the current station and player state into the views
 * each time it is called. Only its first call subscribes to RadioSingle's station flow and state
 * updates and wires the three buttons. setStation and setState are the only writers to the views,
 * whether from that push or from the subscriptions.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asLiveData

import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation

import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.LytMusicPlayerSmallBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioSingle
import radio.fm.fmradio.station.tuner.local.free.radioplayer.services.playservice.state.PlayerEventState
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setPause
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.setPlay

/**
 * The car-mode player: the selected station's name and the play state, with play/pause, next and
 * previous through RadioSingle.
 */
class PlayerSmallView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Attaches the inflated layout as this FrameLayout's child.
     */
    private val binding = LytMusicPlayerSmallBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays true for the view's life, so the observers stay bound to the lifecycle owner of the
     * first call only.
     */
    private var isObserving = false

    /**
     * May be called on every resume: the current station and state are shown each time, while the
     * listeners and observers are set up only once for this view.
     */
    fun initPlayer(activity: FragmentActivity, lifecycleOwner: LifecycleOwner) {
        val radioSingle = RadioSingle.getInstance()
        // Set before the guard, so each call refreshes the display even if updates were missed
        // while stopped.
        setStation(radioSingle.getValueSelected())
        setState(radioSingle.getValuePlayerState())
        if (isObserving) return
        isObserving = true

        // Lives as long as lifecycleOwner, not as long as this view.
        radioSingle.selectedRadioStationFlow.asLiveData().observe(lifecycleOwner) { setStation(it) }
        radioSingle.getObservableState(object : RadioSingle.UpdateState {
            override fun onUpdate(state: PlayerEventState) {
                setState(state)
            }
        }, lifecycleOwner)
        binding.btnPlay.setOnClickListener { radioSingle.postPlayPause(activity) }
        binding.btnNext.setOnClickListener { radioSingle.postNextStation() }
        binding.btnPrevious.setOnClickListener { radioSingle.postPreviousStation() }
    }

    private fun setStation(station: RadioStation) {
        // A station with an empty name shows the app name instead.
        binding.textNameStation.text = station.radioName.ifEmpty { context.getString(R.string.app_name) }
    }

    private fun setState(state: PlayerEventState) {
        // BUFFERING swaps the button for the spinner, PLAY shows the playing look, and every other
        // state shows the paused look.
        when (state) {
            PlayerEventState.BUFFERING -> {
                binding.btnPlay.visibility = INVISIBLE
                binding.progressBar.visibility = VISIBLE
            }

            PlayerEventState.PLAY -> {
                binding.progressBar.visibility = INVISIBLE
                binding.btnPlay.setPlay()
            }

            else -> {
                binding.progressBar.visibility = INVISIBLE
                binding.btnPlay.setPause()
            }
        }
    }
}
