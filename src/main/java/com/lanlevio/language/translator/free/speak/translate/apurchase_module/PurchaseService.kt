/*
 * Wraps Google Play Billing for a single one-time in-app product, shows its localized price and a
 * premium flag to the UI through LiveData, and logs analytics events. Construction connects the
 * billing client, asks the use case to restore existing purchases, queries the product price and
 * starts watching the stored Prem row. createPurchase re-checks the stored flag, remembers the
 * caller's dialog, reconnects and launches the billing flow. Play returns the result to
 * onPurchasesUpdated, which acknowledges new purchases, updates the stored status through the use
 * case and dismisses the remembered dialog.
 */
package com.lanlevio.language.translator.free.speak.translate.apurchase_module

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.Prem
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class PurchaseService(
    private val context: Context,
    private val database: AppDatabase,
    private val updatePurchaseStatusUseCase: UpdatePurchaseStatusUseCase,
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    /**
     * Set by createPurchase and dismissed and cleared by handleDialog once a purchase succeeds or
     * the item is already owned.
     */
    var currentDialog: Dialog? = null
    /**
     * Coroutines here run on the main thread, which is why initPrEvents may assign LiveData.value
     * directly.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * setListener(this) sends every purchase result to onPurchasesUpdated.
     */
    private val billingClient: BillingClient =
        BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()

    /**
     * Holds the formatted price from SkuDetails.price. It stays unset until the init-time price
     * query succeeds, which is why handlePurchase falls back to "empty".
     */
    val priseLiveData = MutableLiveData<String>()
    private val _prEventLiveData = MutableLiveData<Boolean>()
    val prEventLiveData: LiveData<Boolean> get() = _prEventLiveData
    private val firebaseAnalytics: FirebaseAnalytics

    companion object {
        const val prId = "no_ads_version"
    }

    init {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // If the response is not OK, neither restore nor the price query runs. The
                // disconnect callback is empty, so nothing here retries.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    updatePurchaseStatusUseCase.restore(billingClient)
                    billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setSkusList(
                        mutableListOf(
                            prId
                        )
                    ).setType(BillingClient.SkuType.INAPP).build(), object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(
                            billingResult: BillingResult,
                            skuDetailsList: MutableList<SkuDetails>?
                        ) {
                            skuDetailsList?.let {
                                for (skuDetails in it) {
                                    if (skuDetails.sku == prId) {
                                        // postValue is used because the billing callback is not
                                        // guaranteed to run on the main thread.
                                        priseLiveData.postValue(skuDetails.price)
                                    }
                                }
                            }
                        }
                    })
                }
            }
        })
        firebaseAnalytics = Firebase.analytics
        initPrEvents()
    }

    /**
     * Logs the standard purchase event and puts the raw purchase JSON under the custom "content"
     * key.
     */
    private fun firebaseLogPr(itemId: String, price: String, otherData: String) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(FirebaseAnalytics.Param.PRICE, price)
        bundle.putString("content", otherData)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
    }

    private fun getCurrentDate(): String {
        // Formats with the default locale and time zone as day/month/year and 24-hour time.
        val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val date = Date()
        return dateFormat.format(date)
    }

    /**
     * Does nothing to the dialog when none is stored or it is already hidden. The field is always
     * cleared, so a later result cannot dismiss a stale dialog.
     */
    private fun handleDialog() {
        currentDialog?.let {
            if (it.isShowing) it.dismiss()
        }
        currentDialog = null
    }

    private fun handlePurchase(purchase: Purchase) {
        when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED -> {
                // Only unacknowledged purchases reach acknowledge, status update, dialog dismissal
                // and logging. The status is updated right away, without waiting for
                // onAcknowledgePurchaseResponse.
                if (!purchase.isAcknowledged) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, this)
                    updatePurchaseStatusUseCase.update(prIsNeeded = false)
                    handleDialog()
                    firebaseLogPr(prId, priseLiveData.value ?: "empty", purchase.originalJson)
                }
            }

            // Pending and unspecified purchases leave the status unchanged and the dialog open.
            Purchase.PurchaseState.PENDING -> {
            }

            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
            }
        }
    }

    private fun initPrEvents() {
        coroutineScope.launch {
            // A missing row maps to a default Prem(), so observers still receive its default
            // prIdNeeded. Database reads run on IO, and collection happens on Main.
            database.premDao().getPremFlow()
                .map { it ?: Prem() }
                .flowOn(Dispatchers.IO)
                .collect { prem ->
                    _prEventLiveData.value = prem.prIdNeeded
                }
        }
    }

    fun createPurchase(activity: Activity, dialog: Dialog) {
        coroutineScope.launch {
            // When the stored flag says premium is not needed, no dialog is kept and no billing
            // flow starts.
            if (!prIsNeeded()) return@launch
            currentDialog = dialog
            // A fresh connection and details query run on each attempt, because launchBillingFlow
            // needs a SkuDetails object for the product.
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingServiceDisconnected() {}

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val skuList: MutableList<String> = mutableListOf(prId)
                        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP).build()
                        billingClient.querySkuDetailsAsync(params, object : SkuDetailsResponseListener {
                            override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?) {
                                skuDetailsList?.let {
                                    for (skuDetails in skuDetailsList) {
                                        if (skuDetails.sku == prId) {
                                            // The returned BillingResult is ignored. The purchase
                                            // outcome arrives later through onPurchasesUpdated.
                                            billingClient.launchBillingFlow(
                                                activity,
                                                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                                            )
                                        }
                                    }
                                }
                            }
                        })
                    }
                }
            })
        }
    }

    suspend fun prFlow() {}

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.let {
                    // Only the first purchase in the list is handled, and any others are ignored.
                    val firstPr = purchases.firstOrNull()
                    if (firstPr != null) {
                        handlePurchase(firstPr)
                    }
                }
            }

            // An owned item is marked as premium without being acknowledged. Other codes, such as
            // a user cancel, leave the dialog open.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                updatePurchaseStatusUseCase.update(prIsNeeded = false)
                handleDialog()
            }
        }
    }

    /**
     * Follows the same default-row rule as initPrEvents, so an empty table yields Prem()'s default
     * flag.
     */
    suspend fun prIsNeeded() = (database.premDao().getPrem() ?: Prem()).prIdNeeded

    fun restorePurchases() {
        // Hands the shared billing client to the use case, as init does after a successful
        // connection.
        updatePurchaseStatusUseCase.restore(billingClient)
    }

    /**
     * Any exception is swallowed, including the NullPointerException from a null context or event
     * name, and in that case nothing is logged.
     */
    fun sendEvent(context: Context?, eventName: String?) {
        try {
            val firebaseAnalytics = FirebaseAnalytics.getInstance(context!!)
            val bundle = Bundle().apply {
                putString("time", getCurrentDate())
            }
            firebaseAnalytics.logEvent(eventName!!, bundle)
        } catch (e: Exception) {
        }
    }
}
