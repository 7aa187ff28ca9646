/*
 * Collects user feedback: the user picks complaint chips, writes a message and an email address,
 * and sends it. onCreate builds the chip list and the input listeners, then fills arraySendFlag
 * with every complaint unselected. Tapping a chip flips its flag and adds its text to the start of
 * the feedback field or removes it. The text and selection listeners stop the user from editing
 * that chip-text start. The OK button is limited by UtilsFeedback.checkTimeLastFeedback; when
 * allowed it validates both fields, sends the email, logs one event per selected chip, closes the
 * screen and records the send time.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSnapHelper

import com.google.android.flexbox.FlexboxLayoutManager

import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.adapters.FeedbackAdapter
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.ActivityFeedbackBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.sm_utils.BaseActivity
import radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog.PremiumDialog
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.BaseUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.UtilsFeedback

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    private lateinit var complaintData : ArrayList<String>
    /**
     * Stays false until the first OK tap; after that, every edit to either field re-runs
     * checkEmailText, so error styling appears only once a send has been tried.
     */
    private  var flagBtnClick: Boolean = false
    /**
     * Maps each complaint string to whether its chip is selected, and UtilsFeedback reads it to
     * size the protected start of the feedback text. Duplicate strings in complaintData share one
     * key.
     */
    private val arraySendFlag = mutableMapOf<String, Boolean>()
    private lateinit var adapter : FeedbackAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        complaintData = UtilsFeedback.getDataComplain(this)
        initView()
        PreferenceUtils.init(this)
        setUpArraySendFlag()
        setupPrem()
    }

    private fun setupPrem() {
        if(App.isPremiumUser()){
            binding.btnMainPremium.visibility = View.GONE
        }
        // The switch acts as a button. Setting isChecked back to false fires this listener again
        // with false, which only resets the switch.
        binding.btnMainPremium.setOnCheckedChangeListener { _, isChecked ->
            if(isChecked){
                EventUtil.sendEvent(this, "prescr_prem")
                PremiumDialog.showDialogPrem(this)
            }
            binding.btnMainPremium.isChecked = false
        }
    }

    private fun setUpArraySendFlag() {
       for(t in complaintData){
            arraySendFlag[t] = false
        }

    }

    private fun initView() {
        initRecycler()
        initAction()
    }

    private fun initAction() {
        binding.backBtn.setOnClickListener {
            BaseUtils.hideKeyboard(this)
            onBackPressed()
        }
        binding.buttonOk.setOnClickListener {
            // If checkTimeLastFeedback returns false, nothing is validated or sent and only the
            // toast is shown.
            if(UtilsFeedback.checkTimeLastFeedback(this)){
                flagBtnClick = true
                sendEmail()
            }else{
                Toast.makeText(this, this.getString(R.string.one_feedback_day), Toast.LENGTH_LONG).show()
            }
        }
        binding.editTextEmail.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (flagBtnClick) {
                    checkEmailText()
                }
            }
            override fun afterTextChanged(s: Editable?) {
            }
        })
        // If the cursor lands at or before the end of the chip-text start, it is moved to that end
        // and a newline is appended, so typing never lands inside the chip text. Any exception,
        // such as an out-of-range selection, is ignored.
        binding.editTextFeedback.addOnSelectionChangedListener { selStart, _ ->
            try {
                if(selStart <= UtilsFeedback.getComplainTextLength(arraySendFlag)){
                    binding.editTextFeedback.setSelection(UtilsFeedback.getComplainTextLength(arraySendFlag))
                    binding.editTextFeedback.append("\n")
                }
            } catch (_: Exception) {
            }
        }
        binding.editTextFeedback.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // If the text became shorter than the chip-text start, the user deleted into it,
                // so the whole field is reset to the chip text and anything typed after it is
                // lost. The setText call runs this watcher again, but the lengths then match, so
                // it does not loop.
                if(binding.editTextFeedback.text!!.length < UtilsFeedback.getComplainTextLength(arraySendFlag)){
                    binding.editTextFeedback.setText(UtilsFeedback.getComplainText(arraySendFlag))
                    binding.editTextFeedback.setSelection(UtilsFeedback.getComplainTextLength(arraySendFlag))
                }
                if (flagBtnClick) {
                    checkEmailText()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    private fun sendFeedbackWithEvent() {
        // Events go out in complaintData order, one for each complaint whose flag is true.
        for (item in complaintData) {
            if (arraySendFlag[item] == true) EventUtil.sendEventsFeedback(item, this)
        }
    }

    /**
     * Both checks always run so that both fields get their valid or error styling; the result is
     * true only when both pass.
     */
    private fun checkEmailText() : Boolean {
        var email = true
        if (BaseUtils.isValidEmail(binding.editTextEmail.text ?: "")) {
            binding.editTextEmail.setTextColor(ContextCompat.getColor(this, R.color.text_color))
            binding.itemErrorEmail.visibility = View.GONE
            binding.editTextEmail.background = ContextCompat.getDrawable(this, R.drawable.ic_bg_edit_gold_email)
        } else {
            binding.itemErrorEmail.visibility = View.VISIBLE
            binding.editTextEmail.background = ContextCompat.getDrawable(this, R.drawable.ic_bg_email_exception)
            binding.editTextEmail.setTextColor(ContextCompat.getColor(this, R.color.text_color_fire))
            binding.itemErrorEmail.visibility = View.VISIBLE
            email = false
        }
        var message = true
        // The message needs more than 3 characters after checkEmptyText. For example, a
        // 4-character result passes and a 3-character result fails.
        if (UtilsFeedback.checkEmptyText(binding.editTextFeedback.text.toString()).length > 3){
            binding.editTextFeedback.setTextColor(ContextCompat.getColor(this, R.color.text_color))
            binding.editTextFeedback.background = ContextCompat.getDrawable(this, R.drawable.ic_bg_edit_gold)
        }else{
            binding.editTextFeedback.background = ContextCompat.getDrawable(this, R.drawable.ic_bg_edit_exception)
            binding.editTextFeedback.setTextColor(ContextCompat.getColor(this, R.color.text_color_fire))
            message = false
        }
       return email && message
    }


    /**
     * finish() inside setComplete does not stop this method, so the send time is still stored
     * afterwards. That time is what checkTimeLastFeedback later uses.
     */
    private fun sendEmail() {
       if(checkEmailText()){
           val text = binding.editTextEmail.text.toString()
           UtilsFeedback.sendEmailByPatter(this, text, binding.editTextFeedback.text.toString())
           sendFeedbackWithEvent()
           setComplete()
           PreferenceUtils.setTimeLastFeedback(System.currentTimeMillis())
       }
    }

    private fun setComplete() {
        Toast.makeText(this, this.getString(R.string.thank_feedback), Toast.LENGTH_LONG).show()
        BaseUtils.hideKeyboard(this)
        finish()
    }

    /**
     * initView calls this with no argument, so the adapter starts with no chips preselected.
     */
    private fun initRecycler(selectedTextAdapter: ArrayList<String> = ArrayList()) {
        try {
            val snapHelper = LinearSnapHelper()
            // Attaching fails if the RecyclerView already has a fling listener; the failure is
            // only printed and the list still works without snapping.
            snapHelper.attachToRecyclerView(binding.recyclerComplain)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = FeedbackAdapter(object : FeedbackAdapter.ListenerAdapter {
            override fun clickItem(position: Int, textFeedback: String) {
                arraySendFlag[textFeedback] = true
                addTextToFeedback(textFeedback)
            }
            override fun unClickItem(position: Int, textFeedback: String) {
                arraySendFlag[textFeedback] = false
                removeTextFromFeedback(textFeedback)
            }
        }, complaintData, selectedTextAdapter)
        val manager = FlexboxLayoutManager(this)
        binding.recyclerComplain.layoutManager = manager
        binding.recyclerComplain.adapter = adapter
    }

    /**
     * UtilsFeedback.removeTextFromInput works on the current text. setText then triggers the
     * feedback watcher, which may restore the chip text if the result is too short.
     */
    private fun removeTextFromFeedback(textFeedback: String) {
        binding.editTextFeedback.setText(
            UtilsFeedback.removeTextFromInput(
                textFeedback,
                binding.editTextFeedback.text.toString()
            )
        )

    }

    private fun addTextToFeedback(textFeedback: String) {
        // The new chip text and a "; " separator go before the existing text. For example, "Ads"
        // added to "Buffering; hi" gives "Ads; Buffering; hi".
        val result = "$textFeedback; ${binding.editTextFeedback.text}"
        binding.editTextFeedback.setText(result)
    }
}
