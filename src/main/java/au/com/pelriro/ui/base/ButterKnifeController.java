/*
 * Conductor controller that binds ButterKnife views when its view is created and unbinds them when
 * it is destroyed. Subclasses inflate their layout in createView() and do setup in onViewBound(),
 * which runs after binding.
 */
package au.com.pelriro.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bluelinelabs.conductor.Controller;

public abstract class ButterKnifeController extends Controller {

    Unbinder unbinder;

    protected ButterKnifeController() {}

    protected ButterKnifeController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = createView(inflater, container);
        // Binding must come before onViewBound() so subclasses can use bound fields there.
        unbinder = ButterKnife.bind(this, view);
        onViewBound(view);
        return view;
    }

    protected abstract View createView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    protected void onViewBound(@NonNull View view) {
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        super.onDestroyView(view);
        // Unbinding clears the bound view references so the destroyed view is not held by this
        // controller.
        unbinder.unbind();
        unbinder = null;
    }

}
