package au.com.pelriro.data.network.model.ourpaydashboard.pastpayments;

/**
 * The Ourpay dashboard's past payments, as its view is handed them; no endpoint answers it yet.
 */
public class GetPastPaymentsResponse {
}
