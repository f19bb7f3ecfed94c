/*
 * Icon grid adapter that binds rows exactly as HomeOneRecyAdapter does.
 */
package com.solvero.zhumadian.home.adapter;

import android.content.Context;

public class HomeTwoRecyAdapter extends HomeOneRecyAdapter {
    public HomeTwoRecyAdapter(Context context) {
        super(context);
    }
}
