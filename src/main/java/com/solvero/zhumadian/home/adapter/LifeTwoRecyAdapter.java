/*
 * Icon grid adapter that binds rows exactly as HomeOneRecyAdapter does.
 */
package com.solvero.zhumadian.home.adapter;

import android.content.Context;

public class LifeTwoRecyAdapter extends HomeOneRecyAdapter {
    public LifeTwoRecyAdapter(Context context) {
        super(context);
    }
}
