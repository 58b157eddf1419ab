// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, a service not rebuilt here). The sign-in
// intent (action com.google.android.gms.auth.GOOGLE_SIGN_IN) is answered by whoever runs the app, as the account
// picker would: the result intent carries the account as String extras "id_token" (the account itself: no
// id_token = no account), "display_name", "email" and "photo_url".
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object GoogleSignIn {
    // Signed-in accounts by id token, for FirebaseAuth.signInWithCredential
    internal val accounts = HashMap<String, GoogleSignInAccount>()

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions): GoogleSignInClient = GoogleSignInClient()

    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val idToken = data?.getStringExtra("id_token")
            ?: return Tasks.forException(ApiException(Status(CommonStatusCodes.SIGN_IN_REQUIRED)))
        val account = GoogleSignInAccount(idToken, data.getStringExtra("email"),
            data.getStringExtra("photo_url")?.let { Uri.parse(it) }, data.getStringExtra("display_name"))
        accounts[idToken] = account
        return Tasks.forResult(account)
    }
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
}

class GoogleSignInAccount internal constructor(
    val idToken: String?,
    val email: String?,
    val photoUrl: Uri?,
    val displayName: String?
)

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String) = this
        fun requestEmail() = this
        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
