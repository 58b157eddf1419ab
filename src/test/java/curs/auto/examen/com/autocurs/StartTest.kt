/*
 * Tests of the first start. The splash activity finishes and leaves the home screen with its seven
 * rows and three ticket buttons, and no user is stored yet. A second test stores a user, starts
 * the app again, and checks that the user is still there. This shows that the database file, once
 * present, is not copied over again.
 */
package curs.auto.examen.com.autocurs

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.v1.controller.Database
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    @Test
    fun splashCopiesTheDatabaseAndEndsInTheHomeScreen() {
        val main = App.start()
        App.idle()
        // By the time home is shown, the splash activity has already finished.
        assertTrue(App.splash.isFinishing)
        assertNull(UserAcount().getUser(main))
        val rows = main.findViewById<RecyclerView>(R.id.ads_list)
        // These titles come from the laid-out rows, so the expected list of seven depends on the
        // fixed screen size fitting them all.
        val titles = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_title).text }
        assertEquals(listOf(R.string.regulamention, R.string.text_since_, R.string.statistic, R.string.txt_menu_profile,
            R.string.txt_menu_route, R.string.driving, R.string.item_about).map { main.getString(it) }, titles)
        // The label of each home button is the first child of its `LinearLayout`.
        assertEquals(listOf("Bilete", "Examen", "Bilete C,D,E"), listOf(R.id.lv_billet, R.id.lv_examen, R.id.lv_pdd)
            .map { (main.findViewById<LinearLayout>(it).getChildAt(0) as TextView).text })
    }

    @Test
    fun theDatabaseIsCopiedOnTheFirstStartOnly() {
        val main = App.start()
        UserAcount().updateUser(main, UserAcount().apply { userName = "Ion"; photoUrl = ""; provider = "Google" })
        App.start()
        // The user written before the second start survives it, so that start did not replace the
        // database.
        assertEquals("Ion", UserAcount().getUser(main).userName)
        assertEquals(true, main.getDatabasePath(Database.DATABASE_NAME).exists())
    }
}
