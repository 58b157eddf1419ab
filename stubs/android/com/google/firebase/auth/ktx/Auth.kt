// Stand-in for firebase-auth-ktx (not served by the registry): the `Firebase.auth` extension.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

private val instance = FirebaseAuth()

val Firebase.auth: FirebaseAuth get() = instance
