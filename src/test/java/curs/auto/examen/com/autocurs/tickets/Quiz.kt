package curs.auto.examen.com.autocurs.tickets

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

fun correctAnswer(question: CharSequence) = questions.first { it["ro"].asJsonObject["question"].asString == question }
    .getAsJsonArray("correct_response_position")[0].asInt - 1

fun question(index: Int): String = questions[index]["ro"].asJsonObject["question"].asString

fun Activity.row(list: Int, position: Int): View = findViewById<RecyclerView>(list).layoutManager!!.findViewByPosition(position)!!

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()

fun signIn(activity: Activity) =
    UserAcount().updateUser(activity, UserAcount().apply { userName = "Ion"; photoUrl = ""; provider = "Google" })

// Waits for a list of `count` rows (a grid or a themes list) and taps row `position`; then waits for its first question.
fun Activity.open(list: Int, count: Int, position: Int) {
    App.until { findViewById<RecyclerView>(list)?.adapter?.itemCount == count }
    App.idle(100)
    row(list, position).performClick()
    App.until { findViewById<View>(R.id.button_response) != null && text(R.id.title).isNotEmpty() }
    App.idle(100)
}

// Taps an answer of the shown question (the right one or a wrong one), then Answer and Next.
fun Activity.answer(right: Boolean) {
    val correct = correctAnswer(text(R.id.title))
    row(R.id.ads_list, if (right) correct else if (correct == 0) 1 else 0).performClick()
    repeat(2) {
        App.idle(100)
        findViewById<View>(R.id.button_response).performClick()
    }
    App.idle(100)
}

// Answers the questions of a ticket or theme, the first `wrong` of them wrongly, up to the result dialog.
fun Activity.solve(wrong: Int): Dialog {
    var answered = 0
    while (ShadowDialog.getLatestDialog()?.isShowing != true) answer(answered++ >= wrong)
    return ShadowDialog.getLatestDialog()
}
