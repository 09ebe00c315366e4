/*
 * A serializable record of the user: username, first and last name, notification email, language,
 * country, and whether to remember the user. FlowData creates one per session instance and sets
 * the remember flag from stored preferences.
 */
package com.pelvinex.internal;

import java.io.Serializable;

public class VmeUser implements Serializable
{
    public static final String TAG = VmeUser.class.getSimpleName();
    
    private String mUsername;

    private String mFirstName;
    private String mLastName;
    /**
     * Defaults to ENGLISH. The other fields stay null or false until set.
     */
    private Language mLanguage = Language.ENGLISH;
    private RegionInfo mCountry;
    private String mNotificationsEmailAddress;
    private boolean mRememberThisUser;

    public String getUsername()
    {
        return mUsername;
    }

    public void setUsername(String username)
    {
        this.mUsername = username;
    }

    public String getNotificationsEmailAddress()
    {
        return mNotificationsEmailAddress;
    }

    public void setNotificationsEmailAddress(String notificationsEmailAddress)
    {
        this.mNotificationsEmailAddress = notificationsEmailAddress;
    }

    public boolean isRememberThisUser()
    {
        return mRememberThisUser;
    }

    public void setRememberThisUser(boolean rememberThisUser)
    {
        this.mRememberThisUser = rememberThisUser;
    }

    /**
     * Returns only the username, which is null until setUsername runs.
     */
    @Override
    public String toString()
    {
        return mUsername;
    }

    public void setFirstName(String firstName) {
        this.mFirstName = firstName;
    }

    public String getFirstName()
    {
        return mFirstName;
    }

    public void setLastName(String lastName) {
        this.mLastName = lastName;
    }

    public String getLastName()
    {
        return mLastName;
    }
}
