/*
 * Holds the configured ad units and lets callers filter them by type or key. The companion object
 * keeps process-wide switches that every instance shares. adAvailableBlocked turns the premium,
 * emergency and active flags into a single check.
 */
package com.tordazo.supremo.supremo.model

import com.tordazo.supremo.supremo.units.open.OpenAdLifecycleAction

class SupremoData(
    var listAdUnit: ArrayList<AdUnitModel> = ArrayList(),
    var excludeOpenAds: ArrayList<Class<*>> = ArrayList(),
    var excludeOpenAdsName: ArrayList<String> = ArrayList(),
    var supremoAppId: String = "",
    var timeOutApi: Long = 3000,
) {

    /**
     * Keeps the order of listAdUnit. An item is added once for each matching vararg entry, so
     * passing INTERSTITIAL twice returns every interstitial twice. Passing no types gives an empty
     * list.
     */
    fun getAdUnitList(vararg unitType: AdUnitType): List<AdUnitModel> =
        arrayListOf<AdUnitModel>().apply {
            listAdUnit.forEach { item ->
                unitType.forEach { type ->
                    if (item.adUnitType == type) {
                        add(item)
                    }
                }
            }
        }

    fun getUnitByKey(key: String, unitType: AdUnitType): AdUnitModel? =
        getAdUnitList(unitType).find { it.key == key }

    fun getOpenAd() = listAdUnit.find { it.adUnitType == AdUnitType.OPEN }

    /**
     * When several interstitial units share a key, the one that comes later in listAdUnit
     * overwrites the earlier one in the map.
     */
    fun getMapInterUnit(): HashMap<String, AdUnitModel> {
        val interUnits = HashMap<String, AdUnitModel>()
        listAdUnit.forEach { item ->
            if (item.adUnitType == AdUnitType.INTERSTITIAL) {
                interUnits[item.key] = item
            }
        }
        return interUnits
    }

    companion object {
        var isDebugMode: Boolean? = null
        var testDeviceId: String? = null
        var isActive: Boolean = true
        var isPremApp: Boolean = false
        var isEmergency: Boolean = false
        var openAdLifecycleAction: OpenAdLifecycleAction = OpenAdLifecycleAction.ON_RESUME
        var enableLogger: Boolean? = null
        var loadTime: Long = 5000
        var enableGDPR: Boolean = true
        var timeOutGDPR: Long = 5000
        var gdprInit = false

        /**
         * Any one flag is enough to block ads. With the defaults (premium false, emergency false,
         * active true) this is false.
         */
        val adAvailableBlocked: Boolean
            get() = isPremApp || isEmergency || !isActive
    }
}
