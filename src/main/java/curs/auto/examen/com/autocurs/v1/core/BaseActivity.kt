/*
 * Open base activity on LocaleAwareCompatActivity, so subclasses inherit that library's
 * locale-aware behavior; its onCreate only delegates to the parent for subclasses to extend.
 */
package curs.auto.examen.com.autocurs.v1.core

import android.os.Bundle

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity

import curs.auto.examen.com.autocurs.v1.repository.UserProfileViewModel

open class BaseActivity: LocaleAwareCompatActivity() {
    private var viewModel: UserProfileViewModel? = null
    private var timeStampEnd: Long = 0
    private var showAds = true
    private var fullScreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

}
