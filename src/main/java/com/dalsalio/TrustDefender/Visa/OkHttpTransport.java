/*
 * Builds and holds an OkHttpClient plus a base URL, and creates HttpCall objects from request
 * data. configure fills client and baseUrl, which getClient and getBaseUrl return. The client uses
 * one timeout for every phase, follows redirects, speaks only HTTP/1.1, and retries on connection
 * failure. It may also use a custom TLS socket factory or an HTTP proxy. A shared interceptor
 * gzips each request body in memory, so the rewritten request carries an exact length.
 */
package com.dalsalio.TrustDefender.Visa;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.pelvinex.internal.TlsSocketFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

class OkHttpTransport implements HttpTransport {

    /**
     * One instance is shared by every client this class builds; it has no fields, so sharing
     * carries no state between requests.
     */
    private static final GzipRequestInterceptor GZIP_INTERCEPTOR = new GzipRequestInterceptor();
    private static final String TAG = Log2.tagFor(OkHttpTransport.class);
    OkHttpClient client;
    String baseUrl;

    /**
     * enableTlsFactory takes effect only when the SDK version also lies in the window checked
     * below.
     */
    @Override
    public final void configure(int timeout, String baseUrl, boolean option, boolean enableTlsFactory) {
        Log2.debug(TAG, "Creating OkHttpClient instance");
        this.baseUrl = baseUrl;
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // The timeout is in milliseconds and bounds connect, write and read separately; for
        // example, 10000 allows 10 s for each. The pool keeps at most 3 idle connections with a
        // 30-microsecond keep-alive.
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS).writeTimeout(timeout, TimeUnit.MILLISECONDS).readTimeout(timeout, TimeUnit.MILLISECONDS).followRedirects(true).followSslRedirects(true).connectionPool(new ConnectionPool(3, 30, TimeUnit.MICROSECONDS));
        // The custom TLS socket factory is only installed within a range of platform versions
        if (DeviceInfo.Build.Version.sdkInt >= DeviceInfo.Build.VersionCodes.customTlsFirst && DeviceInfo.Build.Version.sdkInt < DeviceInfo.Build.VersionCodes.customTlsEnd && enableTlsFactory) {
            try {
                // If construction throws, the builder keeps its default socket factory and only a
                // debug line is logged.
                builder.sslSocketFactory(new TlsSocketFactory(null));
            } catch (GeneralSecurityException e) {
                Log2.debug(TAG, "No TLS socket factory: " + e);
            }
        }
        // A proxy is set only when ProxyConfig reports a host; the port comes from the same
        // object.
        ProxyConfig proxyConfig = new ProxyConfig();
        if (proxyConfig.getHost() != null) {
            Proxy proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyConfig.getHost(), proxyConfig.getPort()));
            builder.proxy(proxy);
        }
        // As an application interceptor, it sees each request before OkHttp's own redirect and
        // retry handling.
        builder.interceptors().add(GZIP_INTERCEPTOR);
        // A list holding only HTTP/1.1 keeps HTTP/2 from being negotiated.
        ArrayList<Protocol> arrayList = new ArrayList<>();
        arrayList.add(Protocol.HTTP_1_1);
        builder.protocols(arrayList).retryOnConnectionFailure(true);
        // Each call to configure replaces the client built by the previous call.
        this.client = builder.build();
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Override
    public final HttpCall newCall(RequestData requestData) {
        // The call receives this transport itself, not just the client, along with the request
        // data.
        return new HttpCallImpl(this, requestData);
    }

    @Instrumented
    static final class GzipRequestInterceptor implements Interceptor {
        GzipRequestInterceptor() {
        }

        @Override
        public final Response intercept(Interceptor.Chain chain) throws IOException {
            Response response;
            Request request = chain.request();
            final RequestBody body = request.body();
            // Requests without a body, or where request.header("Content-Encoding") is non-null, are
            // passed on unchanged.
            if (body == null || request.header("Content-Encoding") != null) {
                response = chain.proceed(request);
            } else {
                Request.Builder builder = request.newBuilder();
                builder.header("Content-Encoding", "gzip");
                String methodName = request.method();
                // This streaming wrapper reports length -1, meaning unknown, because the
                // compressed size exists only after writing through GzipSink.
                RequestBody gzipBody = new RequestBody() {
                        @Override
                        public final MediaType contentType() {
                            return body.contentType();
                        }

                        @Override
                        public final long contentLength() {
                            return -1;
                        }

                        @Override
                        public final void writeTo(BufferedSink bufferedSink) throws IOException {
                            BufferedSink gzipSink = Okio.buffer(new GzipSink(bufferedSink));
                            body.writeTo(gzipSink);
                            // Closing flushes the gzip trailer; without it the compressed output
                            // would be incomplete.
                            gzipSink.close();
                        }
                    };
                // The whole body is compressed once into memory. A body that compresses to 120
                // bytes is then sent with Content-Length 120.
                final Buffer buffer = new Buffer();
                gzipBody.writeTo(buffer);
                Request.Builder method = builder.method(methodName, new RequestBody() {
                    @Override
                    public final MediaType contentType() {
                        return gzipBody.contentType();
                    }

                    @Override
                    public final long contentLength() {
                        return buffer.size();
                    }

                    @Override
                    public final void writeTo(BufferedSink bufferedSink) throws IOException {
                        // snapshot copies the bytes without consuming the buffer, so a repeated
                        // writeTo, as on a retry, still sends the full body.
                        bufferedSink.write(buffer.snapshot());
                    }
                });
                // Both branches turn the builder, with its gzip header and buffered body, into the
                // Request passed down the chain.
                if (method instanceof Request.Builder) {
                    request = OkHttp3Instrumentation.build(method);
                } else {
                    request = method.build();
                }
                response = chain.proceed(request);
            }
            return response;
        }
    }
}
