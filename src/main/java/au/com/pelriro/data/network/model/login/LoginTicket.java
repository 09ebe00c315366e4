package au.com.pelriro.data.network.model.login;

public class LoginTicket {

    /**
     * Signs in again with an access key the shop handed out before; answered like LoginEmail.
     */
    public static class RequestValue {
        public String ticket;

        public RequestValue(String ticket) {
            this.ticket = ticket;
        }
    }
}
