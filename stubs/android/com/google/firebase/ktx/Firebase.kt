// Stand-in for Firebase's KTX entry point (com.google.firebase:firebase-common-ktx, not served by the registry):
// the object that the `analytics` and `auth` extensions hang on.
package com.google.firebase.ktx

object Firebase
