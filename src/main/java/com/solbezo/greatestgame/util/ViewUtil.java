/*
 * Hides the soft keyboard for the window that holds a given view.
 */
package com.solbezo.greatestgame.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Utility class for dealing with Views in Android
 */
public class ViewUtil {

    public static void hideKeyboard(Activity context, View handler) {
        // Returns early for a null or finishing activity, so a late call does nothing.
        if (context == null || context.isFinishing()) return;
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(handler.getWindowToken(), 0);
    }
}
