package au.com.pelriro.data.network.model.login;

public class LoginFacebook {

    /**
     * The Facebook access token of the user signing in.
     */
    public static class RequestValue {
        public String accessToken;

        public RequestValue(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
