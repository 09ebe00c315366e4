package com.pelvinex.internal;

/**
 * Contain all the user profile specific data like first name, last name etc.
 */
public class UserProfile {

    /**
     * First name.
     */
    private String firstName;

    /**
     * Middle name.
     */
    private String middleName;

    /**
     * Last name.
     */
    private String lastName;

    /**
     * Suffix name.
     */
    private String suffixName;

    /**
     * Default shipping address ID.
     */
    private String defaultShippingAddressId;

    /**
     * Default time zone.
     */
    private String defaultTimezone;

    /**
     * Default payment instrument ID.
     */
    private String defaultPaymentInstrumentId;

    /**
     * The user’s language preferences.
     */
    private String languageCode;

    /**
     * The user’s locale preferences.
     */
    private String countryCode;

    /**
     * Enrollment indicator.
     */
    private String enrollmentIndicator;

    /**
     * User role.
     */
    private UserRole role;

    /**
     * Streamline enrollment.
     */
    private String streamLineEnrollment;

    /**
     * Describes the status reason code of the user.
     */
    private String userStatusReasonCode;

    /**
     * Only names, country, language and role have setters, and no field has a getter here. The
     * remaining fields are never assigned in this class.
     */
    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }


    public final void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public final void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public final void setRole(UserRole role) {
        this.role = role;
    }
}
