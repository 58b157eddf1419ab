/*
 * Robolectric tests of the exam started from the home button `lv_examen`. The exam has 20 numbered
 * questions and a 30-minute countdown that ends it. Answering uses the shared `answer` step, which
 * looks up the right choice by the question's text in the stub server's data. The result dialog
 * reports a failed ticket at the fourth error and a passed exam with three, along with the number
 * of correct answers. Rotation, including a rotation while the exam is still loading, must leave
 * the questions and their numbers usable.
 */
package curs.auto.examen.com.autocurs.tickets

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import curs.auto.examen.com.autocurs.App
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.model.allbilet.Noun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExamTest {
    private fun startExam(): Activity {
        val main = App.start()
        main.findViewById<View>(R.id.lv_examen).performClick()
        // The exam is ready once the answer button exists and the question title is filled.
        App.until(60) { main.findViewById<View>(R.id.button_response) != null && main.text(R.id.title).isNotEmpty() }
        App.idle(100)
        return main
    }

    /**
     * A dialog counts as the result only while it is showing; otherwise this returns null.
     */
    private fun finished() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    @Test
    fun anExamOfTwentyStoredQuestionsEndsWhenTheTimeIsUp() {
        val main = startExam()
        // The list's `toString` gives a bracketed string of the ids 0 to 599. Asking for all of
        // them returns 600 stored questions.
        assertEquals(600, Noun().getExamen(main, "ro", (0 until 600).toList().toString()).size)
        assertEquals(20, main.findViewById<RecyclerView>(R.id.recicler_number).adapter!!.itemCount)
        App.idle(60_000)
        // After one minute of idle time the timer shows 29:00, so the exam runs for 30 minutes.
        assertEquals("29:00", main.text(R.id.tv_title_action))
        main.answer(true)
        // Idling through the remaining 29 minutes ends the exam, and the one right answer is
        // reported.
        App.idle(29 * 60_000)
        val result = finished()!!
        assertEquals(main.getString(R.string.alet_message_test_finish), result.text(R.id.message))
        assertEquals(main.getString(R.string.corect_response) + " 1", result.text(R.id.tv_success_response))
    }

    // Also when turned again before the exam loaded.
    @Test
    fun aTurnedDeviceShowsTheExamsAnswersAndNumbers() {
        startExam()
        // The first rotation happens while the exam is still loading. The second one, below,
        // happens once loading is done.
        App.whileLoading { App.rotate() }
        val main = App.rotate()
        App.until { main.text(R.id.title).isNotEmpty() }
        assertEquals(20, main.findViewById<RecyclerView>(R.id.recicler_number).adapter!!.itemCount)
        main.answer(true)
    }

    @Test
    fun theExamFailsAtTheFourthErrorAndIsPassedWithThree() {
        var main = startExam()
        main.answer(true)
        // Three errors after one right answer leave the exam running.
        repeat(3) { main.answer(false) }
        assertNull(finished())
        main.answer(false)
        var result = finished()!!
        assertEquals(main.getString(R.string.invalit_tiket), result.text(R.id.message))
        assertEquals(main.getString(R.string.corect_response) + " 1", result.text(R.id.tv_success_response))

        main = startExam()
        // `it >= 3` makes the first three answers wrong and the other 17 right.
        repeat(20) { main.answer(it >= 3) }
        result = finished()!!
        assertEquals(main.getString(R.string.alet_message_test_finish), result.text(R.id.message))
        assertEquals(main.getString(R.string.corect_response) + " 17", result.text(R.id.tv_success_response))
    }
}
