package com.pelvinex.internal;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

/**
 * This class is used for loading bitmap images into views.
 */
public final class ImageLoader {
    private static String TAG = ImageLoader.class.getSimpleName();
    private static ImageLoader instance;
    private ExecutorService executor;
    private Handler mainHandler;

    private ImageLoader() {
        // Cached pool: each concurrent load gets its own thread, and idle threads are reused.
        executor = Executors.newCachedThreadPool();
        // Results are posted to the main looper because views may only be touched on the UI
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Lazily created on first use, and one instance is shared by all requests.
     */
    protected static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }

        return ImageLoader.instance;
    }


    private void postError(final ImageRequest request) {
        mainHandler.post(new Runnable() {
            public final void run() {
                if (request.getErrorRes() != 0 && request.getTarget() != null) {
                    request.getTarget().setImageResource(request.getErrorRes());
                }
            }
        });
    }

    /**
     * Load a bitmap via HTTP in a background thread using the information from the ImageRequest.
     * Returns the bitmap to the loadCallback or sets it to an ImageView.
     * @param request bitmap image request details
     * @param loadCallback callback once image is ready
     * */
    public final void load(final ImageRequest request, final LoadCallback loadCallback) {
        final ImageLoader loader = this;
        this.executor.submit(new Runnable() {
            public final void run() {
                HttpsURLConnection urlConnection = null;
                URL url = null;
                try {
                    // A malformed URL leaves url null; openConnection then throws
                    // NullPointerException, which the generic catch handles, so no callback runs.
                    url = new URL(request.getUrl());
                } catch (MalformedURLException e) {
                    //Invalid URL.
                }
                ApiResponse response = new ApiResponse<>();

                try {
                    // The cast requires an https URL; any other scheme throws ClassCastException,
                    // which is also caught.
                    urlConnection = (HttpsURLConnection) URLConnectionInstrumentation.openConnection(url.openConnection());
                    // Five seconds for connecting and five for each read; a timeout is an
                    // IOException and ends the task with the error image.
                    urlConnection.setConnectTimeout(5000);
                    urlConnection.setReadTimeout(5000);

                    // Headers must be set before getResponseCode, which sends the request.
                    if (request.getHeaders() != null && request.getHeaders().size() > 0) {
                        HashMap<String,String> headers = request.getHeaders();
                        for (String key : headers.keySet()) {
                            urlConnection.setRequestProperty(key, headers.get(key).toString());
                            String value = headers.get(key);
                        }
                    }

                    response.statusCode = urlConnection.getResponseCode();
                    String value = TAG;
                    Bitmap bitmap;
                    // Outside 200–299 only the error image is posted to the target.
                    if (response.statusCode >= 200 && response.statusCode < 300) {
                        // decodeStream returns null for undecodable data, which leads to the error
                        // branch below.
                        bitmap = BitmapFactoryInstrumentation.decodeStream(new BufferedInputStream(urlConnection.getInputStream()));
                        loader.mainHandler.post(new Runnable() {
                            public final void run() {
                                if (bitmap != null) {
                                    if (request.getTarget() != null) {
                                        request.getTarget().setImageBitmap(bitmap);
                                    }

                                    if (loadCallback != null) {
                                        loadCallback.onBitmapReady(bitmap);
                                    }
                                } else {
                                    // The error image is shown only when an error resource was
                                    // given and a target exists.
                                    if (request.getErrorRes() != 0 && request.getTarget() != null) {
                                        request.getTarget().setImageResource(request.getErrorRes());
                                    }

                                    if (loadCallback != null) {
                                        new ApiResponse<>().status = ApiResponse.Status.ERROR;
                                    }
                                }

                            }
                        });
                    } else {
                        loader.postError(request);
                    }

                    String value1 = TAG;
                } catch (IOException iOEEx) {
                    //IOException occurred processing request.
                    loader.postError(request);
                } catch (Exception ex) {
                    loader.postError(request);
                } finally {
                    // The stream is fully decoded before this point, so disconnecting here is safe
                    // on every outcome.
                    if (urlConnection != null) {
                        urlConnection.disconnect();
                    }
                    String value = TAG;
                }
            }
        });
    }
}
