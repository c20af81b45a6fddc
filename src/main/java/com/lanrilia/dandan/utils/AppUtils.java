/*
 * Tells whether an app with the given package name is installed, by asking the package manager for
 * that package's info.
 */
package com.lanrilia.dandan.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用相关工具
 */
public class AppUtils {

    /**
     * 手机上是否安装了包名为 packageName 的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            // Any lookup that returns counts as installed. Only NameNotFoundException maps to
            // false; other exceptions propagate to the caller.
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
