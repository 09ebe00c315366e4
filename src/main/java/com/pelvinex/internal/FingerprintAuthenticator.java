package com.pelvinex.internal;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

/**
 * Whether the device can sign the user in with a fingerprint: it has the hardware and at least one
 * enrolled fingerprint, and the user has not turned it off.
 */
@RequiresApi(Build.VERSION_CODES.M)
final class FingerprintAuthenticator {
    private boolean authenticated;

    final boolean checkAvailability(Context context) {
        android.hardware.fingerprint.FingerprintManager manager = context == null ? null
                : context.getSystemService(android.hardware.fingerprint.FingerprintManager.class);
        authenticated = manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
        return authenticated;
    }

    final boolean isAuthenticated() {
        return authenticated;
    }

    final void updateState(boolean enabled) {
        authenticated = enabled;
    }

    final void reset() {
        authenticated = false;
    }
}
