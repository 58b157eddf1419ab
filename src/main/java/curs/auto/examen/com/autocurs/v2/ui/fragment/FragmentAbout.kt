package curs.auto.examen.com.autocurs.v2.ui.fragment

import android.content.pm.PackageInfo
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.pm.PackageInfoCompat
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentAboutBinding
import curs.auto.examen.com.autocurs.v1.other.StringUtils

class FragmentAbout : BaseFragment() {

    private var _binding: FragmentAboutBinding? = null
    var lang: String = "ro"

    private val binding: FragmentAboutBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setImageLang(lang)

        val copyright = getString(R.string.copyright)
        val res: Spanned = Html.fromHtml(copyright, FROM_HTML_MODE_LEGACY)
        binding.webViewAbaut.text = Html.fromHtml(getString(R.string.fragment_about), FROM_HTML_MODE_LEGACY)
        binding.copy.text = res

        getVersion()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Here activity resolves to Fragment's own host getter, because the field in BaseFragment
        // is private.
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
    }

    private fun getVersion() {
        val pInfo: PackageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        val version = pInfo.versionName
        // Yields text such as "2.1 (15)": versionName, then the long version code in parentheses.
        val verCode: Long = PackageInfoCompat.getLongVersionCode(pInfo)

        binding.tvVersion.text = "$version ($verCode)"
    }

    private fun setImageLang(lang: String) {
        // Any other language value matches no branch and leaves the image set by the layout.
        when (lang) {
            "ro" -> binding.ivBook.setImageResource(R.drawable.book_ro)
            "en" -> binding.ivBook.setImageResource(R.drawable.book_ro)
            "ru" -> binding.ivBook.setImageResource(R.drawable.book_ru)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
