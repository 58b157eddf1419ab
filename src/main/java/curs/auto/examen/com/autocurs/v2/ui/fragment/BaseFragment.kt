/*
 * Base class for the app's fragments: it keeps the host activity while attached, offers
 * keyboard-hiding extensions and builds a two-button error dialog. onAttach sets the activity
 * reference and onDetach clears it, so baseActivity is null before attach and after detach.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import curs.auto.examen.com.autocurs.R

abstract class BaseFragment : Fragment() {
    private var activity: AppCompatActivity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not an AppCompatActivity.
        activity = context as AppCompatActivity?
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    val baseActivity: AppCompatActivity?
        get() = activity

    fun Fragment.hideKeyboard() {
        view?.let { activity?.hideKeyboard(it) }
    }

    fun Activity.hideKeyboard() {
        // When nothing has focus, a fresh View is passed in its place, so the call never gets
        // null.
        hideKeyboard(currentFocus ?: View(this))
    }

    private fun Context.hideKeyboard(view: View) {
        val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    protected fun alertDialogError(
            title: String,
            msg: String,
            @StringRes textPositiveBtn: Int,
            onPositive: () -> Unit
    ) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setPositiveButton(textPositiveBtn) { _, _ -> onPositive() }
        // A null listener means Cancel only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null)

        builder.show()
    }
}
