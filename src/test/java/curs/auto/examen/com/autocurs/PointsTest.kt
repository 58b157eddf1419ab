/*
 * Robolectric tests of the earn-points screen for a signed-in user. A user saved through
 * UserAcount opens the profile (home row 3) and then the add-point button. tap presses a share or
 * rating row, waits with App.drain for the database writes it queued, and returns the view intent
 * that row started. points reads countPoint back from the saved user. The expected totals grow 50,
 * 100, 180, and repeated taps or reopening the screen must leave them at 180.
 */
package curs.auto.examen.com.autocurs

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import curs.auto.examen.com.autocurs.v2.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PointsTest {
    private lateinit var main: MainActivity

    // A signed-in user opens profile -> "earn points".
    private fun openEarnPoints() {
        main = App.start()
        // Saving a user before opening the profile makes it show the signed-in view, which is the
        // one that has the add-point button the next lines wait for.
        UserAcount().updateUser(main, UserAcount().apply { userName = "Ion"; photoUrl = "https://images.example/ion.png"; provider = "Google" })
        main.findViewById<RecyclerView>(R.id.ads_list).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        App.until { main.findViewById<View>(R.id.btn_add_point).visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btn_add_point).performClick()
        App.idle()
    }

    // Taps the row and returns the address of the app it opens, once the database writes it started are done.
    private fun tap(id: Int): String {
        main.findViewById<View>(id).performClick()
        // The points are written on AsyncTask's serial executor, so reading them before drain
        // could still see the old count.
        App.drain()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        return started.dataString!!
    }

    private fun points() = UserAcount().getUser(main).countPoint

    @Test
    fun sharingOnOkAndTwitterAndRatingAddTheirPoints() {
        openEarnPoints()
        assertTrue(tap(R.id.lv_share_ok).startsWith("http://www.odnoklassniki.ru/dk?st.cmd=addShare"))
        assertEquals(50, points())
        assertTrue(tap(R.id.lv_share_twit).startsWith("https://twitter.com/intent/tweet?"))
        assertEquals(100, points())
        assertEquals("market://details?id=curs.auto.examen.com.autocurs", tap(R.id.linear_play_google))
        // Each row adds its own amount: 50 for the first share, 50 for the second and 80 for the
        // rating, giving 50 + 50 + 80 = 180.
        assertEquals(180, points())
    }

    @Test
    fun eachShareAddsItsPointsOnceEvenAfterReopening() {
        openEarnPoints()
        val rows = listOf(R.id.lv_share_ok, R.id.lv_share_twit, R.id.linear_play_google)
        // Two taps per row still total 180, so each row pays only its first time.
        rows.forEach { tap(it); tap(it) }
        assertEquals(180, points())
        // Going back and opening the screen again must not reset that: the third round of taps
        // also leaves 180.
        main.onBackPressedDispatcher.onBackPressed()
        App.until { main.findViewById<View>(R.id.btn_add_point)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.btn_add_point).performClick()
        App.idle()
        rows.forEach { tap(it) }
        assertEquals(180, points())
    }
}
