package com.pelvinex.internal;

import android.support.v4.util.ArrayMap;

/**
 * Creates the analytics map for a device info request by adding common and device information
 */
public final class RequestTypeMap extends CommonParams {

    /**
     * Uses the same short keys as CrashReportMap. Device params are added first, so these three
     * values override any device entry with the same key.
     */
    public static ArrayMap createRequestTypeMap () {
        ArrayMap<String, String> infoMap = new ArrayMap<>();
        CommonParams.addDeviceParams(infoMap);
        infoMap.put("TY", "REQUEST");
        infoMap.put("LL", "INFO");
        infoMap.put("E", "DEVICE_INFO");
        return infoMap;
    }

}
