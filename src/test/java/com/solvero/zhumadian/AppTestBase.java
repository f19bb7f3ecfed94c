/*
 * Shared Robolectric harness for screen tests. Each test starts the stub backend first, then opens
 * MainActivity or a host screen, drives its views, and checks which screen was launched next.
 * waitFor polls a condition while draining the main looper, up to 15 seconds, for results that are
 * not ready at once. Helpers that read activity need startApp or host to have run; the static ones
 * work on any view or on the application's record of started screens.
 */
package com.solvero.zhumadian;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solvero.zhumadian.base.MVPFragment;
import com.solvero.zhumadian.base.NetPresenter;
import com.solvero.zhumadian.base.db.UserDBManager;
import com.solvero.zhumadian.home.activity.IntelligentServiceActivity;
import com.solvero.zhumadian.stubserver.StubServer;
import com.solvero.zhumadian.tourism.SpUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stub backend and the app's screens as the app joins them, and waits for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set by startApp or host; page and click read it and fail on null before either has run.
     */
    protected AppCompatActivity activity;

    @Before
    public void startBackend() {
        StubServer.start();
    }

    /** A later start: the privacy dialogs were agreed to before. */
    protected MainActivity startApp() {
        // Setting first_in before the screen is built skips the privacy dialogs; HomeFragmentTest
        // leaves it unset to see them.
        SpUtil.setParam("first_in", true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (MainActivity) activity;
    }

    /** Shows page {@code index} of MainActivity and returns its fragment. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T page(int index) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // No smooth scroll, so the page is selected at once; idle then runs the posted fragment
        // work.
        pager.setCurrentItem(index, false);
        idle();
        return (T) ((com.solvero.zhumadian.home.fx.adapter.FmPageAdapter) pager.getAdapter()).getItem(index);
    }

    /** Hosts one fragment alone in a plain screen of the app. */
    protected <T extends Fragment> T host(T fragment) {
        SpUtil.setParam("first_in", true);
        activity = Robolectric.buildActivity(IntelligentServiceActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    protected static NetPresenter presenter(MVPFragment<?, ?> fragment) throws Exception {
        // The presenter field is private to MVPFragment, so reflection reads it; the cast requires
        // a NetPresenter.
        Field field = MVPFragment.class.getDeclaredField("mPresenter");
        field.setAccessible(true);
        return (NetPresenter) field.get(fragment);
    }

    /** Leaves a user row as a sign-in would. */
    protected static void signIn(long userId, String account) {
        // The token is built from the id, so user 7 gets token-7.
        UserDBManager.getInstance(RuntimeEnvironment.getApplication()).saveUser(userId, account, "token-" + userId);
    }

    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, because the condition can depend on work that does not run on the
        // paused main looper.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each pass drains the main looper so posted callbacks run, then sleeps 20 ms before
            // checking again.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more drain after success lets work posted along with the awaited result finish.
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int count(RecyclerView recycler) {
        return recycler.getAdapter() == null ? 0 : recycler.getAdapter().getItemCount();
    }

    /** Lays the list out and returns the view of one item. */
    protected static View item(RecyclerView recycler, int position) {
        // A fixed 1080 by 6000 pixel layout creates holders for the visible items. A position that
        // does not fit still has no holder, and the call below then throws a NullPointerException.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 6000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void clickItem(RecyclerView recycler, int position) {
        item(recycler, position).performClick();
        idle();
    }

    protected void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Asserts that the next screen started is {@code screen} and returns its intent. */
    protected static Intent assertStarted(Class<?> screen) {
        Intent intent = nextStarted();
        // Class names are compared, with null when nothing started, so a missing launch fails as
        // an assertion instead of a crash.
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Every visible text below a view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view drops its whole subtree, empty texts are skipped, and the order is
        // depth-first with a parent before its children.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(text(view));
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
