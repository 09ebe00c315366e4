/*
 * Carries the newsletter choice together with the country and language it applies to, all fixed by
 * the constructor.
 */
package au.com.pelriro.data.network.model.gdpr.savereceivesales;

/**
 * Whether the customer wants the sales newsletter.
 */
public class SaveReceiveSalesRequest {
    public String countryID;
    public String languageID;
    /**
     * A primitive, so Gson always writes it as true or false and never leaves it out.
     */
    public boolean receiveSales;

    public SaveReceiveSalesRequest(String countryID, String languageID, boolean receiveSales) {
        this.countryID = countryID;
        this.languageID = languageID;
        this.receiveSales = receiveSales;
    }
}
