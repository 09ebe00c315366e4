/*
 * Shows a tutorial screen with no wiring. newInstance builds the controller with an empty argument
 * bundle, onCreateView inflates its layout, and setupViews leaves the views untouched.
 */
package au.com.pelriro.ui.controller.tutorial;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import au.com.pelriro.R;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

public class TutorialController extends BaseController {

    public TutorialController(Bundle args) {
        super(args);
    }

    public static TutorialController newInstance() {
        TutorialController controller = new TutorialController(new BundleBuilder(new Bundle()).build());
        return controller;
    }

    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Passing false uses the container for layout parameters without adding the inflated view
        // to it.
        return inflater.inflate(R.layout.controller_tutorial, container, false);
    }

    @Override
    protected void setupViews(View view) {

    }

}
