/*
 * Sets up Firebase Analytics when the application starts, then applies the stored language tag as
 * the default Locale and as the resource configuration.
 */
package curs.auto.examen.com.autocurs

import android.content.res.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.zeugmasolutions.localehelper.LocaleAwareApplication
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import java.util.Locale

@Suppress("DEPRECATION")
class MyApplication : LocaleAwareApplication() {
    private var firebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = Firebase.analytics
        loadLanguage()

    }

    private fun loadLanguage() {
        // Reads the "tag_lang" preference, with "ro" passed as the fallback; the `!!` throws if
        // getSharePref still returns null.
        val lang: String = StringUtils.getSharePref("tag_lang", "ro", this)!!
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        @Suppress("DEPRECATION") resources.updateConfiguration(config, resources.displayMetrics)
    }
}
