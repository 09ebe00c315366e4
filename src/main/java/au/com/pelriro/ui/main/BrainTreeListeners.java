/*
 * Merges the Braintree cancel, error and nonce-created listener interfaces into one type that a
 * single class can implement.
 */
package au.com.pelriro.ui.main;

import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;

public interface BrainTreeListeners extends BraintreeCancelListener, BraintreeErrorListener, PaymentMethodNonceCreatedListener {
}
