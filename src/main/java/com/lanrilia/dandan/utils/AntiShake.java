/*
 * Filters repeated clicks by keeping the last view id and click time in static fields shared by
 * every caller. check is synchronized, so two threads cannot interleave reading and updating that
 * state.
 */
package com.lanrilia.dandan.utils;

import android.os.SystemClock;

/**
 * 防抖：同一个控件在短时间内的重复点击只处理第一次
 */
public class AntiShake {

    /** 两次点击的最小间隔（毫秒） */
    private static final long INTERVAL = 800;

    private static int lastId = -1;
    private static long lastTime = 0;

    /**
     * @return true 表示这是对同一控件的重复点击，调用方应丢弃本次点击
     */
    public static synchronized boolean check(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // A click counts as a repeat only for the same id within 800 ms. Clicks on id 5 at 1000
        // and 1500 give true; clicks at 1000 and 1900 give false.
        boolean repeat = viewId == lastId && now >= lastTime && now - lastTime < INTERVAL;
        // The state is updated on every call, including a repeat. Steady clicks 500 ms apart
        // therefore keep being rejected.
        lastId = viewId;
        lastTime = now;
        return repeat;
    }
}
