/*
 * Shows a screen with buttons to share the app link on two social pages and to open the app's
 * store page. The first time each action is used, a preference flag is saved, a counter update is
 * sent through AsyncProcesData (50 for either share, 80 for rating), and the account is reloaded
 * one second later. LoadUserAcount reads the stored account in the background and keeps its point
 * count in pointValabil. The binding exists only between onCreateView and onDestroyView.
 * processData is created in onActivityCreated, and every use of it is null-checked.
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.firebase.analytics.FirebaseAnalytics

import curs.auto.examen.com.autocurs.databinding.FragmentInfoBinding
import curs.auto.examen.com.autocurs.v1.controller.AsyncProcesData
import curs.auto.examen.com.autocurs.v1.fragment.FragmentBase
import curs.auto.examen.com.autocurs.v1.model.signin.UserAcount
import curs.auto.examen.com.autocurs.v1.other.StringUtils

class FragmentInformation : FragmentBase(){
    /**
     * The !! uses in onClickListener depend on onViewCreated running after onCreateView has set
     * this.
     */
    private var binding: FragmentInfoBinding? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var TAG_INTERSTITIAL_AD = "InterstitialAd FragmentInformation"
    /**
     * Holds the point count from the most recent LoadUserAcount run that found an account. It
     * stays 0 until then, and also when reading countPoint throws.
     */
    private var pointValabil = 0
    /**
     * Set in onActivityCreated and appended to the tweet link in shareTextUrl.
     */
    private var appPackageName: String? = null
    private var processData: AsyncProcesData? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view tree so the fragment does not keep it after the view is destroyed.
        binding = null
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        appPackageName = requireActivity().packageName
        processData = AsyncProcesData()
    }

    override fun ProgressLoad() {}
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onClickListener()
        // Starts a background read of the stored account so pointValabil reflects it.
        LoadUserAcount().execute()
    }

    private fun onClickListener() {

        binding!!.lvVideo.setOnClickListener { v: View? -> }
        binding!!.lvInterstitial.setOnClickListener { v: View? -> }
        binding!!.lvShareOk.setOnClickListener { v: View? -> btnShareOk() }
        binding!!.lvShareTwit.setOnClickListener { v: View? -> btnShareTw() }
        binding!!.linearPlayGoogle.setOnClickListener { v: View? -> btnShareRate() }
    }

    override fun lazyLoad() {}
    /**
     * The share page opens on every click, but the counter update is sent only once. The "ok" flag
     * is saved before the update starts, so a second click sees "ok" and skips the award.
     */
    private fun btnShareOk() {
        shareTextUrl(true)
        // The default "none" makes a missing key differ from "ok", so a fresh install counts as
        // the first share.
        if (StringUtils.getSharePref("share_ok", "none", activity) != ("ok")) {
            StringUtils.saveSharePreference("share_ok", "ok", activity)
            if (this.processData != null) this.processData!!.UpdateCounter(
                activity,
                0,
                0,
                50,
                false,
                "ok"
            ).execute()
            // The reload is only delayed one second after the update task starts, because the two
            // tasks are not chained. That delay is the only spacing between them.
            refreshable()
        }
    }

    private fun btnShareTw() {
        shareTextUrl(false)
        if (StringUtils.getSharePref("share_tw", "none", activity) != ("tw")) {
            StringUtils.saveSharePreference("share_tw", "tw", activity)
            if (this.processData != null) this.processData!!.UpdateCounter(
                activity,
                0,
                0,
                50,
                false,
                "tw"
            ).execute()
            refreshable()
        }
    }

    /**
     * This local value is read fresh from the activity and hides the field of the same name.
     */
    private fun btnShareRate() {
        val appPackageName = requireActivity().packageName
        // The market: scheme is handled by an installed store app. If none resolves it,
        // ActivityNotFoundException leads to the web URL in a browser.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (exception: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
        // The rating award of 80 is given once, keyed by the "rate" flag, and only after a store
        // page was opened.
        if (StringUtils.getSharePref("share_rate", "none", activity) != ("rate")) {
            StringUtils.saveSharePreference("share_rate", "rate", activity)
            if (this.processData != null) this.processData!!.UpdateCounter(
                activity,
                0,
                0,
                80,
                false,
                "rate"
            ).execute()
            refreshable()
        }
    }
    private fun refreshable() {
        // Handler() binds to the calling thread's looper. Since this runs from click handlers on
        // the main thread, the AsyncTask is also started on the main thread, as AsyncTask
        // requires.
        Handler().postDelayed({ LoadUserAcount().execute() }, 1000)
    }

    /**
     * true picks the second social link, which carries a fixed package id. false builds the tweet
     * link, which appends appPackageName.
     */
    private fun shareTextUrl(share_social: Boolean) {
        var url = ""
        if (!share_social) {
            url =
                "https://twitter.com/intent/tweet?text=Auto Curs - ПДД и Билеты Авто &url=https://play.google.com/store/apps/details?id=" + appPackageName
        } else {
            url =
                "http://www.odnoklassniki.ru/dk?st.cmd=addShare&st.s=1&st._surl=https://play.google.com/store/apps/details?id=curs.auto.examen.com.autocurs&st.comments=Teste şi Reguli Auto Moldova - ПДД и Билеты Авто"
        }
        val share = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(share)
    }

    /**
     * onPreExecute creates an empty UserAcount on the main thread. doInBackground replaces it with
     * getUser(activity), which may yield null. onPostExecute copies countPoint back on the main
     * thread.
     */
    inner class LoadUserAcount : AsyncTask<Void?, Void?, Void?>() {
        var userAcount: UserAcount? = null
        override fun onPreExecute() {
            super.onPreExecute()
            userAcount = UserAcount()
        }

        override fun doInBackground(vararg params: Void?): Void? {
            userAcount = userAcount?.getUser(activity)
            return null
        }

        override fun onPostExecute(aVoid: Void?) {
            super.onPostExecute(aVoid)
            if (userAcount != null) {

                // When no account was found, pointValabil keeps its previous value. Any exception
                // thrown while reading countPoint sets it to 0.
                pointValabil = try {
                    userAcount!!.countPoint
                } catch (e: Exception) {
                    0
                }
            }
        }
    }
}
