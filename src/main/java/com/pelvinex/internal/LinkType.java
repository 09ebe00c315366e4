/*
 * Defines string keys for link targets: sign-in, sign in as a new user, terms, privacy, cookies,
 * sign-up and mobile. The class extends BusEvent.
 */
package com.pelvinex.internal;

public class LinkType extends BusEvent
{
    public static final String     SIGNING_IN              = "signin";
    public static final String     SIGN_IN_AS_A_NEW_USER   = "signinasanewuser";
    public static final String     TERMS                   = "terms";
    public static final String     PRIVACY                 = "privacy";
    public static final String     COOKIES                 = "cookies";
    /**
     * The value is "signup", not the constant's name lowercased.
     */
    public static final String     NEW_CUSTOMER            = "signup";
    public static final String     MOBILE                  = "mobile";

    private String                 name;
}
