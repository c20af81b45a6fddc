/*
 * Declares the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.lanrilia.dandan;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.lanrilia.dandan.permission.JPUSH_MESSAGE";
    }
}
