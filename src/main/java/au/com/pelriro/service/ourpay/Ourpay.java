/*
 * Holds one pay-later option as plain state filled by setters. It keeps the OurpayState flags,
 * whether the option is available, an error code, the message and terms keys chosen for the view,
 * the amount, the plan's amount and instalment limits, and the texts shown. The amount arrives as
 * text and is stored parsed. The error code is kept in the field named message and read back
 * through getErrorCode.
 */
package au.com.pelriro.service.ourpay;

/**
 * The pay-later option of an item or an order: its state flags (OurpayState), the plan's limits
 * and what the view shows of it.
 */
public class Ourpay {
    /**
     * Flags from OurpayState, combined in one int.
     */
    private int state;
    private boolean available;
    // The error code the server or the presenter gives; OurpayStateManager picks the message key
    // from it.
    private String message;
    private String messageKey;
    private String termsKey;
    private double amount;
    /**
     * Bounds of the plan, set as numbers, unlike the amount.
     */
    private double minAmount;
    private double maxAmount;
    private int minInstalments;
    private int maxInstalments;
    private String label;
    private String title;
    private String link;
    private String currency;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Returns the message field, so this gives back whatever setMessage stored.
     */
    public String getErrorCode() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessageKey() {
        return messageKey;
    }

    public void setMessageKey(String messageKey) {
        this.messageKey = messageKey;
    }

    /**
     * Returns the key that setTermsKey stored.
     */
    public String getTerms() {
        return termsKey;
    }

    public void setTermsKey(String termsKey) {
        this.termsKey = termsKey;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * The item's price as the server sends it, e.g. "49.95".
     */
    public void setAmount(String amount) {
        // Double.parseDouble turns "49.95" into 49.95. A null argument throws NullPointerException
        // and non-numeric text throws NumberFormatException; either way the old amount stays in
        // place.
        this.amount = Double.parseDouble(amount);
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinInstalments(int minInstalments) {
        this.minInstalments = minInstalments;
    }

    public int getMaxInstalments() {
        return maxInstalments;
    }

    public void setMaxInstalments(int maxInstalments) {
        this.maxInstalments = maxInstalments;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
