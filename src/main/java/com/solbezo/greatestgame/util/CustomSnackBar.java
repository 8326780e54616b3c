/*
 * Builds Snackbars through the standard factory and restyles each one before returning it: black
 * 20sp centered text on the primary color background. Both make overloads share
 * makeCustomSnackbar. Callers still call show() themselves.
 */
package com.solbezo.greatestgame.util;

import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solbezo.greatestgame.R;

/**
 * Helper Util for making custom snackbars in one line of code as well as designing them to fit
 * the theme.
 */
public class CustomSnackBar {

    public static Snackbar make(View view, CharSequence text, int duration) {
        return makeCustomSnackbar(Snackbar.make(view, text, duration));
    }

    public static Snackbar make(View view, int text, int duration) {
        return makeCustomSnackbar(Snackbar.make(view, text, duration));
    }

    private static Snackbar makeCustomSnackbar(Snackbar snackbar) {
        View sbView = snackbar.getView();
        // Uses the design library's snackbar_text id inside the Snackbar layout to reach the
        // message view.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(sbView.getResources().getColor(android.R.color.black));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        sbView.setBackgroundColor(sbView.getResources().getColor(R.color.colorPrimary));
        return snackbar;
    }
}
