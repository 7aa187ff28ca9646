// Stand-in for Firebase's KTX entry point `Firebase` (not served); extensions such as
// `Firebase.analytics` hang off it.
package com.google.firebase.ktx

object Firebase
