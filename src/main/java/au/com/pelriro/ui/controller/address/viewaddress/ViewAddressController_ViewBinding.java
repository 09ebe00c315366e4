/*
 * Connects a ViewAddressController to the views of an inflated layout. The constructor looks up
 * each required view by id in source and stores it on the target. It also attaches debouncing
 * click listeners that call onBackClick and clickAddNewAddress. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears the target's view fields and
 * those listeners and may run only once per binding.
 */
package au.com.pelriro.ui.controller.address.viewaddress;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewAddressController_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its being null is how a second unbind is detected.
     */
    private ViewAddressController target;

    private View toolbarLeftView;
    private View addressButton;

    @UiThread
    public ViewAddressController_ViewBinding(final ViewAddressController target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type fails at once with an exception, and the quoted
        // text names the field in the message.
        target.mAddressPlaceHolder = Utils.findRequiredViewAsType(source, R.id.no_addresses_layout, "field 'mAddressPlaceHolder'", RelativeLayout.class);
        target.mViewAddessesLayout = Utils.findRequiredViewAsType(source, R.id.view_addresses_layout, "field 'mViewAddessesLayout'", ViewGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_addresses_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mAddressSubtitle = Utils.findRequiredViewAsType(source, R.id.address_office_delivery_subtitle, "field 'mAddressSubtitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mToolbarLeftView' and method 'onBackClick'");
        target.mToolbarLeftView = view;
        toolbarLeftView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap on the back view
        // calls onBackClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });

        target.mViewAddressToolarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mViewAddressToolarTitle'", TextView.class);
        // The add button has no field on the target, only a method binding, so this class is the
        // only holder of its reference.
        view = Utils.findRequiredView(source, R.id.controller_address_button, "method 'clickAddNewAddress'");
        addressButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickAddNewAddress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ViewAddressController target = this.target;
        // A second call finds target already null and throws instead of clearing views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddressPlaceHolder = null;
        target.mViewAddessesLayout = null;
        target.mRecyclerView = null;
        target.mAddressSubtitle = null;
        target.mToolbarLeftView = null;
        target.mViewAddressToolarTitle = null;

        // The local references are used here because the target's toolbar field was just cleared
        // and the add button was never stored on the target.
        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
        addressButton.setOnClickListener(null);
        addressButton = null;
    }
}
