/*
 * Plain holder for one country's id, code and display name, with a getter and setter for each.
 * Nothing checks or converts the values, so any setter accepts null or an empty string.
 */
package au.com.pelriro.data.network.model.country;

/**
 * A country the shop serves, as the country list shows it.
 */
public class Country {
    private String countryId;
    private String countryCode;
    private String countryName;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
