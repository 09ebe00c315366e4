package au.com.pelriro.data.network.model.address;

import au.com.pelriro.data.network.model.Status;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAddresses {

    public static class RequestValues {
        public String languageID;

        public RequestValues(String languageID) {
            this.languageID = languageID;
        }
    }

    /**
     * The customer's addresses under "List", beside the status block, all inside "d".
     */
    public static class ResponseValue {
        @SerializedName("d")
        private Response status;

        public Response getStatus() {
            return status;
        }
    }

    public static class Response extends Status {
        @SerializedName("List")
        private List<AddressesItem> addresses;

        /**
         * The fields of the form a new address is entered in.
         */
        @SerializedName("DecorationInfoList")
        private List<DecorationInfoList> decorationInfoList;

        public List<AddressesItem> getAddresses() {
            return addresses;
        }

        public List<DecorationInfoList> getDecorationInfoList() {
            return decorationInfoList;
        }
    }
}
