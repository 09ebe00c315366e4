/*
 * Gson model for the Payments block, grouping one nested model per provider under its own JSON
 * key. Each nested object is null when its key is absent, so a caller must check it before reading
 * its flags.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payments {

    @SerializedName("BrainTree")
    @Expose
    private BrainTree brainTree;
    @SerializedName("Kount")
    @Expose
    private Kount kount;
    @SerializedName("MasterPass")
    @Expose
    private MasterPass masterPass;
    @SerializedName("PayPal")
    @Expose
    private PayPal payPal;
    /**
     * IPay is parsed but, unlike every other provider in this class, has no getter here.
     */
    @SerializedName("IPay")
    @Expose
    private IPay iPay;
    @SerializedName("AmExpress")
    @Expose
    private AmExpress amExpress;
    @SerializedName("MyPay")
    @Expose
    private MyPay myPay;
    @SerializedName("VisaCheckout")
    @Expose
    private VisaCheckout visaCheckout;

    public BrainTree getBrainTree() {
        return brainTree;
    }

    public Kount getKount() {
        return kount;
    }

    public MasterPass getMasterPass() {
        return masterPass;
    }

    public AmExpress getAmExpress() {
        return amExpress;
    }

    public PayPal getPayPal() {
        return payPal;
    }

    public MyPay getMyPay() {
        return myPay;
    }

    public VisaCheckout getVisaCheckout() {
        return visaCheckout;
    }
}
