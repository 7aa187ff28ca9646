/*
 * Decides from the billing client's purchases whether the premium offer is still needed and stores
 * that flag in the Room database. restore checks subscriptions first and queries in-app purchases
 * only when no subscription is in the PURCHASED state. Both methods launch on one shared IO scope,
 * so they return at once and the database write happens later.
 */
package com.lanlevio.language.translator.free.speak.translate.apurchase_module

import com.lanlevio.language.translator.free.speak.translate.database.AppDatabase
import com.lanlevio.language.translator.free.speak.translate.database.Prem
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdatePurchaseStatusUseCase(
    private val appDatabase: AppDatabase,
) {

    private val scope = CoroutineScope(Dispatchers.IO + Job())

    // The premium offer is only needed when neither a completed subscription nor a completed in-app purchase is found.
    fun restore(billingClient: BillingClient) {
        scope.launch {
            val purchasesResultSub = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
            val purchasesSub = purchasesResultSub.purchasesList
            if (purchasesSub != null && purchasesSub.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                update(false)
            } else {
                val purchasesResultInapp = billingClient.queryPurchases(BillingClient.SkuType.INAPP)
                val purchasesInapp = purchasesResultInapp.purchasesList
                if (purchasesInapp != null && purchasesInapp.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                    update(false)
                } else {
                    update(true)
                }
            }
        }
    }

    fun update(prIsNeeded: Boolean) {
        scope.launch {
            // Prem keeps its default id of 0, so every write carries the same key and the flag
            // acts as one app-wide value.
            appDatabase.premDao().updatePrem(Prem(prIdNeeded = prIsNeeded))
        }
    }
}
