package au.com.pelriro.data.network.model.ourpaydashboard.paymentplans;

/**
 * The Ourpay dashboard's payment plans, as its view is handed them; no endpoint answers it yet.
 */
public class GetPaymentPlansResponse {
}
