/*
 * Extends UserProfile with email, phone, password, user ID and tax ID strings. Each setter stores
 * the given reference unchanged, and only email and password can be read back through getters
 * here.
 */
package com.pelvinex.internal;

/**
 * Account details.
 */
public final class AccountDetails extends UserProfile {
    /**
     * Primary email address.
     */
    private String emailAddress;

    /**
     * Phone number.
     */
    private String phoneNumber;

    /**
     * Password
     */
    private String password;

    /**
     * User ID
     */
    private String id;

    /**
     * Tax ID
     */
    private String taxId;

    public final String getEmailAddress() {
        return emailAddress;
    }

    public final void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * The parameter is named phone, but the value lands in phoneNumber. Null and empty strings are
     * stored without checks.
     */
    public final void setPhoneNumber(String phone) {
        this.phoneNumber = phone;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        this.password = password;
    }

    public final void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
