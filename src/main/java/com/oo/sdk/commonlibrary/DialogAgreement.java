/*
 * Shows a yes/no consent dialog and passes the user's choice to a caller-supplied listener; the
 * dialog ignores back presses and outside taps, so the user must press a button.
 */
package com.oo.sdk.commonlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogAgreement {
    public interface AgreementListener {
        void agree();

        void disagree();
    }

    /**
     * Builds and shows the dialog at once; the listener must be non-null, because each button
     * calls it without a check.
     */
    public static void show(Activity activity, final AgreementListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Agree to the user agreement and privacy policy?")
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        listener.agree();
                    }
                })
                .setNegativeButton("Disagree", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        listener.disagree();
                    }
                })
                .show();
    }
}
