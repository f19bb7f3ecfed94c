package com.solvero.zhumadian.tourism;

import com.solvero.zhumadian.WebViewActivity;

/** A scenic spot's page, its URL in the extra "URL". */
public class SceneDetailActivity extends WebViewActivity {

    @Override
    protected String urlKey() {
        return "URL";
    }
}
