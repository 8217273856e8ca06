/*
 * Gathers static helpers: string storage in the default SharedPreferences, network checks, a modal
 * alert and input checks. SavePreferences and LoadPreferences use the same default preferences
 * file, so a value saved under a name is read back under that name. The checkInternetConnection
 * overload taking an Activity also shows an alert through alertbox when offline. The overload
 * taking a Context only returns the result. Java picks the overload from the argument's static
 * type.
 */
package com.synetra.talscoutlite.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.util.Patterns;

public class Utils {
    /**
     * These are preference key names for use with SavePreferences and LoadPreferences.
     */
    public static final String isFirst = "isFirst";

    public static final String isLOCKED = "isLOCKED";
    public static final String isLOCKED_Y = "isLOCKEDY";
    public static final String isLOCKED_N = "isLOCKEDN";


    public static void SavePreferences(String name, String value, Context c)
    {
        SharedPreferences sf = PreferenceManager
                .getDefaultSharedPreferences(c);
        SharedPreferences.Editor editor = sf.edit();
        editor.putString(name, value);
        // commit writes synchronously and blocks until the value is stored; its success result is
        // ignored here.
        editor.commit();
    }


    public static String LoadPreferences(String name, Context c)
    {
        SharedPreferences sf = PreferenceManager
                .getDefaultSharedPreferences(c);
        // A missing key returns the empty default, which is the same as a stored empty value.
        return sf.getString(name, "");
    }

    /**
     * Returns true only when an active network exists and is both available and connected.
     * Otherwise it shows the alert and returns false.
     */
    public static boolean checkInternetConnection(Activity c) {

        ConnectivityManager conMgr = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // ARE WE CONNECTED TO THE NET
        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {

            // alertbox posts to the UI thread, so this method returns false without waiting for
            // the dialog to show or be dismissed.
            alertbox("Low/No internet connectivity!",
                    "Please connect to internet and try again", "close", c);

        }
        return false;
    }

    public static boolean checkInternetConnection(Context c) {

        ConnectivityManager conMgr = (ConnectivityManager) c
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // ARE WE CONNECTED TO THE NET
        if (conMgr.getActiveNetworkInfo() != null
                && conMgr.getActiveNetworkInfo().isAvailable()
                && conMgr.getActiveNetworkInfo().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    public static void alertbox(final String title, final String mymessage,
                                final String btnText, final Activity c) {
        // Dialogs must be built on the UI thread. Posting through runOnUiThread lets worker
        // threads call this; on the UI thread it runs at once.
        c.runOnUiThread(new Runnable() {
            public void run() {
                // The dialog is not cancelable, so back and outside touches are ignored. The
                // single button is the only way to close it.
                new AlertDialog.Builder(c)
                        .setMessage(mymessage)
                        .setTitle(title)
                        .setCancelable(false)

                        .setIcon(android.R.drawable.ic_dialog_alert)

                        .setNegativeButton(btnText,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }
        });
    }

    public static final boolean isValidEmail(CharSequence target)
    {
        // A null input returns false rather than passing null to the matcher.
        if (target == null) {
            return false;
        }
        else {
            // matches() needs the whole sequence to fit the pattern, so text around an address
            // fails.
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }

    }
    /**
     * Returns true only when every char is a digit. For example, "123" gives true and "12a" gives
     * false at index 2. An empty sequence gives true because the loop never runs.
     * Character.isDigit also accepts non-ASCII digits.
     */
    public static final boolean isValidNumber(CharSequence target)
    {
        if (target != null) {
            boolean onlyDigits = true;
            int size = target.length();

            for(int i = 0; i < size; ++i) {
                char character = target.charAt(i);
                if(Character.isDigit(character))
                {
                    // continue to next iteration or characcter
                } else
                {
                    return false;
                }
            }
            return onlyDigits;
        } else {
            return false;
        }
    }
}
