/*
 * Keeps billing products registered under tags and turns one tag into the product id and offer
 * token for a purchase. Lookups check one-time payments first, then base plans. setCurrentOffer
 * finds a tag only after the matching add call has run, and it stores its results in productId and
 * offerToken.
 */
package radio.fm.fmradio.station.tuner.local.free.radioplayer.ui.premium

import androidx.lifecycle.ViewModel
import radio.billing.OneTimePayment
import radio.billing.Subscription

class PremiumViewModel : ViewModel() {

    /**
     * These are lists, not maps, so a repeated tag keeps every entry and each lookup returns the
     * first one added.
     */
    private val oneTimePayments = ArrayList<Pair<String, OneTimePayment>>()
    private val basePlans = ArrayList<Pair<String, Subscription.BasePlan>>()
    private val prices = ArrayList<Pair<String, String>>()
    var productId = ""
        private set
    var offerToken = ""
        private set

    fun setCurrentOffer(tag: String) {
        productId = findProductIdByTag(tag)
        offerToken = findOfferTokenByTag(tag)
    }

    fun addOneTimePaymentWithTag(tag: String, oneTimePayment: OneTimePayment){
        oneTimePayments.add(tag to oneTimePayment)
    }

    fun addBasePlanWithTag(tag: String, basePlan: Subscription.BasePlan) {
        basePlans.add(tag to basePlan)
    }

    fun addPriceWithTag(tag: String, price: String) {
        prices.add(tag to price)
    }

    fun getPriceByTag(tag: String) = prices.find { it.first == tag }?.second

    private fun findProductIdByTag(tag: String): String {
        return oneTimePayments.find { it.first == tag }?.second?.id
            ?: basePlans.find { it.first == tag }?.second?.subscriptionId ?: ""
    }

    private fun findOfferTokenByTag(tag: String): String {
        // A tag found among one-time payments gives an empty token, even if a base plan has the
        // same tag. A tag that is missing, or that has no available offer, also gives an empty
        // token.
        return if (oneTimePayments.any { it.first == tag }) ""
        else basePlans.find { it.first == tag }?.second?.availableOffer?.token ?: ""
    }
}
