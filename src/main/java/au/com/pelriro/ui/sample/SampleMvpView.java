/*
 * View contract for the sample screen, which receives a sample response to display.
 */
package au.com.pelriro.ui.sample;

import au.com.pelriro.data.network.model.SampleResponse;
import au.com.pelriro.ui.base.MvpView;

public interface SampleMvpView extends MvpView {
    void showSampleResponse(SampleResponse sampleResponse);
}
