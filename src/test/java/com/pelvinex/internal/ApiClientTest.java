package com.pelvinex.internal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.util.ArrayMap;

import com.pelvinex.checkout.Profile;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.vco.response.arm.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The SDK's requests, built by its factories and sent by its API client to a loopback server: what
 * goes out, and how the answer reaches the request's callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    private LoopbackHttps server;
    private LoopbackHttps.Answer answer;
    private final List<ApiResponse<LoginResponse>> successes = new ArrayList<>();
    private final List<ApiResponse<LoginResponse>> failures = new ArrayList<>();

    private final ResponseCallback<LoginResponse> callback = new ResponseCallback<LoginResponse>() {
        @Override
        public void onSuccess(ApiResponse<LoginResponse> response) {
            super.onSuccess(response);
            successes.add(response);
        }

        @Override
        public void onFailure(ApiResponse<LoginResponse> response) {
            super.onFailure(response);
            failures.add(response);
        }
    };

    @Before
    public void startServer() throws Exception {
        server = new LoopbackHttps(call -> answer);
        BaseManager.setContext(RuntimeEnvironment.getApplication());
        ConfigManager.getInstance().setProfile(new Profile.ProfileBuilder("KEY", "test").build());
        ConfigManager.getInstance().setCorrelationId("corr-1");
        ClientProvider.initialize();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        ConfigManager.getInstance().release();
    }

    private static ArrayMap<String, String> loginForm() {
        ArrayMap<String, String> form = new ArrayMap<>();
        form.put("grant_type", "password");
        form.put("username", "ann@example.com");
        return form;
    }

    @Test
    public void sendsTheBuiltRequestAndParsesTheAnswerIntoOnSuccess() throws Exception {
        ConfigManager.getInstance().setAuthToken("vt-1");
        answer = new LoopbackHttps.Answer(200, "{\"access_token\":\"at-1\",\"status\":\"LOGIN_SUCCESS\"}");

        RequestFactory.createOAuthTokenRequest(loginForm()).execute(callback);
        LoopbackHttps.runUntil(() -> !successes.isEmpty());

        LoopbackHttps.Call call = server.calls("/apps").get(0);
        assertEquals("POST", call.method);
        assertEquals("/apps/vxo-mobile/oauth2/token", call.pathAndQuery);
        assertEquals(new HashSet<>(Arrays.asList("grant_type=password", "username=ann%40example.com")),
                new HashSet<>(Arrays.asList(call.body.split("&"))));
        assertEquals("application/x-www-form-urlencoded;charset=UTF-8", call.header("content-type"));
        assertEquals("corr-1", call.header("X-CORRELATION-ID"));
        assertEquals("vt-1", call.header("v-token"));
        LoginResponse body = successes.get(0).getBody();
        assertEquals("at-1", body.access_token);
        assertEquals(UserStatus.LOGIN_SUCCESS, body.getStatus());
        assertEquals(0, failures.size());
    }

    @Test
    public void anErrorAnswerReachesOnFailureWithTheMessageOfItsCode() throws Exception {
        answer = new LoopbackHttps.Answer(400,
                "{\"errorResponse\":{\"status\":400,\"details\":[{\"location\":\"VMG-00215\"}]}}");

        RequestFactory.createOAuthTokenRequest(loginForm()).execute(callback);
        LoopbackHttps.runUntil(() -> !failures.isEmpty());

        ApiResponse<LoginResponse> response = failures.get(0);
        assertEquals(ApiResponse.Status.ERROR, response.getStatus());
        assertEquals(400, response.getStatusCode());
        assertEquals(400, response.getError().getStatus());
        // The login request names its error messages LOGIN (path param 4).
        assertEquals(R.string.vco_common_error_signinLoginFailed, ErrorMessages.getMessageResId(response));
        assertEquals(0, successes.size());
    }

    @Test
    public void anUnreachableHostIsTriedAgainAsOftenAsTheBuilderSaysThenFails() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        ApiClient client = new ApiClient();
        client.setBaseUrl("https://127.0.0.1:" + closedPort);
        ApiRequest<LoginResponse> request = new ApiRequest.Builder<LoginResponse>().setUrl("/mobile-sdk-version/")
                .setMethod(HttpMethod.GET).setResponseType(LoginResponse.class).setRetryCount(1)
                .setDispatcher(client).build();

        request.execute(callback);
        LoopbackHttps.runUntil(() -> !failures.isEmpty());

        assertEquals(1, request.getRetryCount());
        assertEquals(1, failures.size());
        assertEquals(ApiResponse.Status.NETWORK_TIMEOUT_ERROR, failures.get(0).getStatus());
    }
}
