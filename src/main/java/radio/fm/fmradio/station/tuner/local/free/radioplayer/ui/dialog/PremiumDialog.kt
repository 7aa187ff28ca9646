/*
 * Shows a full-screen premium purchase dialog unless the activity is finishing or App.prem is set;
 * for the AFTER_SPLASH action, PreferenceUtils.checkNeedShowPrem must also agree. Both
 * showDialogPrem overloads store the requested action in currentAction, run that check, and then
 * build the dialog. While the dialog is open, a coroutine copies each price emitted by the app's
 * prHelper into the price button. That coroutine is cancelled when the dialog is closed or
 * dismissed. When a dialog shown for AFTER_SPLASH is dismissed, an interstitial is shown through
 * AdsSupport.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import radio.fm.fmradio.station.tuner.local.free.radioplayer.App
import radio.fm.fmradio.station.tuner.local.free.radioplayer.R
import radio.fm.fmradio.station.tuner.local.free.radioplayer.databinding.DialogPremBinding
import radio.fm.fmradio.station.tuner.local.free.radioplayer.models.ActionShowPrem
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.AdsSupport
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.EventUtil
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.PreferenceUtils
import radio.fm.fmradio.station.tuner.local.free.radioplayer.utils.TextUtils

object PremiumDialog : KoinComponent {
    /**
     * Shared state read later by the dismiss listener. Every show call overwrites it, so opening a
     * second dialog before the first is dismissed changes what the first dialog's dismissal does.
     */
    var currentAction: ActionShowPrem = ActionShowPrem.HANDLE_CALL



    private fun checkNeedShowing(activity: Activity,  actionShowing: ActionShowPrem): Boolean {
        // PreferenceUtils is initialised with this activity before checkNeedShowPrem reads from
        // it.
        PreferenceUtils.init(activity)

        val canShow = !activity.isFinishing && !App.prem

        if (!canShow) return false

        var needShowDialog = true

        // Only AFTER_SPLASH consults the stored preference. HANDLE_CALL and every other action
        // show whenever canShow holds.
        when (actionShowing) {
            ActionShowPrem.AFTER_SPLASH ->  needShowDialog = PreferenceUtils.checkNeedShowPrem()
            else -> {}
        }

        return needShowDialog
    }


    /**
     * Behaves the same as calling the other overload with HANDLE_CALL.
     */
    fun showDialogPrem(activity: Activity){
        currentAction = ActionShowPrem.HANDLE_CALL
        val checkCanShowing = checkNeedShowing(activity, ActionShowPrem.HANDLE_CALL)
        if (checkCanShowing){
            setUpDefaultDialog(activity)
        }
    }

    fun showDialogPrem(activity: Activity, actionShowing: ActionShowPrem){
        currentAction = actionShowing
        val checkCanShowing = checkNeedShowing(activity, actionShowing)
        if (checkCanShowing){
            setUpDefaultDialog(activity)
        }
    }

    private fun setUpDefaultDialog(activity: Activity) {
        val dialog = Dialog(activity, android.R.style.Theme_Light_NoTitleBar_Fullscreen)

        val binding = DialogPremBinding.inflate(activity.layoutInflater)
        dialog.setContentView(binding.root)


        // The scope has its own Job and is not tied to the activity lifecycle. Collection ends
        // only when the close or dismiss listener calls job.cancel.
        val job =
            CoroutineScope(Dispatchers.Main + Job()).launch {

                (activity.application as App)
                    .prHelper.priseLiveData.asFlow().flowOn(Dispatchers.IO)
                    .collect {
                        // Each emitted price makes the button visible and is formatted into the
                        // for_125_uah_forever string resource.
                        binding.textBtnPrice.visibility = View.VISIBLE
                        binding.textBtnPrice.text =
                            String.format(
                                activity.resources.getString(R.string.for_125_uah_forever), it
                            )
                    }


            }


        TextUtils.setGradientLeftTopTextView(binding.textHeaderFirst, TextUtils.colorsGradientPremium1)
        TextUtils.setGradientLeftTopTextView(binding.textHeaderSecond, TextUtils.colorsGradientPremium2)
        TextUtils.setGradientLeftTopTextView(binding.textHeaderThree, TextUtils.colorsGradientPremium3)

        binding.closePrem.setOnClickListener {
            EventUtil.sendEvent(activity, "prem_close")
            // The dismiss listener also cancels the job. Cancelling an already cancelled Job has
            // no effect.
            job.cancel()
            dialog.dismiss()
        }


        // The purchase flow receives the dialog as well as the activity.
        binding.createPurchase.setOnClickListener {
            EventUtil.sendEvent(activity, "prem_onetime_payment")
            (activity.application as App).prHelper.createPurchase(activity, dialog)
        }


        binding.btnRestorePurchases.setOnClickListener {
            EventUtil.sendEvent(activity, "prem_restore")
            (activity.application as App).prHelper.restorePurchases()

        }

        binding.btnPrivacyPolicy.setOnClickListener {
            EventUtil.sendEvent(activity, "prem_privacy")
            openUrlIntent(activity, URL_PRIVACY_POLICY)
        }

        binding.btnTermsOfUse.setOnClickListener {
            EventUtil.sendEvent(activity, "prem_termsof")
            openUrlIntent(activity, URL_TERMS_OF_USE)
        }


        // A back press cancels the dialog, and Dialog.cancel also dismisses it. So this event is
        // followed by the dismiss listener below.
        dialog.setOnCancelListener {
            EventUtil.sendEvent(activity, "prem_back")
        }

        // Runs on every dismissal: the close button, a back press, or anything else that dismisses
        // the dialog.
        dialog.setOnDismissListener {
            job.cancel()
            if (currentAction == ActionShowPrem.AFTER_SPLASH){
                AdsSupport.showInter(activity) {}
            }
        }
        dialog.setContentView(binding.root)

        dialog.show()
    }


    /**
     * If no installed app can handle the link, startActivity throws ActivityNotFoundException
     * inside the click listener.
     */
    private fun openUrlIntent(activity: Activity, url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        activity.startActivity(intent)
    }



}
