package au.com.pelriro.ui.controller.visacheckout;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.ui.base.VisaCheckoutMvpPresenter;
import au.com.pelriro.ui.base.VisaCheckoutMvpView;

import javax.inject.Inject;

/**
 * Base of the screens that offer Visa Checkout (checkout, add payment, sign-up, password
 * check): their Visa Checkout presenter is attached while their view exists.
 */
public abstract class VisaCheckoutController extends BaseController implements VisaCheckoutMvpView {

    @Inject
    public VisaCheckoutMvpPresenter<VisaCheckoutMvpView> mVcoPresenter;

    protected VisaCheckoutController(Bundle args) {
        super(args);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        mVcoPresenter.onAttach(this);
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mVcoPresenter.onDetach();
        super.onDestroyView(view);
    }
}
