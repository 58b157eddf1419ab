/*
 * Shows an exam result dialog whose count labels come from Resources built for `lang`. Unlike the
 * result dialog in DialogFragment.kt, it always shows both counts and the message, with no pass
 * threshold. The init block inflates the layout, applies the locale, fills the views and wires the
 * buttons, in that order. Both buttons call the listener and then dismiss.
 */
package curs.auto.examen.com.autocurs.v2.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Window
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.DialogCustomBinding
import java.util.Locale

@SuppressLint("SetTextI18n")
class DialogFragmentExamen(
    ctx: Context,
    var msg:String,
    var correctResponse:Int,
    var totalQuestion:Int,
    var lang:String,
    listener: IDialogActions): Dialog(ctx,R.style.ActivityDialog){
    var _binding:DialogCustomBinding? = null
    private val binding get() = _binding!!
    var res: Resources? = null
    var listener: IDialogActions = listener
    init {
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        _binding = DialogCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must come before `setView`, which reads its labels from `res`.
        setResource()
        setView()
        setOnClick()
    }

    interface IDialogActions {
        fun addClick()
    }
    private fun setResource()
    {
        val locale  = Locale(lang)
        // This resets the process-wide default locale and overwrites the context's resource
        // configuration with one holding only this locale.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(config,null)
        res =  getCustomResource(lang)
    }

    private fun setOnClick(){
        binding.positiveButton.setOnClickListener{
            listener.addClick()
            dismiss()
        }
        binding.closeButton.setOnClickListener{
            // Closing also counts as an action here, so the listener is called for either button.
            listener.addClick()
            dismiss()
        }
    }

    private fun setView(){
        // For example, 26 questions with 22 correct gives 4. Zero is shown as a count, not hidden.
        val lastError = totalQuestion - correctResponse
        binding.tvErrorResponse.text = "${res?.getString(R.string.incorect_response)} $lastError"
        binding.tvSuccessResponse.text ="${res?.getString(R.string.corect_response)} $correctResponse"
        binding.message.text = msg
    }
    /**
     * Builds Resources from a copy of the current configuration with only the locale changed,
     * reusing the existing assets and display metrics.
     */
    private fun getCustomResource(lang: String): Resources {
        val locale = Locale(lang)
        val config = Configuration(context.resources.configuration)
        config.locale=locale
        val res_ = context.resources
        return Resources(res_.assets, res_.displayMetrics, config)
    }
}
