/*
 * Icon grid adapter that binds rows exactly as HomeOneRecyAdapter does.
 */
package com.solvero.zhumadian.home.adapter;

import android.content.Context;

public class LifeOneRecyAdapter extends HomeOneRecyAdapter {
    public LifeOneRecyAdapter(Context context) {
        super(context);
    }
}
