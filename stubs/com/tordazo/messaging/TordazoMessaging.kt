// Stand-in for the maker's push messaging client TordazoMessaging (not served; a push service): no
// push messages arrive, so a launch intent never carries a message action to follow.
package com.tordazo.messaging

import android.content.Context
import android.content.Intent

class TordazoMessaging private constructor() {

    fun checkOpenAction(intent: Intent?) {}

    companion object {
        private val instance = TordazoMessaging()

        @JvmStatic
        fun getInstance(context: Context): TordazoMessaging = instance
    }
}
