/*
 * Starts device profiling through the profiling library and records the resulting session id in
 * ConfigManager. startProfiling runs only on API 9 (Gingerbread) or later and accepts an
 * initialization status of THM_OK or THM_Already_Initialised. It then starts profiling with a
 * session id from getProfilingSessionId and a ProfilingEndListener. VisaCheckoutCore step 3 is set
 * to true at once when the start returns THM_OK, and again from the listener when profiling ends.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.dalsalio.TrustDefender.Visa.Config;
import com.dalsalio.TrustDefender.Visa.EndNotifier;
import com.dalsalio.TrustDefender.Visa.ProfilingOptions;
import com.dalsalio.TrustDefender.Visa.ProfilingResult;
import com.dalsalio.TrustDefender.Visa.THMStatusCode;
import com.dalsalio.TrustDefender.Visa.TrustDefender;

import java.security.SecureRandom;

public class DalsaLioProfiler {
    private static final String TAG = DalsaLioProfiler.class.getSimpleName();
    private final int retries = 3;
    private final int randomLength = 128;
    private final String host = "thm.checkout.example";
    private int maxLength = 100;

    public final void startProfiling(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            Config config = new Config().a(context).b("YOUR_ORG_ID").a(host).a(retries).a(true);
            THMStatusCode status = TrustDefender.a().a(config);
            // An already initialized library is accepted, so calling startProfiling more than once
            // still goes on to start profiling.
            if (status == THMStatusCode.THM_OK || status == THMStatusCode.THM_Already_Initialised) {
                status.a();
                ProfilingOptions profilingOptions = new ProfilingOptions().a(getProfilingSessionId()).a(new ProfilingEndListener());
                THMStatusCode profilingStatus = TrustDefender.a().a(profilingOptions);
                if (profilingStatus == THMStatusCode.THM_OK) {
                    ConfigManager.getInstance().setThmId(getProfilingSessionId());
                    VisaCheckoutCore.getInstance().setStep(3, true);
                } else if (TrustDefender.a().b().b() == THMStatusCode.THM_NotYet) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Profiling error occured::").append(TrustDefender.a().b().b());
                }
            } else {
                status.a();
            }
        }
    }

    /**
     * Prefers the id the library reports and falls back to a random one when there is none or it
     * is empty.
     */
    private static String getProfilingSessionId() {
        String sessionId = null;
        if (TrustDefender.a().b() != null) {
            sessionId = TrustDefender.a().b().a();
        }

        if (TextUtils.isEmpty(sessionId)) {
            sessionId = generateFallbackId();
        }
        return sessionId;
    }

    /**
     * 128 random bytes encode to 172 Base64 characters plus line breaks; removing everything but
     * letters and digits usually leaves more than 100, so the id is cut to 100 characters.
     */
    private static String generateFallbackId() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] randomBytes = new byte[128];
        secureRandom.nextBytes(randomBytes);
        String random = new String(Base64.encode(randomBytes, Base64.DEFAULT));
        random = random.replaceAll("[^A-Za-z0-9]", "");
        if (random.length() > 100) {
            random = random.substring(0, 100);
        }
        return random;
    }

    private final class ProfilingEndListener implements EndNotifier {
        private DalsaLioProfiler owner;

        private ProfilingEndListener() {
            owner = DalsaLioProfiler.this;
        }

        @Override
        public final void a(ProfilingResult result) {
                result.b();
                if (result.b() == THMStatusCode.THM_OK) {
                    ConfigManager.getInstance().setThmId(result.a());
                }
            VisaCheckoutCore.getInstance().setStep(3, true);
            TrustDefender.a().a(0);
        }
    }
}
