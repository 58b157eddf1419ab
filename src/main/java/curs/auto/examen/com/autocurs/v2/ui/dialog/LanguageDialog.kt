/*
 * Offers a language picker in a dialog anchored to the top of the screen and stretched to full
 * width. `attachTo` creates the fragment, puts the position array into its arguments and stores
 * the listener in a companion field. `onCreateView` uses the array's second value as the window's
 * vertical offset. Each language button passes its code to the listener and dismisses.
 */
package curs.auto.examen.com.autocurs.v2.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.ViewLanguageBinding
import curs.auto.examen.com.autocurs.v1.listener.Listener
import kotlin.jvm.JvmStatic

class LanguageDialog : DialogFragment() {
    private var _binding: ViewLanguageBinding? = null
    private val binding get() = _binding!!
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in `onCreate` so that the style is in place before the dialog is built.
        setStyle(STYLE_NORMAL,R.style.CustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val window = dialog?.window
        if (window != null) {
            window.setGravity(Gravity.TOP)
        }
        val params: WindowManager.LayoutParams? = window?.attributes
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // For example, pos = [40, 300] gives y = 300, and the first value is ignored. A missing
        // array gives 0.
        val array = arguments?.getIntArray("pos")
        if(params!=null)
        {
            params.y =array?.get(1) ?: 0
        }
        // The window attributes are written back so that the gravity and offset take effect.
        window?.attributes = params
        _binding = ViewLanguageBinding.inflate(inflater,container,false)
        setOnClickListener()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone after this point, so the binding is released, and `binding` must not be
        // read again until `onCreateView` runs.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Obține dimensiunile display-ului
        if (dialog==null) return
           // The window is laid out here rather than in `onCreateView`, so the full-display width
           // is applied each time the dialog resumes.
           val width = this.resources.displayMetrics.widthPixels
        // Setează lățimea fereastrei DialogFragment ca lățimea display-ului și înălțimea ca fiind cea implicită
        dialog?.window?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    fun setOnClickListener()
    {
        binding.ro.setOnClickListener {
            // If either the listener or its `clickFragment` is null, the tap only dismisses the
            // dialog.
            fragmentListener?.clickFragment?.clickLang("ro")
            dialog?.dismiss()
        }
        binding.ru.setOnClickListener {
            fragmentListener?.clickFragment?.clickLang("ru")
            dialog?.dismiss()
        }
        binding.en.setOnClickListener {
            fragmentListener?.clickFragment?.clickLang("en")
            dialog?.dismiss()
        }
    }
    companion object {
        /**
         * This field is shared by every instance, so each `attachTo` call replaces the listener
         * for all of them. It is kept outside the fragment arguments.
         */
        var fragmentListener: Listener? = null
        @JvmStatic
        fun attachTo(
            pos:IntArray?,
            ll: Listener?
        ): LanguageDialog {
            val args = Bundle()
            // A null array is stored as-is, and the offset then falls back to 0.
            args.putIntArray("pos",pos)
            val frag = LanguageDialog()
            frag.arguments = args
            fragmentListener = ll
            return frag

        }

    }
}
