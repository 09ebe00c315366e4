package au.com.pelriro.data.network.model.ourpaydashboard.scheduledplans;

/**
 * The Ourpay dashboard's scheduled plans, as its view is handed them; no endpoint answers it yet.
 */
public class GetScheduledPlansResponse {
}
