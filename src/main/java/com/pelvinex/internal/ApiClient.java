/*
 * Sends an ApiRequest over HTTPS to a configured base URL and reports the outcome as an
 * ApiResponse on the main thread. execute checks its preconditions and connectivity on the
 * caller's thread. It then connects, writes, reads and parses the reply with Gson on a pooled
 * worker thread. A success reaches the callback's subscribe method. Every other outcome passes
 * through deliverResult, which calls unsubscribe and then responseListener, or runs execute again
 * for a timed-out request that has retries left.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;
import com.pelvinex.checkout.vco.model.walletservices.external.common.BaseResponse;
import com.pelvinex.internal.ApiResponse.Status;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

public final class ApiClient<T extends BaseResponse> {
    private static String TAG = ApiClient.class.getSimpleName();
    /**
     * Gets onSend before each request's headers are read, and onStart after every worker attempt,
     * whether it succeeds or fails.
     */
    private AuthHeaderInterceptor errorListener;
    private ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper, so every result callback and every retry runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Told about every non-success result, after the callback's unsubscribe; successful responses
     * never reach it.
     */
    private NetworkErrorHandler responseListener;
    /**
     * Stays null until setBaseUrl is called, and execute fails every request with ERROR while it
     * is null. The request path is joined to it by plain string concatenation, with no separator
     * added.
     */
    private String baseUrl = null;

    public final void setBaseUrl(@NonNull String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void setErrorListener(@NonNull AuthHeaderInterceptor errorListener) {
        this.errorListener = errorListener;
    }

    public final void setResponseListener(@NonNull NetworkErrorHandler responseListener) {
        this.responseListener = responseListener;
    }

    protected final void execute(@NonNull final ApiRequest request, @NonNull final Subscribable<T> callback) {
        // A null request or an unset base URL fails at once on the caller's thread. The status is
        // ERROR, not a timeout, so deliverResult never reads the null request.
        if (request == null || this.baseUrl == null) {
            ApiResponse res = new ApiResponse();
            res.setRequest(request);
            res.status = Status.ERROR;
            deliverResult(res, callback);
        } else if (isNetworkAvailable()) {
            final ApiClient client = this;
            this.executor.submit(new Runnable() {
                @Override
                public final void run() {
                    URL url = null;
                    String tag = ApiClient.TAG;
                    new StringBuilder("Parameter:").append(request).append("  ").append(callback);
                    tag = ApiClient.TAG;
                    try {
                        // If the joined string is not a valid URL, the exception is swallowed and
                        // url stays null; opening the connection below then throws, and the
                        // generic catch reports ERROR.
                        String urlPath = client.baseUrl + request.getUrl();
                        url = new URL(urlPath);
                        tag = ApiClient.TAG;
                    } catch (MalformedURLException e) {
                    }
                    ApiResponse res = new ApiResponse();
                    res.setRequest(request);
                    HttpsURLConnection connection = null;
                    try {
                        connection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                        // Both timeouts are 30 seconds; going past either throws an IOException,
                        // which maps to NETWORK_TIMEOUT_ERROR and may lead to a retry.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(30000);
                        try {
                            // If the TLS socket factory can't be built, for either reason, the
                            // request ends as ERROR; the return still runs the finally block, so
                            // onStart fires and the connection is disconnected.
                            connection.setSSLSocketFactory(new TlsSocketFactory(null));
                        } catch (KeyManagementException e2) {
                            res.status = Status.ERROR;
                            client.deliverResult(res, callback);
                            return;
                        } catch (NoSuchAlgorithmException e3) {
                            res.status = Status.ERROR;
                            client.deliverResult(res, callback);
                            return;
                        }
                        // Runs before the header loop reads request.getHeaders(), so any header it
                        // adds to the request's map is sent.
                        if (client.errorListener != null) {
                            client.errorListener.onSend(request);
                        }
                        for (String key : (Set<String>) request.getHeaders().keySet()) {
                            if (request.getHeaders().get(key) != null) {
                                connection.setRequestProperty(key, request.getHeaders().get(key).toString());
                                request.getHeaders().get(key);
                            }
                        }
                        tag = ApiClient.TAG;
                        new StringBuilder("HttpMethod:").append(request.getMethod());
                        connection.setRequestMethod(request.getMethod().getMethodName());
                        // Only POST and PUT send a body; it is encoded with the platform default
                        // charset and written before the response code is read.
                        if (request.getMethod() == HttpMethod.POST || request.getMethod() == HttpMethod.PUT) {
                            tag = ApiClient.TAG;
                            connection.setDoOutput(true);
                            OutputStream outputStream = new BufferedOutputStream(connection.getOutputStream());
                            outputStream.write(request.getBody().getBytes());
                            outputStream.flush();
                        }
                        res.statusCode = connection.getResponseCode();
                        tag = ApiClient.TAG;
                        String string = "";
                        // With skipCache set, nothing is read and nothing is parsed, so the body
                        // stays the empty string and any 2xx code ends as SUCCESS with that empty
                        // body.
                        if (!request.isSkipCache()) {
                            // For non-2xx codes the error stream is read when present; a null
                            // error stream leaves the body empty.
                            if (res.statusCode < 200 || res.statusCode >= 300) {
                                InputStream errorStream = connection.getErrorStream();
                                if (errorStream != null) {
                                    string = ApiClient.readStream(errorStream);
                                }
                                tag = ApiClient.TAG;
                            } else {
                                string = ApiClient.readStream(new BufferedInputStream(connection.getInputStream()));
                                tag = ApiClient.TAG;
                            }
                        }
                        // Header names are case-insensitive (a "V-Token" is the "v-token" the
                        // handlers look up); the status line has no name.
                        res.headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                        for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                            if (header.getKey() != null) {
                                res.headers.put(header.getKey(), header.getValue());
                            }
                        }
                        Object body = string;
                        // String-typed requests keep the raw text; other types are parsed, and
                        // Gson yields null for an empty string.
                        if (string != null && request.getResponseType() != String.class && !request.isSkipCache()) {
                            Gson gson = new Gson();
                            tag = ApiClient.TAG;
                            new StringBuilder("Response: ").append(request.getResponseType());
                            Class classOfT = request.getResponseType();
                            // A freshly created Gson is always an instance of Gson, so parsing
                            // always goes through GsonInstrumentation.fromJson.
                            if (!(gson instanceof Gson)) {
                                body = gson.fromJson(string, classOfT);
                            } else {
                                body = GsonInstrumentation.fromJson(gson, string, classOfT);
                            }
                        }
                        // Success needs both a 2xx code and a non-null body; for example, a 200
                        // reply with an empty body and a non-String response type parses to null
                        // and ends as ERROR.
                        if (res.statusCode < 200 || res.statusCode >= 300 || body == null) {
                            res.status = Status.ERROR;
                            res.setBody(body);
                            client.deliverResult(res, callback);
                        } else {
                            res.status = Status.SUCCESS;
                            res.setBody(body);
                            // Success skips deliverResult: the callback's subscribe runs on the
                            // main thread and responseListener is not told.
                            if (callback != null) {
                                client.mainHandler.post(new ApiClient$2(client, callback, res));
                            }
                        }
                        tag = ApiClient.TAG;
                    } catch (IOException e4) {
                        res.status = Status.NETWORK_TIMEOUT_ERROR;
                        client.deliverResult(res, callback);
                    } catch (Exception e5) {
                        res.status = Status.ERROR;
                        client.deliverResult(res, callback);
                    } finally {
                        if (client.errorListener != null) {
                            client.errorListener.onStart();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                        tag = ApiClient.TAG;
                    }
                }
            });
        } else {
            ApiResponse res = new ApiResponse();
            res.setRequest(request);
            res.status = Status.NO_NETWORK;
            deliverResult(res, callback);
        }
    }

    /**
     * Delivers a non-success outcome, or schedules a retry, on the main thread; nothing happens
     * when the callback is null.
     */
    private void deliverResult(final ApiResponse response, final Subscribable<T> callback) {
        if (callback != null) {
            // Timeout results come only from the worker, so this 3-second sleep holds a pool
            // thread, not the main thread, before a retry-eligible result is posted.
            if (response.getStatus() == Status.NETWORK_TIMEOUT_ERROR && response.getRequest().getPriority() > 0) {
                try {
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.getMessage();
                }
            }
            final ApiClient client = this;
            this.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // Timed-out requests are sent again while the retry count stays below the request's priority.
                    if (response.getStatus() == Status.NETWORK_TIMEOUT_ERROR) {
                        int retryCount = response.getRequest().getRetryCount();
                        // Worked example with priority 2: retryCount 0 and then 1 each lead to a
                        // new execute, with the count raised to 1 and then 2. At 2 the test 2 > 1
                        // holds and the failure is delivered, so the request runs three times in
                        // all.
                        if (response.getRequest().getPriority() <= 0 || retryCount > response.getRequest().getPriority() - 1) {
                            callback.unsubscribe(response);
                            if (client.responseListener != null) {
                                client.responseListener.onResponse(response);
                                return;
                            }
                            return;
                        }
                        response.getRequest().setRetryCount(retryCount + 1);
                        String str = ApiClient.TAG;
                        client.execute(response.getRequest(), callback);
                        return;
                    }
                    callback.unsubscribe(response);
                    if (client.responseListener != null) {
                        client.responseListener.onResponse(response);
                    }
                }
            });
        }
    }

    /**
     * Reads the whole stream in 1024-byte chunks until read returns -1, closes both streams, and
     * decodes the bytes with the platform default charset.
     */
    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] bytes = new byte[1024];
        while (true) {
            try {
                int len = in.read(bytes);
                if (len == -1) {
                    break;
                }
                bo.write(bytes, 0, len);
            } catch (IOException e) {
                throw e;
            }
        }
        bo.close();
        in.close();
        return bo.toString();
    }

    /**
     * Returns true when VisaCheckoutCore has no context, so connectivity is then assumed; it
     * returns false only when the active network is missing or neither connected nor connecting.
     */
    private static boolean isNetworkAvailable() {
        boolean isNetworkAvailable = true;
        VisaCheckoutCore.getInstance();
        if (VisaCheckoutCore.getContext() != null) {
            NetworkInfo info = ((ConnectivityManager) VisaCheckoutCore.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info == null || !info.isConnectedOrConnecting()) {
                isNetworkAvailable = false;
            }
        }
        return isNetworkAvailable;
    }
}
