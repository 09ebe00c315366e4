package au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice;

/**
 * The Ourpay dashboard's delivery service, as its view is handed them; no endpoint answers it yet.
 */
public class GetDeliveryServiceResponse {
}
