package com.prireto.fc;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.prireto.fc.activity.LoginActivity;
import com.prireto.fc.activity.MainActivity;
import com.prireto.fc.http.error.ApiException;
import com.prireto.fc.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app in Robolectric against the server stand-in, started once per JVM and reset per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String PHONE = "13800138000";
    public static final String PASSWORD = "123456";
    protected StubServer server;

    @Before
    public void startServer() {
        // The port comes from the app's base URL, so the app's requests reach this server.
        server = StubServer.start(Uri.parse(app().getString(R.string.server_base_url)).getPort());
        // Resetting each test keeps one test's registrations and codes out of the next.
        server.reset();
        // Draining the queue keeps nextStarted from returning a screen started before this test.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // a screen that an earlier test's late answer started
        }
    }

    /** Lets the answers to the requests still in flight arrive in this test, not the next one. */
    @After
    public void settle() throws InterruptedException {
        // This gives about 200 ms of looper time and 300 ms of wall time in all.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(30);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, its clock keeping pace, until the condition holds: responses arrive on
     * other threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        // A condition that never holds fails the test after 10 s of wall time instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // The looper clock moves 20 ms for each 20 ms of sleep, so main-thread timers fire
            // roughly in step with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A last idle runs whatever the awaited event posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives the requests a screen sent as it opened half a second to answer, as a user looks before acting. */
    public static void letRepliesArrive() {
        long end = System.currentTimeMillis() + 500;
        // The time is wall-clock time, and the looper keeps running meanwhile.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The screen that the activity started last, waiting for it if a response must come first. */
    public static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the queue, so the array keeps the one the
        // lambda polled.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that {@code from} started, checking that it is {@code screen}. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        // Comparing class names fails at once when the flow goes to another screen.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        View view = root.findViewById(id);
        // A missing view fails here and not as a NullPointerException on the click.
        assertNotNull(view);
        view.performClick();
        // This runs what the click posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static MainActivity logIn() {
        return logIn(PHONE, PASSWORD);
    }

    /** Logs in through the log-in screen, as a user would, and opens the main screen it leads to. */
    public static MainActivity logIn(String phone, String password) {
        return logIn(open(LoginActivity.class, new Intent(app(), LoginActivity.class)), phone, password);
    }

    public static MainActivity logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, password);
        click(root(login), R.id.tv_login);
        return follow(login, MainActivity.class);
    }

    public static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(root(screen), id);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static RecyclerView list(View page) {
        return page.findViewById(R.id.recyclerview);
    }

    /** Drags the refresh layout as a finger would: up at the end of its list for more, down at its top to refresh. */
    public static void pull(View refreshLayout, boolean up) {
        RecyclerView list = (RecyclerView) ((ViewGroup) refreshLayout).getChildAt(0);
        // The list must already be at its end, or the drag would scroll the list instead of
        // pulling the layout.
        list.scrollToPosition(up ? list.getAdapter().getItemCount() - 1 : 0);
        waitFor(() -> !list.canScrollVertically(up ? 1 : -1));
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f, y = refreshLayout.getHeight() / 2f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Events are 20 ms apart, and for a pull up y moves by 0, -150, -300 and -300, so the
            // finger ends 300 px from where it started.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, y + (up ? -150 : 150) * Math.min(i, 2), 0);
            refreshLayout.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Pulls the screen's or page's list up past its end, as a user loads the next page. */
    public static void pullUp(View root) {
        pull(root.findViewById(R.id.refreshlayout), true);
    }

    /**
     * Makes the page's next load-more fail, and waits until the failure has arrived. The screen's
     * other answers come first: the error message is kept only while the last answer is a failure.
     */
    void failLoadMore(View page, String path) {
        letRepliesArrive();
        // Clearing the message lets the wait see only this failure.
        ApiException.getInstance().setError_msg(null);
        server.failNext(path);
        pullUp(page);
        waitFor(() -> "程序出现错误".equals(ApiException.getInstance().getError_msg()));
    }

    public static List<String> texts(View root) {
        return texts(root, new ArrayList<>());
    }

    public static List<String> texts(View root, List<String> out) {
        // Hidden and empty TextViews are listed too.
        if (root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), out);
        }
        return out;
    }

    /**
     * The list row at an adapter position, scrolled into view where a user could scroll the list. A
     * question pager that only its screen moves is not scrolled: the row must already be shown.
     */
    public static View row(RecyclerView list, int position) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (manager.canScrollVertically() || manager.canScrollHorizontally()) list.scrollToPosition(position);
        // The holder exists only after the layout pass that follows the scroll.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
