/*
 * Carries the same two required strings, sendNumberBillet and tagTitleSend, for a different
 * destination, using the keys "send_number_billet" and "tag_title_send". toBundle and
 * toSavedStateHandle write them, and fromBundle and fromSavedStateHandle rebuild an instance from
 * either container. Each reader rejects a missing key or a null value with
 * IllegalArgumentException, checking sendNumberBillet first. Because the key strings match those
 * in FragmentResolveThemeArgs, a Bundle built by either class can be read by the other.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.b.resolve

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentResolveTicketsArgs(
    val sendNumberBillet :String,
    val tagTitleSend :String
) : NavArgs {
    /**
     * The keys written here are the only ones fromBundle accepts. Changing one without the other
     * breaks reading with a "Required argument" exception.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("send_number_billet", this.sendNumberBillet)
        result.putString("tag_title_send", this.tagTitleSend)
        return result
    }

    /**
     * This is the counterpart of fromSavedStateHandle and uses the same keys as the Bundle form.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("send_number_billet", this.sendNumberBillet)
        result.set("tag_title_send", this.tagTitleSend)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentResolveTicketsArgs {
            // Assigning the class loader first lets the Bundle unparcel its stored values using
            // this app's classes before getString runs.
            bundle.classLoader = FragmentResolveTicketsArgs::class.java.classLoader
            val __sendNumberBillet : String?
            if (bundle.containsKey("send_number_billet")) {
                __sendNumberBillet = bundle.getString("send_number_billet")
                if (__sendNumberBillet == null) {
                    throw IllegalArgumentException("Argument \"send_number_billet\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"send_number_billet\" is missing and does not have an android:defaultValue")
            }
            val __tagTitleSend : String?
            if (bundle.containsKey("tag_title_send")) {
                __tagTitleSend = bundle.getString("tag_title_send")
                if (__tagTitleSend == null) {
                    throw IllegalArgumentException("Argument \"tag_title_send\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag_title_send\" is missing and does not have an android:defaultValue")
            }
            // Only reachable after both values were confirmed non-null, which the constructor's
            // String parameters require.
            return FragmentResolveTicketsArgs(__sendNumberBillet, __tagTitleSend)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FragmentResolveTicketsArgs {
            // No class loader is needed for a SavedStateHandle. Otherwise this mirrors fromBundle
            // check for check, apart from the missing final period in the messages.
            val __sendNumberBillet : String?
            if (savedStateHandle.contains("send_number_billet")) {
                __sendNumberBillet = savedStateHandle["send_number_billet"]
                if (__sendNumberBillet == null) {
                    throw IllegalArgumentException("Argument \"send_number_billet\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"send_number_billet\" is missing and does not have an android:defaultValue")
            }
            val __tagTitleSend : String?
            if (savedStateHandle.contains("tag_title_send")) {
                __tagTitleSend = savedStateHandle["tag_title_send"]
                if (__tagTitleSend == null) {
                    throw IllegalArgumentException("Argument \"tag_title_send\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tag_title_send\" is missing and does not have an android:defaultValue")
            }
            return FragmentResolveTicketsArgs(__sendNumberBillet, __tagTitleSend)
        }
    }
}
