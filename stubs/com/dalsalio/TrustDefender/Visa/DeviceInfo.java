/*
 * Stand-in for the TrustDefender device-profiling library (not served here). A device-profiling
 * service is not rebuilt: this plain stand-in lets the project's code run, with the members it calls.
 */
package com.dalsalio.TrustDefender.Visa;

final class DeviceInfo {
    static final class Build {
        static final class Version {
            static final int sdkInt = android.os.Build.VERSION.SDK_INT;
        }

        /** The platform versions whose own TLS set-up needs the library's socket factory. */
        static final class VersionCodes {
            static final int customTlsFirst = android.os.Build.VERSION_CODES.JELLY_BEAN;
            static final int customTlsEnd = android.os.Build.VERSION_CODES.LOLLIPOP;
        }
    }
}
