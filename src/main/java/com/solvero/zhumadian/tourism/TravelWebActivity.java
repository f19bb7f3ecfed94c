package com.solvero.zhumadian.tourism;

import com.solvero.zhumadian.WebViewActivity;

/** Web page whose URL comes in the extra "webUrl". */
public class TravelWebActivity extends WebViewActivity {

    @Override
    protected String urlKey() {
        return "webUrl";
    }
}
