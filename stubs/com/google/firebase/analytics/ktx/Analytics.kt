// Stand-in for Firebase Analytics' KTX extension `Firebase.analytics` (not served): the same
// logging FirebaseAnalytics that FirebaseAnalytics.getInstance gives.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
