package com.pelvinex.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder for (requested) device information attachments
 */
public class DeviceInfo {

    private static final String TAG = DeviceInfo.class.getSimpleName();
    /**
     * Name of application.
     */
    public String appName;
    /**
     * Version of the application.
     */
    public String appVersion;
    /**
     * platform on which the application exists.
     */
    public String appHost;
    /**
     * Android version codename.
     */
    public String appHostName;
    /**
     * Android API level.
     */
    public int appHostVersion;
    /**
     * The manufacturer of the product/hardware.
     */
    public String appHostManufacturer;
    /**
     * the end-user-visible name for the end product.
     */
    public String deviceNameModel;
    /**
     * the SDK version as <major>.<minor>.<release>.
     */
    public String visaSdkVersion;

    /**
     * Attributes.
     */
    public List<DeviceAttribute> attributes;

    /**
     * Build values are read even when context is null. App name, version and attributes are filled
     * only with a context, so attributes stays null without one.
     */
    public DeviceInfo(Context context) {
        this.appHost = "android";
        this.appHostName = Build.VERSION.CODENAME;
        this.appHostVersion = Build.VERSION.SDK_INT;
        this.appHostManufacturer = Build.MANUFACTURER;
        this.deviceNameModel = Build.MODEL;
        this.visaSdkVersion = "5.5.2";

        if (context != null) {
            appName = context.getPackageName();
            try {
                appVersion = context.getPackageManager().getPackageInfo(appName, 0).versionName;
            } catch (PackageManager.NameNotFoundException nfe) {
                // Fall back to the SDK version string
                appVersion = "5.5.2";
            }

            String deviceimei = null;
            // The IMEI is read only when this package holds READ_PHONE_STATE. Otherwise its
            // attribute is still added, with a null value.
            if (this.hasPermission(context, android.Manifest.permission.READ_PHONE_STATE)) {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceimei = telephonyManager.getDeviceId();
            }
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            List<DeviceAttribute> list = new ArrayList<DeviceAttribute>();
            // All three attributes are always present, in the order serial, androidID, IMEI, even
            // when a value is null.
            list.add(new DeviceAttribute("serial", Build.SERIAL));
            list.add(new DeviceAttribute("androidID", androidId));
            list.add(new DeviceAttribute("IMEI", deviceimei));
            attributes = list;
        }
    }

    private boolean hasPermission(Context context, String permission) {
        // Checks the grant for this app's own package name.
        int res = context.getPackageManager().checkPermission(permission, context.getPackageName());
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Attribute component (key-value pair).
     */
    public final class DeviceAttribute {
        /**
         * Key.
         */
        public String key;
        /**
         * Value.
         */
        public String value;

        /**
         * Constructor - creates the key-value pair.
         */
        public DeviceAttribute(String key, String value) {
            // Non-static inner class, so creating one needs an enclosing DeviceInfo, as the
            // constructor above does.
            this.key = key;
            this.value = value;
        }
    }
}
