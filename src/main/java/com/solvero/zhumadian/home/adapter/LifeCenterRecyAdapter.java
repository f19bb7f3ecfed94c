/*
 * Icon grid adapter that binds rows exactly as HomeOneRecyAdapter does.
 */
package com.solvero.zhumadian.home.adapter;

import android.content.Context;

public class LifeCenterRecyAdapter extends HomeOneRecyAdapter {
    public LifeCenterRecyAdapter(Context context) {
        super(context);
    }
}
