package au.com.pelriro.data.network.model.masterpass;

/**
 * Starts paying the basket with Masterpass; the answer names the wallet's card that will pay
 * and the wallet sends its authorisation code to the customer's phone.
 */
public class MasterPassPaymentRequest {
}
