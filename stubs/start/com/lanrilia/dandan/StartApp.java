package com.lanrilia.dandan;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): Robolectric is the phone. Starts the backend stand-in on 127.0.0.1, points
 * the app's backend roots at it, gives the phone a line number, a last known position and the permissions
 * that the one-tap sign-in and the tab host ask for, launches the manifest's MAIN/LAUNCHER activity through
 * its intent, lets the main looper run until the screen has loaded, prints its texts and writes a PNG
 * screenshot under target/screenshots/. Then taps the screen's (or its dialog's) first view that takes a
 * click, as a person would, and does the same for the screen that opens: boot page, one-tap sign-in page,
 * tab host with home shown.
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
        // the phone: its line number (the carrier's one-tap sign-in reads it), the permissions the user
        // grants, and a last known position next to the 萧山 store
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13800000000");
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(120.27);
        here.setLatitude(30.18);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // the launcher's screen, then each screen that a tap on the first view that takes one opens:
        // the boot page, the one-tap sign-in page (its dialog's login button), the tab host
        Intent next = launcher;
        for (int n = 1; next != null && n <= 3; n++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(cls, next).setup().get();
            View shown = show(screen, n + "-" + cls.getSimpleName());
            next = null;
            View tap = n < 3 ? clickable(shown) : null;
            if (tap != null) {
                tap.performClick();
                settle();
                next = shadowOf(screen).getNextStartedActivity();
            }
        }
    }

    /**
     * Lets the screen load, then prints and draws it with the dialog that shows on it, if any; returns
     * the dialog's window, else the screen's.
     */
    private static View show(Activity activity, String name) throws Exception {
        settle();
        View decor = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : decor;
        System.out.println("== screen " + name + " (" + activity.getClass().getName() + ")");
        print(decor);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (top != decor) {
            System.out.println("== its dialog");
            print(top);
            canvas.drawColor(0x99000000);
            canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        File out = new File("target/screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("== screenshot " + out.getAbsolutePath());
        return top;
    }

    /** Runs the main looper for a few seconds: answers of the backend arrive. */
    private static void settle() {
        long wallEnd = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < wallEnd) {
            shadowOf(Looper.getMainLooper()).idle();
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(50);
        }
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
