package com.lanrilia.dandan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilia.dandan.backend.BackendServer;
import com.lanrilia.dandan.service.HttpServiceClientImg;
import com.lanrilia.dandan.service.HttpServiceClientJava;
import com.lanrilia.dandan.views.mine.GiftBagAActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the phone. Starts the backend stand-in on 127.0.0.1, points
 * the app's backend roots at it, launches the manifest's MAIN/LAUNCHER activity through its intent, lets
 * the main looper run until the screen has loaded, prints its texts and writes a PNG screenshot under
 * target/screenshots/. Then taps the screen's first view that takes a click, as a person would, and does the
 * same for the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowSandboxAuthority.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.shared();
        HttpServiceClientJava.URLRoot = backend.root();
        HttpServiceClientImg.URLRoot = backend.root();
        GiftBagAActivity.qiniuZone = backend.qiniuZone();
        System.out.println("backend stand-in at " + backend.root());
        // the phone lets the app read its position, and its last known one is next to the 萧山 store
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        android.location.Location here = new android.location.Location(android.location.LocationManager.NETWORK_PROVIDER);
        here.setLongitude(120.27);
        here.setLatitude(30.18);
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, here);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(found.get(0).activityInfo.name);
        Activity first = Robolectric.buildActivity(cls, launcher).setup().get();
        show(first, "1-" + cls.getSimpleName());

        View tap = clickable(first.getWindow().getDecorView());
        if (tap != null) {
            tap.performClick();
        }
        Intent next = shadowOf(first).getNextStartedActivity();
        if (next != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            show(Robolectric.buildActivity(nextCls, next).setup().get(), "2-" + nextCls.getSimpleName());
        }
    }

    /** Runs the main looper for a few seconds (answers of the backend arrive), then prints and draws the screen. */
    private static void show(Activity activity, String name) throws Exception {
        long wallEnd = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < wallEnd) {
            shadowOf(Looper.getMainLooper()).idle();
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen " + name + " (" + activity.getClass().getName() + ")");
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot " + out.getAbsolutePath());
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
