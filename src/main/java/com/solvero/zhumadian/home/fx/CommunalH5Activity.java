/*
 * Web page screen for the distribution screens, with a static starter that passes the URL.
 */
package com.solvero.zhumadian.home.fx;

import android.content.Context;
import android.content.Intent;

import com.solvero.zhumadian.WebViewActivity;

/** Web page opened from the distribution screens. */
public class CommunalH5Activity extends WebViewActivity {

    public static void actionStart(Context context, String url) {
        // The key "url" matches WebViewActivity's default urlKey, so the page loads. No title
        // extra is set, so the manifest label shows.
        context.startActivity(new Intent(context, CommunalH5Activity.class).putExtra("url", url));
    }
}
