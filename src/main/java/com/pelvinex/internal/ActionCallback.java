/*
 * Two hooks, called when a sign-in action starts and when it finishes.
 */
package com.pelvinex.internal;

public interface ActionCallback {
     void onSignInStarted();

     void onSignInFinished();
}
