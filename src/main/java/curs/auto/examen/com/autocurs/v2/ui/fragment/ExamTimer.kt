/*
 * Reads its state directly from FragmentExamen: the binding for the title text on each tick, and
 * the tickets, language and navigation controller when the time runs out. Ticks arrive every 1000
 * ms.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.os.CountDownTimer
import androidx.navigation.fragment.findNavController
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v2.ui.dialog.DialogFragmentExamen

// The exam's countdown: shows the time left as mm:ss and ends the exam when the time is up.
class ExamTimer(millis: Long, private val fragment: FragmentExamen) : CountDownTimer(millis, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Seconds are truncated: 125400 ms left gives 125 s, shown as 02:05. After the view is
        // gone the binding is null and the update is skipped.
        val seconds = millisUntilFinished / 1000
        fragment._binding?.tvTitleAction?.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun onFinish() {
        // Acts only while the fragment is attached, then counts the correctly answered tickets and
        // shows the result dialog, whose action navigates back.
        val activity = fragment.activity ?: return
        val correct = fragment.bilets.count { it.isResponseuserCorrect }
        DialogFragmentExamen(activity, fragment.getString(R.string.alet_message_test_finish), correct,
            fragment.bilets.size, fragment.lang, object : DialogFragmentExamen.IDialogActions {
                override fun addClick() {
                    fragment.findNavController().navigateUp()
                }
            }).show()
    }
}
