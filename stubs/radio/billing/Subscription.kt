// Stand-in for the billing library model Subscription (not served): PremiumViewModel reads a base
// plan's subscription id and the token of its available offer.
package radio.billing

class Subscription {

    class BasePlan(val subscriptionId: String, val availableOffer: Offer?)

    class Offer(val token: String)
}
