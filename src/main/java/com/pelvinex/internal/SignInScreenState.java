package com.pelvinex.internal;

/**
 * Whether the sign-in screen has been shown in this checkout.
 */
final class SignInScreenState {
    private static SignInScreenState instance;
    private boolean active;

    static SignInScreenState getInstance() {
        if (instance == null) {
            instance = new SignInScreenState();
        }
        return instance;
    }

    void setActive(boolean active) {
        this.active = active;
    }
}
