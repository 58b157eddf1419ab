/*
 * Hosts the app's navigation graph and applies the saved night-mode and language choices. onCreate
 * applies the night mode from Preference before inflating the layout and reads the saved language
 * tag. It then binds the NavHostFragment's controller to the action bar, so up presses go through
 * the navigation back stack. changeLanguage stores a tag and switches the locale through the
 * locale-aware base class.
 */
package curs.auto.examen.com.autocurs.v2.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupActionBarWithNavController
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import com.zeugmasolutions.localehelper.Locales
import com.zeugmasolutions.localehelper.currentLocale
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v2.controller.Preference

class MainActivity : LocaleAwareCompatActivity() {

    private lateinit var navController: NavController
    var lang: String = "ro"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        checkTheme()
        lang = StringUtils.getSharePref("tag_lang", "ro", this@MainActivity)

        setContentView(R.layout.main_activity)

        initNav()
    }

    /**
     * Saves the tag under tag_lang first, so it is stored even when it is not ro, ru or en. Such a
     * tag leaves the current locale unchanged.
     */
    fun changeLanguage(lang: String) {
        StringUtils.saveSharePreference("tag_lang", lang, this@MainActivity)
        when(lang){
            "ro" -> updateLocale(Locales.Romanian)
            "ru" -> updateLocale(Locales.Russian)
            "en" -> updateLocale(Locales.English)
        }
    }

    fun getLanguage() = currentLocale.language

    private fun initNav(){
        // The cast throws if nav_host_fragment is absent or is not a NavHostFragment, so this must
        // run after setContentView has inflated main_activity.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        setupActionBarWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // The navigation back stack handles up first; the default behaviour runs only when the
        // controller has nothing to pop.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    /**
     * Maps Preference.darkMode 0, 1 and 2 to light, dark and follow-system; any other value keeps
     * the current night mode. It runs before setContentView so the layout inflates with the chosen
     * theme.
     */
    private fun checkTheme() {
        when(Preference(this).darkMode){
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                delegate.applyDayNight()
            }
            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                delegate.applyDayNight()
            }
            2 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                delegate.applyDayNight()
            }
        }
    }



}
