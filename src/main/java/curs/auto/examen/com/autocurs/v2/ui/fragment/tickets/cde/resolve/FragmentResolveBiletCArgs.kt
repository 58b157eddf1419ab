/*
 * Carries two required string arguments for a navigation destination and converts them to and from
 * a Bundle or a SavedStateHandle under the keys "send_number_billet" and "tag_title_send". The
 * to-methods write both values. The from-methods read them back, checking sendNumberBillet before
 * tagTitleSend, and throw IllegalArgumentException if either key is absent or holds null. A value
 * written by toBundle therefore reads back through fromBundle as an equal instance.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde.resolve

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Being a data class, two instances are equal when both strings match, so a round-tripped instance
 * compares equal to the original.
 */
data class FragmentResolveBiletCArgs(
    val sendNumberBillet: String,
    val tagTitleSend: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on every call, so callers may add to or change it without
        // affecting this instance.
        val __result = Bundle()
        __result.putString("send_number_billet", this.sendNumberBillet)
        __result.putString("tag_title_send", this.tagTitleSend)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["send_number_billet"] = this.sendNumberBillet
        __result["tag_title_send"] = this.tagTitleSend
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentResolveBiletCArgs {
            // The class loader is set before any value is read, so the bundle is unparcelled with
            // the loader that loaded this class.
            bundle.classLoader = FragmentResolveBiletCArgs::class.java.classLoader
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
            // Both locals are smart-cast to non-null String here, because every null path above
            // has already thrown.
            return FragmentResolveBiletCArgs(__sendNumberBillet, __tagTitleSend)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentResolveBiletCArgs {
            // Follows the same order and rules as fromBundle, but reads from the handle and sets
            // no class loader.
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
            // Reached only when both keys are present with non-null values.
            return FragmentResolveBiletCArgs(__sendNumberBillet, __tagTitleSend)
        }
    }
}
