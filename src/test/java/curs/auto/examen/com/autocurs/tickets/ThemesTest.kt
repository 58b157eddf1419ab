/*
 * Robolectric tests of themes, reached through the themes tab of the B or C/D/E tickets. The lists
 * have 14 and 4 themes. A solved theme's points are stored under keys such as "t1" and "t2" and
 * added to the signed-in user's totals. A retake with the same score only shows the bonus message
 * and adds nothing. An answer tap made before the questions arrive is ignored.
 */
package curs.auto.examen.com.autocurs.tickets

import android.view.View
import curs.auto.examen.com.autocurs.App
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ThemesTest {
    @Test
    fun aThemeBIsListedAndSolved() {
        val main = App.start()
        signIn(main)
        main.themes(R.id.lv_billet)
        main.open(R.id.recycler_theme, 14, 0)
        // The first B theme opens on question 6 of the stub server's data.
        assertEquals(question(6), main.text(R.id.title))
        // `solve(0)` answers every question right.
        val result = main.solve(0)
        assertEquals(main.getString(R.string.succes_respond_ticket), result.text(R.id.title))
        App.until { Noun().getPoint(main, "t1") == 6 }
        // The user gets 6 points and one theme, and the ticket count stays 0.
        assertEquals(listOf(6, 1, 0), UserAcount().getUser(main).run { listOf(countPoint, countTheme, countBilet) })
        result.findViewById<View>(R.id.positive_button).performClick()
        App.until { main.findViewById<View>(R.id.tab_layout) != null }
    }

    @Test
    fun aThemeCdeIsListedAndSolved() {
        val main = App.start()
        main.themes(R.id.lv_pdd)
        main.open(R.id.recycler_theme, 4, 0)
        assertEquals(question(9), main.text(R.id.title))
        // Three errors still count as success, and the theme gets 2 points.
        val result = main.solve(3)
        assertEquals(main.getString(R.string.succes_respond_ticket), result.text(R.id.title))
        App.until { Noun().getPoint(main, "t1") == 2 }
    }

    @Test
    fun aThemeRetakeCountsOnlyABetterResult() {
        val main = App.start()
        signIn(main)
        main.themes(R.id.lv_billet)
        main.open(R.id.recycler_theme, 14, 1)
        main.solve(3).findViewById<View>(R.id.positive_button).performClick()
        App.until { Noun().getPoint(main, "t2") == 2 }
        main.open(R.id.recycler_theme, 14, 1)
        val result = main.solve(3)
        assertEquals(main.getString(R.string.dialog_msg_bonus_point, "2"), result.text(R.id.message))
        // Pending work is drained so the user totals below are read after any update has run.
        App.drain()
        // The retake with the same 2 points leaves the user at 2 points and one theme, not
        // doubled.
        assertEquals(listOf(2, 1), UserAcount().getUser(main).run { listOf(countPoint, countTheme) })
    }

    @Test
    fun answerBeforeTheQuestionsArriveDoesNothing() {
        val main = App.start()
        main.themes(R.id.lv_billet)
        main.tap(R.id.recycler_theme, 14, 0)
        App.idle()
        main.findViewById<View>(R.id.button_response).performClick()
        // A tap before the questions arrive leaves the button enabled, and answering works once
        // the title is filled.
        assertTrue(main.findViewById<View>(R.id.button_response).isEnabled)
        App.until { main.text(R.id.title).isNotEmpty() }
        main.answer(true)
    }
}
