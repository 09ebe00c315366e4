/*
 * Gson fills the "d" object as Response, which adds the referral fields to the shared status.
 * Callers fetch it with getData and can check the status before reading them.
 */
package au.com.pelriro.data.network.model.invite;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

/**
 * The customer's referral code and link, and how many invites went out.
 */
public class GetInviteResponse {

    @SerializedName("d")
    private Response d;

    public Response getData() {
        return d;
    }

    public static class Response extends Status {
        @SerializedName("ReferralCode")
        private String referralCode;
        @SerializedName("ReferralUrl")
        private String referralUrl;
        /**
         * A missing "InvitesSent" key leaves this int at 0 rather than null.
         */
        @SerializedName("InvitesSent")
        private int invitesSent;

        public String getReferralCode() {
            return referralCode;
        }

        public String getReferralUrl() {
            return referralUrl;
        }

        public int getInvitesSent() {
            return invitesSent;
        }
    }
}
