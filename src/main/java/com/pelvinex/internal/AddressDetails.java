/*
 * Holds the parts of a postal address as strings and exposes six of them through read-only
 * getters. Nothing in the class assigns any field, so each getter returns null unless code outside
 * the class fills the field.
 */
package com.pelvinex.internal;

public final class AddressDetails {

    /**
     * All nine fields are private and non-final. postalCode, colony and county have no getter in
     * this class.
     */
    private String municipality;
    private String streetName;
    private String city;
    private String stateProvinceCode;
    private String neighborhood;
    private String postalCode;
    private String colony;
    private String additionalLocation;
    private String county;

    /**
     * @return the municipality
     */
    public final String getMunicipality() {
        return municipality;
    }

    /**
     * @return the streetName
     */
    public final String getStreetName() {
        return streetName;
    }

    /**
     * @return the city
     */
    public final String getCity() {
        return city;
    }

    /**
     * @return the stateProvinceCode
     */
    public final String getStateProvinceCode() {
        return stateProvinceCode;
    }

    /**
     * @return the neighborhood
     */
    public final String getNeighborhood() {
        return neighborhood;
    }

    /**
     * @return the additionalLocation
     */
    public final String getAdditionalLocation() {
        return additionalLocation;
    }
}
