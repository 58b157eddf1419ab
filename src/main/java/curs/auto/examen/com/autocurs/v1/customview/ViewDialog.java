/*
 * Shows an AlertDialog with the given message and a single OK button whose null listener just
 * closes it.
 */
package curs.auto.examen.com.autocurs.v1.customview;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class ViewDialog {

    public void showDialog(Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
