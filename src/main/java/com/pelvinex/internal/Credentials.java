package com.pelvinex.internal;

/**
 * User name and password pair.
 */
public final class Credentials {

    /**
     * Describes the specific user name for user.
     */
    private String userName;

    /**
     * Describes the specific password for user.
     */
    private String password;

    /**
     * boolean flag, true once the user is marked as new
     */

    private boolean isNewUser;
    /**
     * Convenience constructor that allows setting all data fields at once.
     *
     * @param userName the user name input
     * @param password the password input
     */
    public Credentials(String userName, String password) {
        // isNewUser starts false. markNewUser is the only way to set it, and nothing here clears
        // it again.
        this.userName = userName;
        this.password = password;
    }

    public final String getUserName() {
        return userName;
    }

    public final String getPassword() {
        return password;
    }

    public final boolean isNewUser() {
        return this.isNewUser;
    }

    public final void markNewUser() {
        this.isNewUser = true;
    }
}
