package au.com.pelriro.data.network.model.ourpaydashboard.deliveryservice;

import au.com.pelriro.data.network.model.Status;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.DeliveryOption;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The delivery services an order paid with Ourpay can go by, under "List" in the "d" object.
 */
public class GetDeliveryServiceResponse {
    @SerializedName("d")
    private Response d;

    public List<DeliveryOption> getDeliveryServices() {
        return d.services;
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<DeliveryOption> services;
    }
}
