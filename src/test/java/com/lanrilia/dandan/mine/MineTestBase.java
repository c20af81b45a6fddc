package com.lanrilia.dandan.mine;

import android.os.Looper;
import android.view.View;

import com.lanrilia.dandan.AppTestBase;

import org.junit.Before;

import static org.robolectric.Shadows.shadowOf;

/**
 * The mine screens' tests: taps as a person makes them. ButterKnife's @OnClick drops a tap until the
 * main looper has run the "enabled again" message of the previous one (a static flag, which a test
 * that ended right after a tap leaves off), so each tap here lets the looper run a second after it; and
 * utils.AntiShake drops a second tap on the same view within 800 ms of the clock, which starts each
 * test where the last one started, so each test begins a second later.
 */
public abstract class MineTestBase extends AppTestBase {

    @Before
    public void clicksEnabled() throws Exception {
        java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Taps the view, then lets a second pass (as a person does between taps). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }
}
