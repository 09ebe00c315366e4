/*
 * Binds a popup host controller to its layout. The constructor looks up an optional child frame
 * container into the target's field. It also routes debounced clicks on the required dialog
 * background to the target's dismissDialog. unbind reverses both steps and can run only once.
 */
package au.com.pelriro.ui.controller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopUpHostController_ViewBinding implements Unbinder {

    private PopUpHostController target;

    private View dialogBackgroundView;

    @UiThread
    public PopUpHostController_ViewBinding(final PopUpHostController target, View source) {
        this.target = target;
        // This is an optional lookup, so the field stays null when the layout has no view with
        // this id.
        target.mChildFrameContainer = Utils.findOptionalViewAsType(source, R.id.child_frame_container, "field 'mChildFrameContainer'", FrameLayout.class);

        // This is a required lookup, so a missing view throws, with the quoted text naming the
        // method that needed it.
        dialogBackgroundView = Utils.findRequiredView(source, R.id.dialog_background, "method 'dismissDialog'");
        dialogBackgroundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.dismissDialog();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PopUpHostController target = this.target;
        // A second unbind call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mChildFrameContainer = null;

        // Clearing the listener drops the click handler's hold on the target before the view
        // reference is released.
        dialogBackgroundView.setOnClickListener(null);
        dialogBackgroundView = null;
    }
}
