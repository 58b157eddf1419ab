/*
 * Shows one control page in a WebView. onCreate takes the language and onCreateView inflates the
 * binding. onViewCreated configures the WebView and then loads a fixed base address followed by
 * "controll/", the language and args.name. For example, "ro" with "moving_1.xhtml" ends in
 * "controll/ro/moving_1.xhtml".
 */
package curs.auto.examen.com.autocurs.v2.ui.fragment.controll

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.FragmentControllInfoBinding
import curs.auto.examen.com.autocurs.v1.other.StringUtils

/**
 * The layout id passed here is not what gets shown, because onCreateView is overridden and
 * inflates through the binding.
 */
class FragmentControllInfo : Fragment(R.layout.fragment_controll_info) {

    private var _binding: FragmentControllInfoBinding? = null

    private val binding get() = _binding!!

    /**
     * Read lazily from the fragment's arguments on first access, which here happens in
     * onViewCreated.
     */
    val args: FragmentControllInfoArgs by navArgs()

    var lang = "ro"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lang = StringUtils.getSharePref("tag_lang", "ro", activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        _binding = FragmentControllInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        binding.loadWeb.loadUrl("https://backend.example/scoala_auto/controll/" + lang + "/" + args.name)
    }

    /**
     * Overview mode with a wide viewport fits the page to the screen width, and pinch zoom stays
     * on while the on-screen zoom buttons are hidden.
     */
    fun initView() {
        binding.loadWeb.settings.loadWithOverviewMode = true
        binding.loadWeb.settings.useWideViewPort = true
        binding.loadWeb.settings.builtInZoomControls = true
        binding.loadWeb.settings.displayZoomControls = false
    }
}
