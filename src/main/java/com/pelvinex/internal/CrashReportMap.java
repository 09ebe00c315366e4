/*
 * Builds the analytics map sent for a crash: device parameters from CommonParams, fixed type,
 * level and event values, the stack trace flattened to one line, and the user action cut to 50
 * characters.
 */
package com.pelvinex.internal;

import android.support.v4.util.ArrayMap;

public final class CrashReportMap extends CommonParams {
    public static ArrayMap createCrashReportMap (Throwable ex, String userAction) {
        ArrayMap amap = new ArrayMap<>();
        CommonParams.addDeviceParams(amap);
        amap.put("TY", "RESPONSE");
        amap.put("LL", "SEVERE");
        amap.put("E", "CRASH");
        // replace tabs and line breaks with single spaces
        String stackString = CheckoutUtils.getStackTraceString(ex);
        if (stackString == null) stackString = "";
        // Each run of tabs, newlines and carriage returns becomes one space, so "at a\n\tat b"
        // becomes "at a at b".
        String pattern = "[\\t\\n\\r]+";
        stackString = stackString.replaceAll(pattern, " ");
        amap.put("X", stackString);

        // the user action is limited to 50 characters
        if (userAction == null) userAction = "";
        userAction =   userAction.replaceAll(pattern, " ");
        if (userAction.length() >= 50) {
            userAction = userAction.substring(0, 50);
        }
        amap.put("ACTION_DURING_CRASH", userAction);

        return amap;
    }
}
