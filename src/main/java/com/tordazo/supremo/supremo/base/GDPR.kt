/*
 * Gates ad display on Google UMP consent and publishes progress as a GDPRState in a state flow.
 * showAd runs the ad action at once when GDPR is disabled or the SupremoImp singleton's gdpr state
 * is already available. Otherwise it starts a timeout, calls show on the main thread and collects
 * that singleton's state flow until a state is available. show requests a consent info update,
 * then loadForm loads the form if required and emits CAN_REQUEST_AD, setting SupremoData.gdprInit
 * so later calls skip the request. timeOutAction ties the two paths together: once the timeout
 * fires, a late consent success no longer loads the form.
 */
package com.tordazo.supremo.supremo.base

import android.app.Activity
import android.content.Context

import com.tordazo.supremo.supremo.model.GDPRState
import com.tordazo.supremo.supremo.model.SupremoData
import com.tordazo.supremo.supremo.utils.BaseUtils
import com.tordazo.supremo.supremo.utils.Logger
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class GDPR(private val context: Context) {

    /**
     * show replaces this before each new request, so reset and loadForm use the instance that was
     * assigned last.
     */
    private var consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    private var jobLoadForm: Job? = null

    /**
     * Read while consentRequestParameters is initialised, so the debug settings are fixed for the
     * lifetime of this object.
     */
    private val consentDebugSettings by lazy { checkTestSettings() }

    /**
     * Kept separate so stopTimeOut can cancel every pending timeout through its children without
     * touching other jobs.
     */
    private val timeOutScope = CoroutineScope(Dispatchers.IO)

    private var jobShow: Job? = null

    /**
     * Cleared on each showAd and set when the timeout fires; the consent success callback checks
     * it.
     */
    private var timeOutAction = false

    /**
     * Being a StateFlow, a new collector receives the current value at once, and an equal
     * consecutive value is not emitted again.
     */
    private val _gdprSateFlow = MutableStateFlow(GDPRState.GET_CONSENT_INFO_START)

    val gdprSateFlow: Flow<GDPRState>
        get() = _gdprSateFlow

    val currentState: GDPRState
        get() = _gdprSateFlow.value

    /**
     * Debug settings need a debug build, and then SupremoData.isDebugMode must be true or null.
     */
    private fun checkTestSettings() = if (BaseUtils.isDebugMode()) {
        // A null SupremoData.isDebugMode falls back to BaseUtils.isDebugMode().
        if (SupremoData.isDebugMode ?: BaseUtils.isDebugMode()) {
            getDebugSettings()
        } else {
            null
        }
    } else {
        null
    }

    /**
     * Forces the EEA geography so consent is requested during testing; a test device hash is added
     * only when one is set.
     */
    private fun getDebugSettings() =
        ConsentDebugSettings.Builder(context)
            .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
            .also {
                SupremoData.testDeviceId?.let { deviceId -> it.addTestDeviceHashedId(deviceId) }
            }
            .build()

    /**
     * Declared after consentDebugSettings, so its lazy value is built here during construction.
     */
    private val consentRequestParameters =
        ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .setConsentDebugSettings(consentDebugSettings)
            .build()

    fun reset() {
        if (!BaseUtils.isDebugMode()) return
        // States whose id is below that of GET_CONSENT_INFO_START are left as they are.
        if (currentState.id >= GDPRState.GET_CONSENT_INFO_START.id) {
            Logger.logGDPR("Reset")
            consentInformation.reset()
            emitState(GDPRState.RESET)
            // Clearing this makes the next show request consent info again instead of emitting
            // CAN_REQUEST_AD directly.
            SupremoData.gdprInit = false
        }
    }

    fun showAd(activity: Activity, actionShow: () -> Unit) {
        timeOutAction = false
        Logger.logGDPR("Check gdpr before show ad ", "Enable ", SupremoData.enableGDPR.toString())
        if (!SupremoData.enableGDPR) {
            actionShow()
        } else {
            try {
                // A null instance throws here, and the catch below then shows the ad.
                val imp: SupremoImp = SupremoImp.getInstance()!!
                if (imp.gdpr.currentState.isAvailable) {
                    actionShow()
                } else {
                    // Drops any earlier waiting collector so that only the latest request waits on
                    // the state.
                    jobShow?.cancel()
                    // If consent is not resolved in time, show the ad anyway
                    startTimeOut {
                        timeOutAction = true
                        jobLoadForm?.cancel()
                        jobShow?.cancel()
                        actionShow()
                    }
                    // Because the flow hands its current value to a new collector, a state set by
                    // show before collection starts is still seen.
                    jobShow = CoroutineScope(Dispatchers.Main).launch {
                        show(activity)
                        imp.gdpr.gdprSateFlow.collect {
                            Logger.logGDPR("State gdpr before show ad ", it.name)
                            if (it.isAvailable) {
                                // collect never ends on its own, so the job cancels itself once
                                // the ad action has run.
                                jobShow?.cancel()
                                actionShow()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                actionShow()
            }
        }
    }

    private fun startTimeOut(actionTimeOut: () -> Unit) = timeOutScope.launch(block = {
        startTimeOutBlock(actionTimeOut)
    })

    private fun stopTimeOut() {
        timeOutScope.coroutineContext.cancelChildren()
    }

    suspend fun show(activity: Activity) {
        Logger.logGDPR(
            "Request Consent Info Update start ",
            "Enable ",
            SupremoData.enableGDPR.toString(),
            "consentDebugSettings $consentDebugSettings"
        )
        if (SupremoData.enableGDPR) {
            if (SupremoData.gdprInit) {
                Logger.logGDPR("Session was Init")
                emitState(GDPRState.CAN_REQUEST_AD)
            } else {
                emitState(GDPRState.GET_CONSENT_INFO_START)
                consentInformation = UserMessagingPlatform.getConsentInformation(context)
                consentInformation.requestConsentInfoUpdate(
                    activity,
                    consentRequestParameters,
                    {
                        // If the timeout has already shown the ad, the form is not loaded.
                        if (!timeOutAction) {
                            Logger.logGDPR("Request Consent Info Update successfully")
                            emitState(GDPRState.GET_CONSENT_INFO_SUCCESSFULLY)
                            jobLoadForm = CoroutineScope(Dispatchers.Main).launch(block = {
                                loadForm(activity)
                            })
                        }
                    },
                    {
                        Logger.logGDPRExceptionRequestConsent(it)
                        emitState(GDPRState.GET_CONSENT_INFO_ERROR)
                    }
                )
            }
        }
    }

    private fun emitState(gdprState: GDPRState) {
        _gdprSateFlow.value = gdprState
    }

    private suspend fun loadForm(activity: Activity) {
        // Cancels the running timeouts once the consent form starts loading, so the timeout action
        // cannot show the ad while the form is pending; a later showAd can start a new one.
        stopTimeOut()
        Logger.logGDPR("Star load content dialog:")
        emitState(GDPRState.SHOW_CONTENT_START)
        // The callback gets a non-null error on failure; on success the form was shown only if the
        // library required it.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
            if (it != null) {
                Logger.logGDPRExceptionShow(it)
                emitState(GDPRState.SHOW_CONTENT_ERROR)
            } else {
                Logger.logGDPR(
                    "Dialog show successfully",
                    "canRequestAds ${consentInformation.canRequestAds()}"
                )
                emitState(GDPRState.SHOW_CONTENT_SUCCESSFULLY)
                // If ads still cannot be requested, gdprInit stays false and the state stays
                // SHOW_CONTENT_SUCCESSFULLY, so the next show requests consent info again.
                if (consentInformation.canRequestAds()) {
                    SupremoData.gdprInit = true
                    emitState(GDPRState.CAN_REQUEST_AD)
                }
            }
        }
    }
}
