/*
 * Opens each web screen directly with its own extra key (url, webUrl or URL) and the same title.
 * It checks that the first view under the content root is a WebView that loaded exactly that link.
 * It then launches the empty page through startEmpty and builds that screen from the intent the
 * call recorded.
 */
package com.solvero.zhumadian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.solvero.zhumadian.tourism.SceneDetailActivity;
import com.solvero.zhumadian.tourism.TravelWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The web screens load the URL of their own extra under their title; the empty page shows its text.
 */
public class ScreensTest extends AppTestBase {

    private static Activity open(Class<? extends Activity> screen, String key, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, url).putExtra("title", "标题");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Each screen must place its WebView as the first child of the content view for this
        // lookup to work.
        WebView web = (WebView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        return activity;
    }

    @Test
    public void webScreensLoadTheirUrlUnderTheirTitle() {
        Activity web = open(WebViewActivity.class, "url", "http://127.0.0.1:18931/h5/a");
        assertEquals("标题", web.getTitle().toString());
        open(TravelWebActivity.class, "webUrl", "http://127.0.0.1:18931/h5/b");
        open(SceneDetailActivity.class, "URL", "http://127.0.0.1:18931/h5/c");
        EmptyViewActivity.startEmpty(web, R.mipmap.empty_default_cion, "暂无数据", "搜索");
        // nextStarted returns the intent startEmpty issued, so the screen receives the same extras
        // a real launch passes.
        Activity empty = Robolectric.buildActivity(EmptyViewActivity.class, nextStarted()).setup().get();
        assertEquals("搜索", empty.getTitle().toString());
        // The message argument lands in empty_tv, and the last argument becomes the window title.
        assertEquals("暂无数据", text(empty.findViewById(R.id.empty_tv)));
    }
}
