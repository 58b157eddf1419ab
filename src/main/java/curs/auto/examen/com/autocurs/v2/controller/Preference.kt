package curs.auto.examen.com.autocurs.v2.controller

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

class Preference(val context: Context?) {
    /**
     * A null context leaves preferences null, so darkMode reads 0 and its setter saves nothing.
     */
    private val preferences: SharedPreferences? =
            if (context != null) PreferenceManager.getDefaultSharedPreferences(context) else null

    // The setter only persists the value; the getter keeps returning the value read at creation.
    var darkMode: Int = preferences?.getInt(DARK_STATUS, 0) ?: 0
        set(value) {
            // apply() writes in the background, so this does not block.
            preferences?.edit()?.putInt(DARK_STATUS, value)?.apply()
        }

    companion object {
        private const val DARK_STATUS = "md.examen.auto.DARK_STATUS"
    }
}
