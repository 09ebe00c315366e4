package au.com.pelriro.data.auth;

/**
 * DataManager extends this, so every DataManager also exposes these token methods.
 */
public interface AuthHelper {
    void setAccessToken2(String accessToken2);

    void setRefreshToken2(String refreshToken);

    void clearCredentials();

    String getAccessToken2();

    boolean isLoggedIn2();
}
