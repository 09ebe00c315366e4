/*
 * Keeps access and refresh tokens in memory, reports login state, and clears credentials.
 */
package au.com.pelriro.data.auth;

public interface AuthHelper {
    void setAccessTokenInMemory(String accessToken);

    void setRefreshTokenInMemory(String refreshToken);

    void clearCredentials();

    String getAccessTokenInMemory();

    boolean isLoggedInInMemory();
}
