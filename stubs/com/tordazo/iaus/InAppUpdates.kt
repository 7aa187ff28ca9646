// Stand-in for the maker's in-app update helper InAppUpdates (not served; the store's update
// service): the store never offers an update, so there is nothing to show.
package com.tordazo.iaus

import android.app.Activity

class InAppUpdates {

    fun init(activity: Activity) {}

    fun onResume() {}
}
