/*
 * Shows a bonus result dialog with bare counts and no labels or locale handling, inflated from the
 * same layout as the other result dialogs. Only the positive button notifies the listener before
 * dismissing. The close button just dismisses.
 */
package curs.auto.examen.com.autocurs.v2.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Window
import curs.auto.examen.com.autocurs.R
import curs.auto.examen.com.autocurs.databinding.DialogCustomBinding

class DialogFragmentBonus (
    context: Context,
    var msg:String,
    var correctResponse:Int,
    var totalQuestion:Int,
    var listener: IDialogActions
    ): Dialog(context,R.style.ActivityDialog){
    var _binding:DialogCustomBinding? = null
    private val binding get() = _binding!!
    interface IDialogActions {
        fun addClick()
    }
    init {
        this.window?.requestFeature(Window.FEATURE_NO_TITLE)
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(false)
        setCancelable(true)
        _binding = DialogCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setView()
        setOnClick()
    }

    private fun setView(){
        // The wrong count is derived, not passed in. For example, 20 questions with 18 correct
        // shows "2", and more correct than total shows a negative number.
        binding.tvErrorResponse.text = "${totalQuestion-correctResponse}"
        binding.tvSuccessResponse.text ="${correctResponse}"
        binding.message.text = msg
    }

    private fun setOnClick(){
        binding.positiveButton.setOnClickListener{
            // `addClick` runs before `dismiss`, so if it throws, the dialog stays open.
            listener.addClick()
            dismiss()
        }
        binding.closeButton.setOnClickListener{
            dismiss()
        }
    }

}
