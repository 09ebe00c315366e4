/*
 * Stand-in for Fast Android Networking's ANError (com.amitshekhar.android:android-networking,
 * not served here): the failure a network call emits. Written from this project's callers only:
 * an answer with an error status keeps its HTTP code and body; a call that never got an answer
 * keeps the I/O failure as its cause (code 0).
 */
package com.androidnetworking.error;

public class ANError extends Exception {

    private int errorCode;
    private String errorBody;

    public ANError() {
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(String message, int errorCode, String errorBody) {
        super(message);
        this.errorCode = errorCode;
        this.errorBody = errorBody;
    }

    public ANError(Throwable cause) {
        super(cause.getMessage(), cause);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
