/*
 * Root Gson model of the app settings payload, holding one nested block per settings area under
 * its JSON key. Only Payments, Search and Access have getters. Each block is null when its key is
 * missing, so a caller must check before going deeper.
 */
package com.torrezo.genie.utility.config.model.getappsettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Value {

    @SerializedName("Search")
    @Expose
    private Search search;
    @SerializedName("Checkout")
    @Expose
    private Checkout checkout;
    @SerializedName("Access")
    @Expose
    private Access access;
    @SerializedName("ProductPage")
    @Expose
    private ProductPage productPage;
    @SerializedName("Payments")
    @Expose
    private Payments payments;
    @SerializedName("MyAccount")
    @Expose
    private MyAccount myAccount;
    @SerializedName("Shop")
    @Expose
    private Shop shop;

    public Payments getPayments() {
        return payments;
    }

    public Search getSearch() {
        return search;
    }

    public Access getAccess() {
        return access;
    }
}
