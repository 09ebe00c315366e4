/*
 * Shows one sale category's image and sets its content description from the title that newInstance
 * stores in the controller's args. The presenter is injected and attached when the view is created
 * and detached when the view is destroyed.
 */
package au.com.pelriro.ui.controller.salecategories;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * One sale category's picture, described by the category's name.
 */
public class SaleCategoriesController extends BaseController implements SaleCategoriesMvpView {

    /**
     * Bundle key for the title in the args; newInstance writes it and onViewCreated reads it.
     */
    private static final String KEY_TITLE = "SaleCategoriesController.title";

    @Inject
    SaleCategoriesMvpPresenter<SaleCategoriesMvpView> mPresenter;

    @BindView(R.id.controller_sale_categories_image)
    ImageView mSaleCategoriesImage;

    public static SaleCategoriesController newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(KEY_TITLE, title);
        return new SaleCategoriesController(args);
    }

    public SaleCategoriesController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_sale_categories, container, false);
        // Injection comes before onAttach, because the presenter field is empty until then.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        // The title may be null, which leaves the image without a description.
        mSaleCategoriesImage.setContentDescription(getArgs().getString(KEY_TITLE));
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        mPresenter.onDetach();
        super.onDestroyView(view);
    }
}
