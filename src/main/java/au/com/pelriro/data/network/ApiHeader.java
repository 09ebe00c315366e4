package au.com.pelriro.data.network;

import au.com.pelriro.data.pref.PreferencesHelper;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The headers every request carries: the app's API key, and the signed-in customer's access key
 * as the preferences hold it at the time of the call.
 */
@Singleton
public class ApiHeader {

    public static final String API_KEY = "ApiKey";
    public static final String ACCESS_TOKEN = "AccessToken";

    private final String mApiKey;
    private final PreferencesHelper mPreferencesHelper;

    @Inject
    public ApiHeader(String apiKey, PreferencesHelper preferencesHelper) {
        mApiKey = apiKey;
        mPreferencesHelper = preferencesHelper;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(API_KEY, mApiKey);
        String accessToken = mPreferencesHelper.getAccessToken();
        if (accessToken != null) {
            headers.put(ACCESS_TOKEN, accessToken);
        }
        return headers;
    }
}
