/*
 * Presenter contract for the sample screen, adding one request-sending operation to MvpPresenter.
 */
package au.com.pelriro.ui.sample;

import au.com.pelriro.data.network.model.SampleRequest;
import au.com.pelriro.ui.base.MvpPresenter;

public interface SampleMvpPresenter<V extends SampleMvpView> extends MvpPresenter<V> {
    void sendSampleRequest(SampleRequest sampleRequest);
}
