package com.lanrilia.dandan;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.lanrilia.dandan.backend.BackendServer;
import com.lanrilia.dandan.service.HttpServiceClientImg;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.utils.HelpUtils;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend stand-in runs once per JVM on 127.0.0.1, is reset to its seed
 * before each test, and the app's backend roots and its Qiniu upload zone point at it; the app starts logged out.
 * The phone lets the app read its position, and knows none until a test sets one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSandboxAuthority.class)
public abstract class AppTestBase {

    protected BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.shared();
        backend.reset();
        setService(backend.root());
        HttpServiceClientImg.URLRoot = backend.root();
        GiftBagAActivity.qiniuZone = backend.qiniuZone();
        context().getSharedPreferences("userinfo", Context.MODE_PRIVATE).edit().clear().commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** ButterKnife's click filter is a static flag that a test ending right after a tap leaves off. */
    @Before
    public void clicksEnabled() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void answersFlowAgain() {
        RxJavaPlugins.reset();
    }

    /** Holds the app's calls (its Schedulers.io() work) until the returned scheduler's triggerActions(): answers that come late. */
    protected static TestScheduler holdAnswers() {
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(io -> held);
        return held;
    }

    /** What a pull on a list screen's refresh layout calls: refresh() pulled down, loadMore() pulled up. */
    protected static BaseRefreshListener pull(Activity screen) {
        return (BaseRefreshListener) field(screen.findViewById(R.id.activity_scrollview), "listener");
    }

    /** Pulls the list down to refresh and, before page 1 is answered, up for more; then both are answered, in that order. */
    protected static void refreshThenLoadMore(Activity screen) {
        TestScheduler held = holdAnswers();
        pull(screen).refresh();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        pull(screen).loadMore();
        held.triggerActions();
        ShadowLooper.idleMainLooper();
    }

    /** From now on, until the test ends, collects what the app's answer handlers throw (the app would crash on it). */
    protected static List<Throwable> crashes() {
        List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        return crashes;
    }

    /** A field that the object shows nowhere (a screen's page or uploaded file's URL, the backend stand-in's records). */
    protected static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The backend can't be reached from now on (until the next test): the app's calls fail as without a network. */
    protected static void networkDown() throws Exception {
        java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        closed.close();
        setService("http://127.0.0.1:" + closed.getLocalPort() + "/");
    }

    /** Points the app's backend service at root (the service is built once, so it is built again). */
    protected static void setService(String root) {
        try {
            java.lang.reflect.Field service = HttpServiceClientJava.class.getDeclaredField("mPSService");
            service.setAccessible(true);
            service.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        HttpServiceClientJava.URLRoot = root;
        HttpServiceClientJava.getInstance();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs in through the app's own service calls (SMS code from the stand-in) and stores the session as LoginVerActivity does. */
    protected String login(String phone) {
        HttpServiceClientJava.getInstance().sendVerifyCode("test").blockingFirst();
        String token = HttpServiceClientJava.getInstance().login(phone, backend.lastVerifyCode()).blockingFirst().getData();
        HelpUtils.setValue("userinfo", "iflogin", "1", context());
        HelpUtils.setValue("userinfo", "token", token, context());
        HelpUtils.setValue("userinfo", "username", phone, context());
        return token;
    }

    /** Starts an activity by its intent and runs it to resumed. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent == null ? new Intent(context(), cls) : intent.setClass(context(), cls)).setup().get();
    }

    /** Waits (idling the main looper) until the condition holds: for answers of the backend. */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        MainLooperWait.until(condition, 10000);
    }

    /** The activity that the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every visible text under the view, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The text of the activity's TextView with the id. */
    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first visible view under root whose text is the given one. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
