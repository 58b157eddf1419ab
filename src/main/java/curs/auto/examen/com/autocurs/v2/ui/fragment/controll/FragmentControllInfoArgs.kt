/*
 * Navigation arguments carrying two required non-null strings, name and title, with conversions to
 * and from a Bundle and a SavedStateHandle under those same keys. Reading throws
 * IllegalArgumentException when a key is missing or holds null, so a destination gets both values
 * or fails at once.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.controll

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FragmentControllInfoArgs(
        val name: String,
        val title: String
) : NavArgs {
    /**
     * Writes both values under "name" and "title", the keys that fromBundle reads back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("name", this.name)
        result.putString("title", this.title)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("name", this.name)
        result.set("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FragmentControllInfoArgs {
            // Sets the class loader before reading so that the bundle can unparcel its contents
            // with this app's classes.
            bundle.classLoader = FragmentControllInfoArgs::class.java.classLoader
            val __name : String?
            if (bundle.containsKey("name")) {
                __name = bundle.getString("name")
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle with name "x" and title "y" yields ("x", "y"); a bundle with only
            // name throws on title, and one with neither throws on name, since name is checked
            // first.
            return FragmentControllInfoArgs(__name, __title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FragmentControllInfoArgs {
            val __name : String?
            if (savedStateHandle.contains("name")) {
                // Same checks and order as fromBundle, reading from the handle instead; it needs
                // no class loader.
                __name = savedStateHandle["name"]
                if (__name == null) {
                    throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            return FragmentControllInfoArgs(__name, __title)
        }
    }
}
