/*
 * Records which payment methods the server enables, as five Boolean flags read from capitalized
 * Use keys.
 */
package com.torrezo.genie.utility.config.model.getserversettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payment {

    /**
     * Boxed Boolean, so a missing flag reads as null, and unboxing it to a primitive boolean
     * throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "UsePayPal")
    private Boolean usePayPal;
    @Expose
    @SerializedName(value = "UseMasterPass")
    private Boolean useMasterPass;
    @Expose
    @SerializedName(value = "UseIPay")
    private Boolean useIPay;
    @Expose
    @SerializedName(value = "UseIPayMobile")
    private Boolean useIPayMobile;
    @Expose
    @SerializedName(value = "UseAmExpress")
    private Boolean useAmExpress;

}
