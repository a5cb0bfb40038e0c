/*
 * Base for app tests: each test gets a fresh backend, a logged-out user and a cleared tap
 * throttle. The helpers drive the app's API, its lists, the clock and the screen, and callbacks
 * posted to the main looper run when waitUntil or idleFor idles it.
 */
package com.alnedex.topicer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alnedex.backend.BackendServer;
import com.alnedex.libsdk.api.Callback;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.SdkContext;
import com.alnedex.libsdk.config.SdkManager;
import com.alnedex.libsdk.model.UserResult;
import com.alnedex.topicer.common.UserManager;
import com.alnedex.util.ClickThrottle;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the backend stand-in for each test and points the app at it; waits for the app's
 * answers on the main looper.
 */
public abstract class AppTestSupport {
    protected BackendServer server;

    /** The port the backend listens on: any free one. */
    protected int port() {
        // 0 asks for any free port; a subclass overrides this to fix one.
        return 0;
    }

    @Before
    public void startBackend() throws Exception {
        // The app's API reaches this server because SdkContext.host is set to its url before any
        // request is made.
        server = BackendServer.start(port(), new File("stubs/seed"));
        SdkContext.host = server.url();
        // Logs out so that no user from an earlier test carries over into this one.
        UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
        // Observers of the screens of earlier tests go with them.
        SdkManager.release();
        forgetLastTap();
    }

    /**
     * ClickThrottle drops a second tap on the same view within two seconds of real time, across
     * tests too: a tap on another id clears it.
     */
    protected static void forgetLastTap() {
        // Recording a tap on -2 replaces the remembered view, so a test's first tap is not dropped
        // as a repeat of the last test's tap; the result is ignored.
        ClickThrottle.isRapidClick(-2);
    }

    @After
    public void stopBackend() {
        server.stop(); 
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; false after ten seconds. */
    protected static boolean waitUntil(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                return false;
            }
            // Idling runs what background work has posted to the main looper, such as API
            // callbacks, and the short sleep gives that work time to arrive.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return true;
    }

    /** A callback that keeps what it gets: the value, or "failed: " and the message. */
    protected static <T> Callback<T> keep(final AtomicReference<Object> into) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T response) {
                // A null answer is kept as "ok" so the reference still becomes non-null and a
                // waiting caller stops.
                into.set(response == null ? "ok" : response);
            }

            @Override
            public void onFailure(String errorMsg) {
                into.set("failed: " + errorMsg);
            }
        };
    }

    /** Registers a user through the app's API with the code the backend sent, and logs it in. */
    protected UserResult.User signUp(String phone, String nickname, String password) throws Exception {
        RemoteApi api = RemoteApi.getInstance(RuntimeEnvironment.getApplication());
        AtomicReference<Object> got = new AtomicReference<Object>();
        // The code is requested first so the server has one to hand back for this phone.
        api.getVerifyCode(keep(got), phone);
        waitUntil(() -> got.get() != null);
        // Cleared so the next wait sees the register answer and not the code's.
        got.set(null);
        api.registerUser(keep(got), phone, nickname, password, server.codeFor(phone));
        waitUntil(() -> got.get() != null);
        // If registration failed, got holds a "failed: " string and this cast throws; after a
        // timeout it is null, and so is the user.
        UserResult.User user = (UserResult.User) got.get();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), user);
        return user;
    }

    /** Publishes a text content to the topic through the app's API as the logged-in user. */
    protected static void publish(String topicId, String text, boolean agree) throws Exception {
        AtomicReference<Object> got = new AtomicReference<Object>();
        RemoteApi.getInstance(RuntimeEnvironment.getApplication()).publishContent(keep(got), text, agree ? "1" : "0",
                topicId, "0");
        // Waits only for "ok": a failure leaves the failed string in place, so the wait runs its
        // full ten seconds, and its result is ignored.
        waitUntil(() -> "ok".equals(got.get()));
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        // getDeclaredField looks only at the given class, so type must be the class that declares
        // the field, not a subclass of it.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** What a pull on the list does: its refresh listener runs. */
    protected static void pullToRefresh(UltimateRecyclerView list) throws Exception {
        ((SwipeRefreshLayout.OnRefreshListener) field(list.mSwipeRefreshLayout, SwipeRefreshLayout.class,
                "mListener")).onRefresh();
    }

    /** What scrolling to the list's end does: its load-more listener runs. */
    protected static void loadMore(UltimateRecyclerView list) throws Exception {
        // Passes the item count and the last position, as if the final row were showing; with no
        // items the position is -1.
        int count = list.getAdapter().getItemCount();
        ((UltimateRecyclerView.OnLoadMoreListener) field(list, UltimateRecyclerView.class, "onLoadMoreListener"))
                .loadMore(count, count - 1);
    }

    /** Lays the list out tall enough for its rows and gives the row at the adapter position. */
    protected static RecyclerView.ViewHolder rowAt(UltimateRecyclerView list, int position) {
        list.mRecyclerView.measure(0, 0);
        // A height of 4000 pixels lets rows far past a phone screen be laid out; a position still
        // not laid out gives null.
        list.mRecyclerView.layout(0, 0, 480, 4000);
        return list.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Moves the app's clock on, running what falls due. */
    protected static void idleFor(long millis) {
        // Advances the main looper's clock, so postDelayed work that falls due within millis runs
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the activity's window to target/screens/name.png. */
    protected static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth(), h = root.getHeight();
        // A window that was never laid out has zero size, so it is first measured and laid out at
        // a fixed 480 by 800.
        if (w == 0 || h == 0) {
            w = 480;
            h = 800;
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + name + ".png");
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }
}
