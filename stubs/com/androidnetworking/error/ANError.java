/*
 * Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking,
 * not served here): the failure a network call emits. Written from this project's callers only.
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    public ANError() {
    }

    public ANError(String message) {
        super(message);
    }
}
