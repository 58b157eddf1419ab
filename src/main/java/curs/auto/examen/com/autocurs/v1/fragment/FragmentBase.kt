/*
 * Abstract fragment base that drives a two-step start and bundles helpers for navigation,
 * preferences, keyboard and connectivity. Once the host activity is created it calls ProgressLoad
 * at once, then lazyLoad 200 ms later, so subclasses can show a loading state before heavier work.
 * Navigation swaps fragments into R.id.parent_fragment_container with back-stack entries. Both
 * preference helpers use the default SharedPreferences, so a key written by saveSharePreference is
 * read back by getSharePref.
 */
package curs.auto.examen.com.autocurs.v1.fragment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.customview.ViewDialog

@Suppress("TooManyFunctions")
abstract class FragmentBase : Fragment() {
    protected var loadingView: View? = null

     var alert: ViewDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        ProgressLoad()

        // Handler() binds to the calling thread's looper, here the main thread, so lazyLoad also
        // runs on the main thread.
        Handler().postDelayed({
            lazyLoad()
        }, 200)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created in onCreate, which runs before onActivityCreated, so alert is already set when
        // lazyLoad runs.
        alert = ViewDialog()
    }

    protected abstract fun lazyLoad()

    protected abstract fun ProgressLoad()

    /**
     * Uses the activity's fragment manager, so the new fragment replaces whatever fills the
     * container, and Back restores it; a null argument throws at the !! check.
     */
    fun changeNestedFragment(fragment: Fragment?) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.replace(R.id.parent_fragment_container, fragment!!)
        // commitAllowingStateLoss lets the swap go ahead even after state is saved, though the
        // change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss()
    }
    fun changeNestedFragmentResult(fragment: Fragment,tag:Int) {
        val fragmentTransaction = requireActivity().supportFragmentManager.beginTransaction()
        // Makes this fragment the target, with tag as the request code, so the new fragment can
        // report a result back to it.
        fragment.setTargetFragment(this,tag)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.replace(R.id.parent_fragment_container, fragment)
        fragmentTransaction.commitAllowingStateLoss()
    }
    fun saveSharePreference(tag: String?, value: String?) {
        val prefs =
            PreferenceManager.getDefaultSharedPreferences(activity)
        val editor = prefs.edit()
        editor.putString(tag, value)
        // apply writes to disk in the background, but the new value is visible to getSharePref
        // immediately.
        editor.apply()
    }
    fun getSharePref(tag: String?, defoultTag: String?): String? {
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        return prefs.getString(tag, defoultTag)
    }
    fun hideKeyboard() {
        val view = requireActivity().currentFocus
        view?.let {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Returns the localized no-connection text when offline, otherwise a single space rather than
     * an empty string.
     */
    fun getConnectivityStatusString(): String {
        return if (!isNetworkAvailable()) {
            requireContext().resources.getString(R.string.noInternetConnection)// No Internet Connection
        } else {
            " "
        }
    }
    fun isNetworkAvailable(): Boolean {
        return try {
            // A detached fragment has no context, so cm and activeNetwork become null and the
            // result is false; the catch also turns any thrown error into false.
            val cm: ConnectivityManager? = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            val activeNetwork: NetworkInfo? = cm?.activeNetworkInfo
            activeNetwork != null && activeNetwork.isConnected
        } catch (e: Throwable) {
            false
        }
    }


}
