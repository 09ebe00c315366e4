package com.pelvinex.internal;

/**
 * The wallet user's data that an intent returns for a signed-in user.
 */
public final class UserInfo {
    private UserData userData;

    public final UserData getUserData() {
        return userData;
    }
}
