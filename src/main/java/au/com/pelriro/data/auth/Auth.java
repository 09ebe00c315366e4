package au.com.pelriro.data.auth;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The signed-in state of this run: the access and refresh keys, kept in memory. Signed in while
 * an access key is held.
 */
@Singleton
public class Auth implements AuthHelper {

    private String mAccessToken;
    private String mRefreshToken;

    @Inject
    public Auth() {
    }

    @Override
    public void setAccessTokenInMemory(String accessToken) {
        mAccessToken = accessToken;
    }

    @Override
    public void setRefreshTokenInMemory(String refreshToken) {
        mRefreshToken = refreshToken;
    }

    @Override
    public void clearCredentials() {
        mAccessToken = null;
        mRefreshToken = null;
    }

    @Override
    public String getAccessTokenInMemory() {
        return mAccessToken;
    }

    @Override
    public boolean isLoggedInInMemory() {
        return mAccessToken != null;
    }
}
