/*
 * Holds the two required string navigation arguments of the image screen and converts them to and
 * from a Bundle or a SavedStateHandle. Both directions use the keys "img_path" and "name_title",
 * so converting out and back yields an equal object. The factory methods reject a missing key or a
 * null value with IllegalArgumentException, because neither argument has a default.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.routes

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShowImageFragmentArgs(
        val imgPath: String,
        val nameTitle: String
) : NavArgs {
    /**
     * Writes the same keys that fromBundle reads, so the result can be passed straight back to
     * fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("img_path", this.imgPath)
        result.putString("name_title", this.nameTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("img_path", this.imgPath)
        result.set("name_title", this.nameTitle)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowImageFragmentArgs {
            // The class loader is set before any value is read, so unparcelling uses this class's
            // loader.
            bundle.classLoader = ShowImageFragmentArgs::class.java.classLoader
            val __imgPath : String?
            if (bundle.containsKey("img_path")) {
                __imgPath = bundle.getString("img_path")
                if (__imgPath == null) {
                    throw IllegalArgumentException("Argument \"img_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"img_path\" is missing and does not have an android:defaultValue")
            }
            val __nameTitle : String?
            if (bundle.containsKey("name_title")) {
                __nameTitle = bundle.getString("name_title")
                if (__nameTitle == null) {
                    throw IllegalArgumentException("Argument \"name_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name_title\" is missing and does not have an android:defaultValue")
            }
            // Both values are non-null here; every other path has already thrown.
            return ShowImageFragmentArgs(__imgPath, __nameTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShowImageFragmentArgs {
            val __imgPath : String?
            if (savedStateHandle.contains("img_path")) {
                __imgPath = savedStateHandle["img_path"]
                if (__imgPath == null) {
                    throw IllegalArgumentException("Argument \"img_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"img_path\" is missing and does not have an android:defaultValue")
            }
            val __nameTitle : String?
            if (savedStateHandle.contains("name_title")) {
                __nameTitle = savedStateHandle["name_title"]
                if (__nameTitle == null) {
                    throw IllegalArgumentException("Argument \"name_title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"name_title\" is missing and does not have an android:defaultValue")
            }
            return ShowImageFragmentArgs(__imgPath, __nameTitle)
        }
    }
}
