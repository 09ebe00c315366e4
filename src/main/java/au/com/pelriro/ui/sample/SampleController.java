/*
 * Runs the sample screen. Creating the view inflates the layout, injects the presenter through the
 * activity component and attaches this view to it, and destroying the view detaches it. The button
 * and back handlers forward to the presenter and the activity, and the presenter reports back
 * through showSampleResponse.
 */
package au.com.pelriro.ui.sample;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.SampleRequest;
import au.com.pelriro.data.network.model.SampleResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * The template's sample screen: a button asks the shop for the sample text and shows it.
 */
public class SampleController extends BaseController implements SampleMvpView {

    @Inject
    SampleMvpPresenter<SampleMvpView> mPresenter;

    @BindView(R.id.controller_sample_text)
    TextView mTitleTextView;

    public static SampleController newInstance() {
        // Starts from an empty argument bundle, since the screen reads no arguments.
        return new SampleController(new BundleBuilder(new Bundle()).build());
    }

    public SampleController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_sample, container, false);
        // Injection must come before onAttach on the next line, because mPresenter stays null
        // until the component fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    @Override
    public void showSampleResponse(SampleResponse sampleResponse) {
        // A response whose data is null throws here rather than leaving the text unchanged.
        mTitleTextView.setText(sampleResponse.getData().getValue());
    }

    void onButtonClick() {
        mPresenter.sendSampleRequest(new SampleRequest());
    }

    void onBackClick() {
        mActivity.onBackPressed();
    }
}
