/*
 * Carries two required string navigation arguments for a fragment and converts them to and from a
 * Bundle and a SavedStateHandle. The two writer methods store both values under fixed keys. The
 * companion readers look up the same keys, so the key strings must stay identical across all four
 * methods. Each reader checks send_number_billet before tag_title_send and throws
 * IllegalArgumentException at the first missing or null value, so no instance is ever built from
 * partial input.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.tickets.cde.resolve

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Both properties are non-null, and as a data class its equality and copy cover both values.
 */
data class FragmentResolveThemeCArgs(
    val sendNumberBillet: String,
    val tagTitleSend: String
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads, so a number "5" and title "C"
     * round-trip to an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("send_number_billet", this.sendNumberBillet)
        result.putString("tag_title_send", this.tagTitleSend)
        return result
    }

    /**
     * Keys must match fromSavedStateHandle for the same round-trip to hold.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("send_number_billet", this.sendNumberBillet)
        result.set("tag_title_send", this.tagTitleSend)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentResolveThemeCArgs {
            // Values are read as nullable and reach the constructor only after their null checks
            // pass.
            val sendNumberBillet: String?
            val tagTitleSend: String?
            bundle.classLoader = FragmentResolveThemeCArgs::class.java.classLoader
            // containsKey is tested apart from getString so that an absent key and a key holding
            // null give different error messages.
            if (bundle.containsKey("send_number_billet")) {
                sendNumberBillet = bundle.getString("send_number_billet")
                if (sendNumberBillet != null) {
                    if (bundle.containsKey("tag_title_send")) {
                        tagTitleSend = bundle.getString("tag_title_send")
                        if (tagTitleSend != null) {
                            return FragmentResolveThemeCArgs(sendNumberBillet, tagTitleSend)
                        }
                        throw IllegalArgumentException("Argument \"tag_title_send\" is marked as non-null but was passed a null value.")
                    }
                    throw IllegalArgumentException("Required argument \"tag_title_send\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Argument \"send_number_billet\" is marked as non-null but was passed a null value.")
            }
            throw IllegalArgumentException("Required argument \"send_number_billet\" is missing and does not have an android:defaultValue")
        }

        /**
         * Follows the same check order as fromBundle, but no class loader is assigned.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentResolveThemeCArgs {
            val sendNumberBillet: String?
            val tagTitleSend: String?
            if (savedStateHandle.contains("send_number_billet")) {
                sendNumberBillet = savedStateHandle.get<String>("send_number_billet")
                if (sendNumberBillet != null) {
                    if (savedStateHandle.contains("tag_title_send")) {
                        tagTitleSend = savedStateHandle.get<String>("tag_title_send")
                        if (tagTitleSend != null) {
                            return FragmentResolveThemeCArgs(sendNumberBillet, tagTitleSend)
                        }
                        throw IllegalArgumentException("Argument \"tag_title_send\" is marked as non-null but was passed a null value")
                    }
                    throw IllegalArgumentException("Required argument \"tag_title_send\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Argument \"send_number_billet\" is marked as non-null but was passed a null value")
            }
            // Reached only when send_number_billet is absent, so tag_title_send is never examined
            // in that case.
            throw IllegalArgumentException("Required argument \"send_number_billet\" is missing and does not have an android:defaultValue")
        }
    }
}
