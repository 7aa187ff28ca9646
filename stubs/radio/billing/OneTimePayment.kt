// Stand-in for the billing library model OneTimePayment (not served): a one-time product, read by
// PremiumViewModel for its id.
package radio.billing

class OneTimePayment(val id: String)
