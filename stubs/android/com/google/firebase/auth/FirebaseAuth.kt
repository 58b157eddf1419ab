// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served by the registry): signing in
// with a Google credential makes the current user from the Google account that the sign-in stand-in
// (com.google.android.gms.auth.api.signin.GoogleSignIn) received with that id token; signOut clears it.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuth internal constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = GoogleSignIn.accounts[credential.idToken]
            ?: return Tasks.forException(Exception("The supplied auth credential is malformed or has expired."))
        val user = FirebaseUser(account.displayName, account.photoUrl)
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }
}

class FirebaseUser internal constructor(val displayName: String?, val photoUrl: Uri?)

class AuthResult internal constructor(val user: FirebaseUser)

class AuthCredential internal constructor(internal val idToken: String?)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential(idToken)
}
