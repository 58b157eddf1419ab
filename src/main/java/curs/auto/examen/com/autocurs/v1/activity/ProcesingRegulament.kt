/*
 * Shows a chapter of bundled xhtml pages in a WebView and pages through them by intercepting two
 * special links. Any other link is treated as a semicolon-separated list of pictures and opened in
 * a dialog. The chapter index comes from the launching intent and is kept in currentPosition. Page
 * links change it before the asset file name is rebuilt from the stored language tag. Pictures are
 * loaded by Picasso through a transformation that doubles their size. Two toolbar icons close the
 * screen or open a share chooser.
 */
package curs.auto.examen.com.autocurs.v1.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentRegulamentBinding
import curs.auto.examen.com.autocurs.v1.controller.MyAppWebViewClient
import curs.auto.examen.com.autocurs.v1.core.BaseActivity
import curs.auto.examen.com.autocurs.v1.other.StringUtils
import curs.auto.examen.com.autocurs.v1.other.lang.MyContextWrapper
import java.util.Locale

class ProcesingRegulament : BaseActivity(), View.OnClickListener {
    private lateinit var binding: FragmentRegulamentBinding
    /**
     * Index of the page shown. It is set from the "sendPosition" extra, changed by next/previous
     * links, and formatted into the asset file name.
     */
    var currentPosition = 0
    var titleBar: String? = null

    /**
     * Runs before onCreate. The base context is wrapped with a Locale built from the stored
     * "tag_lang" preference before being handed to super.
     */
    override fun attachBaseContext(newBase: Context) {
        val sharePref = StringUtils.getSharePref("tag_lang", "ro", newBase)
        val wrapper = MyContextWrapper.wrap(newBase, Locale(sharePref, ""))
        super.attachBaseContext(wrapper)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentRegulamentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.linearLayout1.visibility = View.GONE
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A missing extra gives 0, so the first page loaded is "<lang>_000.xhtml".
        currentPosition = intent.getIntExtra("sendPosition", 0)
        titleBar = intent.getStringExtra("title")
        initView()
    }

    fun initView() {
        supportActionBar?.title = titleBar

        binding.loadWeb.webViewClient = MyAppWebViewClient()
        binding.loadWeb.webViewClient = object : WebViewClient() {
            // Every navigation from the page is intercepted. Returning true keeps the WebView from
            // loading the URL itself. Only the two fixed asset URLs move between pages; anything
            // else is split and shown as pictures.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.d("url", url)
                if (url == "file:///android_asset/next") {
                    currentPosition = currentPosition + 1
                    // Pads the index to three digits for values up to 99: 9 gives "_009" and 12
                    // gives "_012".
                    if (currentPosition >= 10) {
                        view.loadUrl("file:///android_asset/" + StringUtils.getSharePref("tag_lang", "ro", applicationContext) + "_0" + currentPosition + ".xhtml")
                    } else {
                        view.loadUrl("file:///android_asset/" + StringUtils.getSharePref("tag_lang", "ro", applicationContext) + "_00" + currentPosition + ".xhtml")
                    }
                } else if (url == "file:///android_asset/previous") {
                    currentPosition = currentPosition - 1
                    if (currentPosition >= 10) {
                        view.loadUrl("file:///android_asset/" + StringUtils.getSharePref("tag_lang", "ro", applicationContext) + "_0" + currentPosition + ".xhtml")
                    } else {
                        view.loadUrl("file:///android_asset/" + StringUtils.getSharePref("tag_lang", "ro", applicationContext) + "_00" + currentPosition + ".xhtml")
                    }
                } else {
                    // dropLastWhile removes trailing empty pieces, so "pic/a;pic/b;" becomes
                    // ["pic/a", "pic/b"].
                    showImage(url.split(";").dropLastWhile { it.isEmpty() }.toTypedArray())
                }
                return true
            }

        }
        // Uses the same padding rule for the page first opened, then wires the toolbar icons.
        if (currentPosition >= 10) {
            binding.loadWeb.loadUrl("file:///android_asset/" + StringUtils.getSharePref("tag_lang", "ro", applicationContext) + "_0" + currentPosition + ".xhtml")
        } else {
            binding.loadWeb.loadUrl("file:///android_asset/" + StringUtils.getSharePref("tag_lang", "ro", applicationContext) + "_00" + currentPosition + ".xhtml")
        }
        setClickView()
    }


    /**
     * Scales each image to twice its width and height without filtering. Picasso expects the
     * source to be recycled when a different bitmap is returned. key() names this transformation
     * for Picasso's cache.
     */
    private val cropPosterTransformation: Transformation = object : Transformation {
        override fun transform(source: Bitmap): Bitmap {
            var width = source.width.toDouble()
            var height = source.height.toDouble()
            val bitmap = Bitmap.createScaledBitmap(source, (width * 2).toInt(), (height * 2).toInt(), false)
            if (bitmap != source) {
                source.recycle()
            }
            return bitmap
        }

        override fun key(): String {
            return "cropPosterTransformation"
        }
    }

    fun showImage(imageUri: Array<String>) {
        val dialog = Dialog(this@ProcesingRegulament)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setOnDismissListener { }
        val scroll = HorizontalScrollView(this@ProcesingRegulament)
        val row = LinearLayout(this@ProcesingRegulament)
        scroll.addView(row)
        for (i in 0 until imageUri.size - 1) {
            val image = ImageView(this@ProcesingRegulament)
            if (i == 0) {
                @Suppress("DEPRECATION") Picasso.get().load(imageUri[i] + ".jpg").transform(cropPosterTransformation).into(image)
            } else {
                @Suppress("DEPRECATION") Picasso.get().load("file:///android_asset/" + imageUri[i] + ".jpg").transform(cropPosterTransformation).into(image)
            }
            row.addView(image)
        }
        // The horizontal scroll holding the row of images fills the dialog, so a row wider than
        // the screen can be scrolled sideways.
        dialog.addContentView(scroll, RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
        dialog.show()
    }


    fun setClickView() {
        binding.ivMenu.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
    }

    fun setShareView() {
        // Builds a plain-text share with a fixed subject and link, offered through a system
        // chooser.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Teste şi Reguli Auto Moldova - ПДД и Билеты Авто")
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=md.auto.curs")
        startActivity(Intent.createChooser(intent, "Share text to..."))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow, enabled in onCreate, behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View) {
        // The menu icon closes this screen; the share icon opens the share chooser.
        when (v.id) {
            R.id.iv_menu -> finish()
            R.id.iv_share -> setShareView()
        }
    }
}
