/*
 * Shows the result of a question set, either the correct and wrong answer counts with labels in
 * the language given by `lang`, or an invalid-ticket message when four or more answers are wrong.
 * The init block inflates the layout, then applies the locale, fills the views and wires the
 * buttons. `setView` reads its labels from `res`, so `setResource` must run first. Both buttons
 * notify the listener and then dismiss.
 */
package curs.auto.examen.com.autocurs.v2.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View
import android.view.Window
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.DialogCustomBinding
import java.util.Locale

@SuppressLint("SetTextI18n")
class DialogFragment(ctx: Context, var msg:String, var correctResponse:Int, var totalQuestion:Int, var lang:String, listener: IDialogActions): Dialog(ctx,R.style.ActivityDialog) {
    /**
     * Holds the `lang`-specific Resources that `setView` uses for the count labels. It is filled
     * only by `setResource`.
     */
    var res: Resources? = null
    private val listenerClick: IDialogActions? = listener
    var _binding:DialogCustomBinding? = null
    private val binding get() = _binding!!

    interface IDialogActions {
        fun addClick()
    }

    init {
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        _binding = DialogCustomBinding.inflate(layoutInflater)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        setContentView(binding.root)
        // This order matters, because `setView` reads `res` and `res` is still null until
        // `setResource` has run.
        setResource()
        setView()
        onClickListener()
    }

    fun setResource()
    {
        val locale  = Locale(lang)
        // This changes the process-wide default locale. It also updates the context's resources
        // with a fresh Configuration that carries only this locale.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(config,null)
        res =  getCustomResource(lang)
    }
    fun setView() {

        // For example, 20 questions with 17 correct gives 3, which takes the success branch. With
        // 16 correct the value is 4, and the invalid-ticket branch runs.
        val lastError = totalQuestion - correctResponse
        if (lastError<4){
            binding.tvSuccessResponse.text = "${res?.getString(R.string.corect_response)} $correctResponse"
            // When no answers are wrong, or more are correct than the total, the error line is
            // hidden entirely.
            if (lastError<0 || lastError == 0)
                binding.tvErrorResponse.visibility = View.GONE
            else
                binding.tvErrorResponse.text = "${res?.getString(R.string.incorect_response)} $lastError"
            binding.message.text = msg
            // The title is resolved through the context resources updated in `setResource`, not
            // through `res`.
            binding.title.setText(R.string.succes_respond_ticket)
        }
        else{
            // INVISIBLE keeps the layout space, so the remaining views do not shift.
            binding.tvSuccessResponse.visibility = View.INVISIBLE
            binding.message.visibility = View.INVISIBLE
            binding.tvErrorResponse.text = res?.getString(R.string.invalit_tiket)
            binding.title.setText(R.string.ticket_error)
        }
    }
    private fun onClickListener(){
        binding.closeButton.setOnClickListener {
            // Any exception from the listener is printed and swallowed, so `dismiss` still runs.
            try {
                listenerClick?.addClick()
            }catch (e:Throwable){ e.printStackTrace() }
            dismiss()
        }
        binding.positiveButton.setOnClickListener {
            try {
                listenerClick?.addClick()
            }catch (e:Throwable){ e.printStackTrace() }
            dismiss()
        }

    }
    /**
     * Copies the current configuration, swaps in the locale, and builds a new Resources that
     * shares the existing assets and display metrics.
     */
    private fun getCustomResource(lang: String): Resources {
        val locale = Locale(lang)
        val config = Configuration(context.resources.configuration)
        val res_ = context.resources
        config.locale=locale
        return Resources(res_.assets, res_.displayMetrics, config)
    }
}
