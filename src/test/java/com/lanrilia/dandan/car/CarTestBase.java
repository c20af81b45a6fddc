package com.lanrilia.dandan.car;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrilia.dandan.AppTestBase;



import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the car and store tests: list rows, taps by text, pulls. */
abstract class CarTestBase extends AppTestBase {

    /** The phone's last known position: next to the 萧山 store. */
    static void standInXiaoshan() {
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(120.27);
        here.setLatitude(30.18);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
    }

    /** Lays the list out in full so that each row has its view. */
    static RecyclerView laidOut(View list) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    /** The text of view textId in each row of the list. */
    static List<String> column(View list, int textId) {
        RecyclerView rv = laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(textId)).getText().toString());
        }
        return out;
    }

    static View row(View list, int pos) {
        return laidOut(list).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Does action, then waits until the list's adapter reports new data (the backend's answer came). */
    static void answered(View list, Runnable action) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        boolean[] changed = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        };
        adapter.registerAdapterDataObserver(observer);
        action.run();
        waitFor(() -> changed[0]);
        adapter.unregisterAdapterDataObserver(observer);
    }

    /** Taps the nth (from 0) view under root whose text is text. */
    static void tapText(View root, String text, int nth) {
        List<View> found = new ArrayList<>();
        find(root, text, found);
        found.get(nth).performClick();
    }

    private static void find(View v, String text, List<View> out) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /** A finger drag on the view from fromY to toY, then let go. */
    static void pull(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /**
     * A tap on a view that ButterKnife joined: its click filter drops every tap until the main
     * looper has run its "enabled again" message (a static flag that outlives a test), so it is
     * set again first.
     */
    static void click(View v) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }
}
