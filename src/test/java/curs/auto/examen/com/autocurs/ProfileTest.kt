/*
 * Robolectric tests of the profile screen (home row 3) and its sign-in. signIn presses the sign-in
 * button, checks the sign-in intent the app started and answers it with a result. The tests then
 * check what the profile shows and what UserAcount saved. They also check that closing the
 * profile, or a sign-in that fails or is canceled, leaves no saved user.
 */
package curs.auto.examen.com.autocurs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v1.controller.Database
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ProfileTest {
    private lateinit var main: MainActivity

    private fun openProfile() {
        main.findViewById<RecyclerView>(R.id.ads_list).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        App.idle()
    }

    // Taps "sign in with Google" and answers the sign-in intent as the account picker would.
    private fun signIn(resultCode: Int, result: Intent) {
        main.findViewById<View>(R.id.btn_google).performClick()
        val started = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", started.action)
        // receiveResult delivers resultCode and the extras of result to the activity as if the
        // started sign-in had returned them.
        shadowOf(main).receiveResult(started, resultCode, result)
    }

    private fun visible(id: Int) = main.findViewById<View>(id).visibility == View.VISIBLE

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun googleSignInShowsAndSavesTheProfileWhichCanBeClosed() {
        main = App.start()
        // Sets the counts directly in the users table, so the profile's finished tickets, themes
        // and points must read 3, 2 and 130.
        Database(main).writableDatabase.execSQL("UPDATE users SET count_billet = 3, count_theme = 2, count_point = 130")
        openProfile()
        signIn(Activity.RESULT_OK, Intent().putExtra("id_token", "token-ion").putExtra("display_name", "Ion Popescu")
            .putExtra("email", "ion@example.md").putExtra("photo_url", "https://images.example/ion.png"))
        // The profile fills in asynchronously, so the test polls until the name and the close
        // button are both shown.
        App.until { text(R.id.tv_username) == "Ion Popescu" && visible(R.id.btn_close) }
        assertEquals(listOf("3", "2", "130"), listOf(R.id.tv_finish_bilet, R.id.tv_finish_theme, R.id.tv_finish_point).map { text(it) })
        assertEquals(false, visible(R.id.button_login_social))
        val user = UserAcount().getUser(main)
        assertEquals(listOf("Ion Popescu", "https://images.example/ion.png", "Google"), listOf(user.userName, user.photoUrl, user.provider))

        main.findViewById<View>(R.id.btn_add_point).performClick()
        App.idle()
        assertEquals(true, visible(R.id.lv_share_ok))
        // Back from the points screen returns to the signed-in profile, with its close button.
        main.onBackPressedDispatcher.onBackPressed()
        App.until { visible(R.id.btn_close) }

        // Closing signs out: the login buttons come back, the name returns to "UserName", the
        // close and add-point buttons hide, and UserAcount holds no user.
        main.findViewById<View>(R.id.btn_close).performClick()
        App.until { visible(R.id.button_login_social) }
        assertEquals("UserName", text(R.id.tv_username))
        assertEquals(false, visible(R.id.btn_close) || visible(R.id.btn_add_point))
        assertNull(UserAcount().getUser(main))
    }

    @Test
    fun aSignInWithoutAnAccountOrCanceledSavesNoProfile() {
        main = App.start()
        openProfile()
        // A result without an id_token saves no account: the login buttons stay and no close
        // button appears.
        signIn(Activity.RESULT_OK, Intent().putExtra("display_name", "Nobody"))
        App.idle()
        assertEquals(true, visible(R.id.button_login_social))
        assertEquals(false, visible(R.id.btn_close))

        // A canceled result must show the error toast and still save nothing.
        signIn(Activity.RESULT_CANCELED, Intent())
        App.idle()
        assertEquals("Google Sign-In canceled or had an error.", ShadowToast.getTextOfLatestToast())
        assertEquals(true, visible(R.id.button_login_social))
        assertNull(UserAcount().getUser(main))
        // whileLoading holds the queued database work while the user goes back and reopens the
        // profile, then lets it finish. Its results are delivered only during the waits after
        // rotate, and the profile must still end signed out.
        App.whileLoading { main.onBackPressedDispatcher.onBackPressed(); App.idle(); openProfile() }
        main = App.rotate()
        App.until { visible(R.id.button_login_social) }
    }
}
