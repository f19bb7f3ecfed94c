package com.solvero.zhumadian;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvero.zhumadian.base.BaseApplication;
import com.solvero.zhumadian.stubserver.StubServer;
import com.solvero.zhumadian.tourism.SpUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub backend and MainActivity as the app does, and waits for the answers to land.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        StubServer.start();
    }

    /** Skips the first-start privacy dialogs, as a later start does. */
    protected MainActivity startApp() {
        SpUtil.setParam("first_in", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    /** Leaves a user row as a sign-in would. */
    protected static void signIn(long userId, String account) {
        com.solvero.zhumadian.base.db.UserDBManager db =
                com.solvero.zhumadian.base.db.UserDBManager.getInstance(BaseApplication.getAppContext());
        db.getUser();
        ContentValues row = new ContentValues();
        row.put("userId", userId);
        row.put("account", account);
        row.put("token", "token-" + userId);
        db.getWritableDatabase().insert("user", null, row);
        db.close();
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows page {@code index} of the main pager and returns its fragment once its view exists. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(index, false);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (pager.getAdapter() != null && f == ((com.solvero.zhumadian.home.fx.adapter.FmPageAdapter) pager.getAdapter()).getItem(index)) {
                return (T) f;
            }
        }
        throw new AssertionError("no page " + index);
    }

    protected static int count(RecyclerView recycler) {
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    /** Lays out the list and taps its item. */
    protected static void clickItem(RecyclerView recycler, int position) {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        holder.itemView.performClick();
        idle();
    }

    protected Intent nextStarted() {
        return shadowOf(BaseApplication.getAppContext() instanceof android.app.Application
                ? (android.app.Application) BaseApplication.getAppContext() : null).getNextStartedActivity();
    }

    protected static String startedClass(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Every visible text below a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
