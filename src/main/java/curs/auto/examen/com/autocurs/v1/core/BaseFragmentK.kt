/*
 * Abstract fragment base whose single helper shows a simple message dialog with one dismissing
 * button.
 */
package curs.auto.examen.com.autocurs.v1.core

import android.app.AlertDialog

import androidx.fragment.app.Fragment

abstract class BaseFragmentK: Fragment()  {

         fun alert(message:String,buttonName:String){
               // The hosting activity is the dialog's context, so call this only while the
               // fragment is attached.
               val alertDialogBuilder = AlertDialog.Builder(activity).apply {
                  setMessage(message)
                  setPositiveButton(buttonName) { dialog, which ->

                      dialog.dismiss()
                  }
              }
              val alert = alertDialogBuilder.create()
              alert.show()
          }
}
