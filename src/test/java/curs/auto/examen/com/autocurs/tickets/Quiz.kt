package curs.auto.examen.com.autocurs.tickets

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import curs.auto.examen.com.autocurs.App
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import org.robolectric.shadows.ShadowDialog
import java.io.File

// Steps shared by the ticket, theme and exam tests.

// What the stub server serves (stubs/backend/data/questions.json): the 0-based correct answer of a question by its text.
private val questions = JsonParser.parseString(File("stubs/backend/data/questions.json").readText())
    .asJsonObject["questions"].asJsonArray.map { it.asJsonObject }

/**
 * correct_response_position is 1-based; subtracting 1 gives the row index in the answer list.
 * first throws if no stub question has this text.
 */
fun correctAnswer(question: CharSequence) = questions.first { it["ro"].asJsonObject["question"].asString == question }
    .getAsJsonArray("correct_response_position")[0].asInt - 1

fun question(index: Int): String = questions[index]["ro"].asJsonObject["question"].asString

/**
 * findViewByPosition gives null for a row not laid out, so callers idle first.
 */
fun Activity.row(list: Int, position: Int): View = findViewById<RecyclerView>(list).layoutManager!!.findViewByPosition(position)!!

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

fun signIn(activity: Activity) =
    UserAcount().updateUser(activity, UserAcount().apply { userName = "Ion"; photoUrl = ""; provider = "Google" })

// Taps a home button (B or C/D/E tickets), then the themes tab.
fun Activity.themes(button: Int) {
    findViewById<View>(button).performClick()
    App.until { findViewById<TabLayout>(R.id.tab_layout) != null }
    findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
}

// Waits for a list of `count` rows (a grid or a themes list) and taps row `position`.
fun Activity.tap(list: Int, count: Int, position: Int) {
    App.until { findViewById<RecyclerView>(list)?.adapter?.itemCount == count }
    // The count can be right before the rows are laid out; this short idle gives row() a view to
    // find.
    App.idle(100)
    row(list, position).performClick()
}

// Waits for the shown ticket's or theme's first question.
fun Activity.awaitQuestion() {
    App.until { findViewById<View>(R.id.button_response) != null && text(R.id.title).isNotEmpty() }
    App.idle(100)
}

// Taps row `position` of the list, then waits for its first question.
fun Activity.open(list: Int, count: Int, position: Int) {
    tap(list, count, position)
    awaitQuestion()
}

// Taps the first B ticket, B theme, C/D/E ticket or C/D/E theme from the home screen.
val firstOfEach: List<Activity.() -> Unit> = listOf(
    { findViewById<View>(R.id.lv_billet).performClick(); tap(R.id.ads_list, 30, 0) },
    { themes(R.id.lv_billet); tap(R.id.recycler_theme, 14, 0) },
    { findViewById<View>(R.id.lv_pdd).performClick(); tap(R.id.ads_list, 30, 0) },
    { themes(R.id.lv_pdd); tap(R.id.recycler_theme, 4, 0) })

// Lets the app run for `seconds`; what it leaves unhandled on the main thread (the end of the app on a device) fails the test.
fun runWithoutCrash(seconds: Int) {
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    // An exception that reaches the handler is rethrown on the test thread and fails the test,
    // instead of being passed to the previous handler.
    thread.setUncaughtExceptionHandler { _, e -> throw e }
    try {
        // Ten 100 ms steps per second, e.g. 5 seconds runs 50 steps.
        repeat(seconds * 10) { App.idle(100); Thread.sleep(100) }
    } finally {
        thread.uncaughtExceptionHandler = handler
    }
}

// Taps an answer of the shown question (the right one or a wrong one), then Answer and Next.
fun Activity.answer(right: Boolean) {
    val correct = correctAnswer(text(R.id.title))
    // A wrong answer is row 0, or row 1 when row 0 is the right one.
    row(R.id.ads_list, if (right) correct else if (correct == 0) 1 else 0).performClick()
    // The first press checks the answer and the second moves to the next question.
    repeat(2) {
        App.idle(100)
        findViewById<View>(R.id.button_response).performClick()
    }
    App.idle(100)
}

// Answers the questions of a ticket or theme, the first `wrong` of them wrongly, up to the result dialog.
fun Activity.solve(wrong: Int): Dialog {
    var answered = 0
    // answered++ >= wrong makes the first `wrong` answers wrong and all later ones right.
    while (ShadowDialog.getLatestDialog()?.isShowing != true) answer(answered++ >= wrong)
    return ShadowDialog.getLatestDialog()
}
