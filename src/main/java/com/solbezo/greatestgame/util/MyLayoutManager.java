/*
 * A LinearLayoutManager with the default vertical orientation and no added behaviour.
 */
package com.solbezo.greatestgame.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class MyLayoutManager extends LinearLayoutManager {

    public MyLayoutManager(Context context) {
        super(context);
    }
}
