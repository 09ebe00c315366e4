package au.com.pelriro.ui.controller.searchfilter.facetfilter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

public class FacetFilterController extends BaseController {

    /**
     * Builds the controller with an empty argument bundle, so it carries no arguments.
     */
    public static FacetFilterController newInstance() {
        Bundle newBundle = new BundleBuilder(new Bundle())
                .build();
        return new FacetFilterController(newBundle);
    }

    /**
     * Passes the given bundle unchanged to BaseController.
     */
    public FacetFilterController(Bundle args) {

        super(args);
    }

    @Override
    protected View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return null;
    }

    @Override
    protected void onViewBound(View view) {

    }
}
