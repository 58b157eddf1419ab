/*
 * Robolectric tests of the two ticket lists (lv_billet and lv_pdd), driven through App and the
 * activity that App.start returns. Each test opens, unlocks or solves a ticket and then checks
 * both the screen and what was stored: the cached ticket list through ResponseBilet().getCategory,
 * and points and solved counts through UserAcount and Noun. The expected titles, prices and first
 * questions are the ones that the backend's category, bilet and bilet_c paths build.
 */
package curs.auto.examen.com.autocurs.tickets

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.App
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.model.ResponseBilet
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The qualifiers give every test the same 411 by 891 dp screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TicketsTest {
    @Test
    fun ticketsGridComesFromTheBackendIsCachedAndOpensATicket() {
        val main = App.start()
        main.findViewById<View>(R.id.lv_billet).performClick()
        main.open(R.id.ads_list, 30, 0)
        assertEquals("Biletul 1", main.supportActionBar?.title.toString())
        // question(0) is expected because the bilet path starts ticket n at entry (n - 1) * 20 of
        // questions.json, which is 0 for ticket 1.
        assertEquals(question(0), main.text(R.id.title))
        val cached = ResponseBilet().getCategory(main, "bilet")
        // Indexes 0, 10 and 20 are tickets 1, 11 and 21. The category path prices them at 0, 20
        // and 40 points: tickets up to 10 are free, tickets up to 20 cost 20, and the rest cost
        // 40.
        assertEquals(listOf(0, 20, 40), listOf(0, 10, 20).map { cached[it].point })
        assertEquals(30, cached.size)
        assertEquals(listOf("Biletul 1", "Билет 1", "Ticket 1"), cached[0].run { listOf(biletulRo, biletulRu, biletulEn) })
    }

    @Test
    fun solvingATicketSavesItsColourPointsAndLevel() {
        val main = App.start()
        signIn(main)
        main.findViewById<View>(R.id.lv_billet).performClick()
        main.open(R.id.ads_list, 30, 0)
        val result = main.solve(0)
        assertEquals(main.getString(R.string.succes_respond_ticket), result.text(R.id.title))
        result.findViewById<View>(R.id.positive_button).performClick()
        // A passed ticket is stored with colorBackground 1, and the failed ticket in the next test
        // is stored with 2.
        App.until { ResponseBilet().getCategory(main, "bilet")[0].colorBackground == 1 }
        // One passed ticket gives 10 points, which show both in the user's total and under b1,
        // that is, b followed by index 0 plus one.
        assertEquals(10, UserAcount().getUser(main).countPoint)
        assertEquals(1, UserAcount().getUser(main).countBilet)
        assertEquals(10, Noun().getPoint(main, "b1"))
    }

    @Test
    fun aTicketPassesWithAtMostThreeErrorsAndGivesPointsOnce() {
        val main = App.start()
        signIn(main)
        main.findViewById<View>(R.id.lv_billet).performClick()
        main.open(R.id.ads_list, 30, 1)
        // solve(4) must give ticket_error and solve(3) success, which is the edge the test is
        // named after; the failure stores colour 2 and gives no points.
        var result = main.solve(4)
        assertEquals(main.getString(R.string.ticket_error), result.text(R.id.title))
        result.findViewById<View>(R.id.positive_button).performClick()
        App.until { ResponseBilet().getCategory(main, "bilet")[1].colorBackground == 2 }
        assertEquals(0, UserAcount().getUser(main).countPoint)
        assertEquals(0, Noun().getPoint(main, "b2"))

        main.open(R.id.ads_list, 30, 1)
        result = main.solve(3)
        assertEquals(main.getString(R.string.succes_respond_ticket), result.text(R.id.title))
        result.findViewById<View>(R.id.positive_button).performClick()
        App.until { ResponseBilet().getCategory(main, "bilet")[1].colorBackground == 1 }
        assertEquals(10, UserAcount().getUser(main).countPoint)
        assertEquals(10, Noun().getPoint(main, "b2"))

        // A third pass of the same ticket must leave points at 10 and countBilet at 1, so a ticket
        // gives its points only once; since no value changes here, there is nothing for App.until
        // to wait on.
        main.open(R.id.ads_list, 30, 1)
        main.solve(0).findViewById<View>(R.id.positive_button).performClick()
        App.drain()
        assertEquals(10, UserAcount().getUser(main).countPoint)
        assertEquals(1, UserAcount().getUser(main).countBilet)
    }

    @Test
    fun aLockedTicketOpensWithEnoughPointsOnly() {
        val main = App.start()
        signIn(main)
        // 25 points are enough for ticket 11 at 20, which leaves 5, but not enough for ticket 21
        // at 40.
        UserAcount().setUserPoint(main, 25)
        main.findViewById<View>(R.id.lv_billet).performClick()
        App.until { main.findViewById<RecyclerView>(R.id.ads_list)?.adapter?.itemCount == 30 }
        App.idle(100)
        main.row(R.id.ads_list, 10).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(main.getString(R.string.popup_neded_point) + " 20 P", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        App.until { UserAcount().getUser(main).countPoint == 5 }
        // Unlocking sets the ticket's cached price to 0, and its row then hides the lock.
        App.until { ResponseBilet().getCategory(main, "bilet")[10].point == 0 }
        App.idle(100)
        assertEquals(View.INVISIBLE, main.row(R.id.ads_list, 10).findViewById<View>(R.id.img_lock).visibility)

        // With 5 points left, confirming ticket 21 must bring up the insufficient points dialog
        // and must change neither the 5 points nor the ticket's price of 40.
        main.row(R.id.ads_list, 20).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        App.until { (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(R.id.alertTitle)?.text == main.getString(R.string.insufficient_points_title) }
        assertEquals(5, UserAcount().getUser(main).countPoint)
        assertEquals(40, ResponseBilet().getCategory(main, "bilet")[20].point)
    }

    @Test
    fun ticketsCdeGridIsCachedAndATicketIsSolved() {
        val main = App.start()
        main.findViewById<View>(R.id.lv_pdd).performClick()
        main.open(R.id.ads_list, 30, 0)
        assertEquals(30, ResponseBilet().getCategory(main, "biletC").size)
        // question(3) is expected because the bilet_c path starts ticket n at entry (n - 1) * 20 +
        // 3.
        assertEquals(question(3), main.text(R.id.title))
        val result = main.solve(1)
        assertEquals(main.getString(R.string.succes_respond_ticket), result.text(R.id.title))
        result.findViewById<View>(R.id.positive_button).performClick()
        App.until { ResponseBilet().getCategory(main, "biletC")[0].colorBackground == 1 }
        // The C ticket's points go under the same key b1 as ticket 1 of the B list.
        assertEquals(10, Noun().getPoint(main, "b1"))
    }

    @Test
    fun aTurnedDeviceShowsTheAnswersAndNumbersOfTicketsAndThemes() {
        for (first in firstOfEach) {
            App.start().apply(first).awaitQuestion()
            val main = App.rotate()
            main.awaitQuestion()
            // After App.rotate the test works on the activity that rotate returns, and the
            // question-number list there must have a layout manager again before an answer is
            // given.
            assertNotNull(main.findViewById<RecyclerView>(R.id.recicler_number).layoutManager)
            main.answer(true)
        }
    }

    @Test
    fun leavingATicketBOrThemeCdeBeforeItsQuestionsArriveKeepsTheAppRunning() {
        for (first in listOf(firstOfEach[0], firstOfEach[3])) {
            val main = App.start().apply(first)
            App.idle()
            // Back is pressed after only App.idle, without waiting for a question, so the screen
            // is left while its questions may still be loading; runWithoutCrash(3) then lets the
            // app run on.
            main.onBackPressedDispatcher.onBackPressed()
            runWithoutCrash(3)
        }
    }
}
