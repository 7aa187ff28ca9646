/*
 * Screen for building a weekly radio alarm: the user sets hour and minute on two wheels, toggles
 * weekdays and picks a country and station through SelectCountryDialog. On Android 12 and later,
 * saving first checks the exact-alarm permission, sends the user to the system settings page when
 * it is missing and clicks save again once they return with it granted. createAlarm then cancels
 * all stored alarms through removeAllAlarm and schedules one per selected day with setAlarmMain,
 * passing a single shared Calendar. Day toggles live in dayList, whose order must match the
 * children of constraintDaysOfWeek because a child's index picks its entry.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lanlevio.language.translator.free.speak.translate.database.api.entity.RadioStation
import com.github.florent37.singledateandtimepicker.widget.OnWheelTouchedListener
import org.koin.android.ext.android.inject
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.FragmentAlarmNewBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.AlarmDayModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.checkAllFalls
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.view_model.RadioViewModel
import radio.fm.fmradio.station.tuner.local.free.radioplayer.permission.Permission
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.SelectCountryDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import java.util.Calendar

class AlarmNewFragment : Fragment() {
    /**
     * Set in onCreateView; the permission callback and every listener read it, so they assume the
     * view has already been created.
     */
    private lateinit var binding: FragmentAlarmNewBinding
    /**
     * Per-day selection state; entry i belongs to the i-th child of constraintDaysOfWeek.
     */
    private val dayList = AlarmDayModel().defaultList
    /**
     * Lazy because requireContext only works once the fragment is attached, which a plain field
     * initializer would run before.
     */
    private val permission by lazy {
        Permission(requireContext())
    }
    // Retry saving once the exact-alarm permission has been granted
    private val alarmPermissionContract =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // The result code is ignored and only the current permission state decides; a
                // retry runs the save click again, so a denial leaves the screen as it was.
                if (permission.isAlarmPermission()) {
                    binding.btnSave.performClick()
                }
            }
        }
    /**
     * Resolved lazily through Koin on first use.
     */
    private val radioViewModel by inject<RadioViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAlarmNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so all listeners are set again each time the fragment comes back to
        // the foreground.
        initView()
    }

    private fun initView() {
        setupTimePickers()
        binding.constraintDaysOfWeek.apply {
            for (i in 0 until childCount) {
                val view = getChildAt(i)
                // i is captured per iteration, tying each child view to dayList[i].
                view.setOnClickListener {
                    setSelectedItem(i, view)
                }
            }
        }
        binding.btnSave.setOnClickListener {
            // From Android 12 exact alarms need the schedule-exact-alarm permission; without it
            // the user is sent to the system page and the contract above retries.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (permission.isAlarmPermission()) {
                    createAlarm()
                } else {
                    alarmPermissionContract.launch(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                }
            } else {
                createAlarm()
            }
        }
        binding.btnCountry.setOnClickListener {
            EventUtil.sendEvent(
                requireActivity(),
                "alarm_add_country"
            )
            SelectCountryDialog(
                requireContext(),
                viewLifecycleOwner,
                false
            ).also {
                it.setOnDismissListener {
                    // Both pickers refresh the labels whenever their dialog closes, whatever the
                    // user chose.
                    updateSelect()
                }
            }.show()
        }
        binding.btnRadioStations.setOnClickListener {
            EventUtil.sendEvent(
                requireActivity(),
                "alarm_add_radio"
            )
            SelectCountryDialog(
                requireContext(),
                viewLifecycleOwner,
                false,
                isAlarm = false,
            ).also {
                it.setOnDismissListener {
                    updateSelect()
                }
            }.show()
        }
    }

    private fun setupTimePickers() {
        binding.timePickerHour.setIsAmPm(false)
        // Touching one wheel disables the other until onDetached, so a single gesture cannot move
        // hour and minute together.
        binding.timePickerHour.setOnHoursTouchedListener(object : OnWheelTouchedListener {
            override fun onTouched() {
                binding.timePickerMin.isEnabled = false
            }

            override fun onDetached() {
                binding.timePickerMin.isEnabled = true
            }
        })

        binding.timePickerMin.setOnHoursTouchedListener(object : OnWheelTouchedListener{
            override fun onTouched() {
                binding.timePickerHour.isEnabled = false
            }

            override fun onDetached() {
                binding.timePickerHour.isEnabled = true
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Labels refresh on each resume as well as after either dialog closes.
        updateSelect()
    }

    private fun updateSelect() {
        binding.btnCountry.text = PreferenceUtils.getCountryAlarm()

        // The station label follows radioStationsAlarm: non-list or empty data leaves it
        // unchanged, otherwise the first station is passed through PreferenceUtils.getAlarmStation
        // and its radioName is shown.
        radioViewModel.radioStationsAlarm.observe(viewLifecycleOwner) {
            val stations = (it.data as? List<*>) ?: return@observe
            if (stations.isEmpty()) return@observe
            val station = (stations.first() as RadioStation)
            binding.btnRadioStations.text =
                PreferenceUtils.getAlarmStation(station).radioName
        }
    }

    private fun createAlarm() {
        // When checkAllFalls holds, only the day prompt appears, and no alarm is cancelled or
        // scheduled.
        if (dayList.checkAllFalls()) {
            Toast.makeText(
                requireContext(),
                getString(R.string.txt_select_day_alarm),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }

        val ctx = requireContext()
        // Earlier alarms are all cancelled first, so days switched off since the last save stop
        // firing and the new set replaces the old one wholesale.
        ctx.removeAllAlarm()
        // Today's date at the chosen hour and minute, with seconds and milliseconds zeroed so the
        // trigger lands exactly on the minute.
        val calSet: Calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, binding.timePickerHour.date.hours)
            set(Calendar.MINUTE, binding.timePickerMin.date.minutes)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        for (dayModel in dayList) {
            if (dayModel.isSelected) {
                // calSet is shared by the loop, but setAlarmMain clones it before any week shift,
                // so each day starts from the same week. For example, on Wednesday with Monday and
                // Friday picked, calSet moves to this week's Monday and then to Friday, each with
                // its own id.
                calSet.set(Calendar.DAY_OF_WEEK, dayModel.day)
                requireContext().setAlarmMain(calSet, dayModel.id)
            }
        }

        Toast.makeText(
            requireActivity(),
            this.resources.getString(R.string.alarm_set),
            Toast.LENGTH_LONG
        )
            .show()
        // Leaves the screen once the alarms are set.
        requireActivity().onBackPressed()
    }

    private fun setSelectedItem(index: Int, view: View) {
        val textView = view as TextView
        // The model flips first, and the background then mirrors the new state.
        dayList[index].isSelected = dayList[index].isSelected.not()

        if (dayList[index].isSelected) {
            textView.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_text_days_selectd
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_days
                )
            )
        } else {
            textView.background = ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.bg_text_days_un_selectd
            )
            textView.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_days
                )
            )
        }
    }
}
