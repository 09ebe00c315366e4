/*
 * Plain request holder; an unset imageSize stays 0.
 */
package au.com.pelriro.data.network.model.vouchers;

public class AddVoucherByKeyRequest {

    public String key;
    public String languageID;
    public int imageSize;

}
