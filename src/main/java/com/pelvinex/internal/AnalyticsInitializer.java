/*
 * Initializes the Facebook SDK and an app events logger through reflection, so this code compiles
 * and runs whether or not those classes are present. initFacebookSdk first checks cookie consent,
 * then calls FacebookSdk.sdkInitialize with the application context of VisaActivity, and finally
 * passes a logger class name to initLogger. initLogger keeps the created logger in the enum's
 * single instance.
 */
package com.pelvinex.internal;

import android.content.Context;

import com.pelvinex.checkout.VisaActivity;

import java.lang.reflect.InvocationTargetException;

public enum AnalyticsInitializer {
    INSTANCE;

    /**
     * Static guard that lets initLogger create the logger at most once; every failure path leaves
     * it false, so a later initFacebookSdk call tries again.
     */
    private static boolean loggerLoaded = false;
    private final String tag = AnalyticsInitializer.class.getSimpleName();
    private Object logger = null;

    public final void initFacebookSdk() {
        PreferenceStore preferences = PreferenceStore.getInstance();
        // Consent defaults to true, so initialization also runs when the preference was never
        // stored.
        if (preferences.getBoolean("vco_cookie_policy_consent", true)) {
            ClassLoader classLoader = getClass().getClassLoader();
            try {
                classLoader.loadClass("com.facebook.FacebookSdk").getMethod("sdkInitialize", Context.class).invoke(null, VisaActivity.getInstance().getApplicationContext());
                initLogger("com.facebook.appevents.AppEventsLogger");
            } catch (ClassNotFoundException e) {
                // When FacebookSdk cannot be loaded, the logger class is looked up under
                // com.facebook rather than com.facebook.appevents.
                initLogger("com.facebook.AppEventsLogger");
            } catch (IllegalArgumentException e) {
                //Do nothing
            } catch (NoSuchMethodException e) {
                e.getMessage();
            } catch (InvocationTargetException e) {
                e.getMessage();
            } catch (IllegalAccessException e) {
                e.getMessage();
            }
        }
    }

    private void initLogger(String loggerClass) {
        if (!loggerLoaded) {
            ClassLoader classLoader = getClass().getClassLoader();
            try {
                Class clazz = classLoader.loadClass(loggerClass);
                // newLogger is static, hence the null target; the result is kept as Object because
                // the logger type is only known at run time.
                logger = clazz.getMethod("newLogger", Context.class).invoke(null, VisaActivity.getInstance().getApplicationContext());
                loggerLoaded = true;
            } catch (ClassNotFoundException e) {
                loggerLoaded = false;
            } catch (IllegalArgumentException e) {
                loggerLoaded = false;
            } catch (NoSuchMethodException e) {
                e.getMessage();
                loggerLoaded = false;
            } catch (InvocationTargetException e) {
                e.getMessage();
                loggerLoaded = false;
            } catch (IllegalAccessException e) {
                e.getMessage();
                loggerLoaded = false;
            }
        }
    }
}
