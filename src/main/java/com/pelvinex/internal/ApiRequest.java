package com.pelvinex.internal;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One call to a backend: path, method, headers and body, the type its JSON is parsed into, and the
 * path params, which are metadata for the handlers (1 API name, 2 analytics category, 3 "true" or
 * "false", 4 error-message action, 5 show the loading view), not URL parts. Built with
 * {@link Builder}; runs on the main API client unless another dispatcher is set.
 */
public final class ApiRequest<T> {
    private String url;
    private HttpMethod method = HttpMethod.GET;
    private Map<String, String> headers = new LinkedHashMap<>();
    private String body = "";
    private Class<T> responseType;
    private Map<Integer, String> pathParams = new HashMap<>();
    private boolean skipCache;
    /** How many times a timed-out request is sent again. */
    private int priority;
    /** How many times it has been sent again so far. */
    private int retryCount;
    private ApiClient dispatcher;

    private ApiRequest() {
    }

    public final void execute(Subscribable<T> callback) {
        ApiClient client = dispatcher != null ? dispatcher : ClientProvider.getInstance().getApiClient();
        client.execute(this, callback);
    }

    public final String getUrl() {
        return url;
    }

    public final HttpMethod getMethod() {
        return method;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public final void addHeader(String name, String value) {
        headers.put(name, value);
    }

    public final String getBody() {
        return body;
    }

    public final Class<T> getResponseType() {
        return responseType;
    }

    public final Map<Integer, String> getPathParams() {
        return pathParams;
    }

    public final String getPathParamFive() {
        return pathParams.get(5);
    }

    public final boolean isSkipCache() {
        return skipCache;
    }

    public final int getPriority() {
        return priority;
    }

    public final int getRetryCount() {
        return retryCount;
    }

    public final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public static final class Builder<T> {
        private final ApiRequest<T> request = new ApiRequest<>();

        public final Builder<T> setUrl(String url) {
            request.url = url;
            return this;
        }

        public final Builder<T> setMethod(HttpMethod method) {
            request.method = method;
            return this;
        }

        public final Builder<T> addHeader(String name, String value) {
            request.headers.put(name, value);
            return this;
        }

        public final Builder<T> setResponseType(Class<T> responseType) {
            request.responseType = responseType;
            return this;
        }

        public final Builder<T> setBody(String body) {
            request.body = body;
            return this;
        }

        /** The body is the object as JSON. */
        public final Builder<T> setJsonBody(Object body) {
            request.body = new Gson().toJson(body);
            return this;
        }

        /** The body is the params URL-encoded as a form. */
        public final Builder<T> setFormBody(ArrayMap<String, String> params) {
            StringBuilder form = new StringBuilder();
            try {
                for (int i = 0; i < params.size(); i++) {
                    if (form.length() > 0) {
                        form.append('&');
                    }
                    String value = params.valueAt(i);
                    form.append(URLEncoder.encode(params.keyAt(i), "UTF-8")).append('=')
                            .append(value == null ? "" : URLEncoder.encode(value, "UTF-8"));
                }
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            request.body = form.toString();
            return this;
        }

        public final Builder<T> addPathParam(int key, String value) {
            request.pathParams.put(key, value);
            return this;
        }

        /** Sets how many times a timed-out request is sent again. */
        public final Builder<T> setRetryCount(int retries) {
            request.priority = retries;
            return this;
        }

        /** The response body is not read. */
        public final Builder<T> disableCache() {
            request.skipCache = true;
            return this;
        }

        public final Builder<T> setDispatcher(ApiClient dispatcher) {
            request.dispatcher = dispatcher;
            return this;
        }

        public final ApiRequest<T> build() {
            return request;
        }
    }
}
