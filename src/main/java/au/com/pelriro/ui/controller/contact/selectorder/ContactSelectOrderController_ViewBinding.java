/*
 * Binds the select-order screen's views to a ContactSelectOrderController and can later undo that
 * binding. The constructor looks up five views inside source by id and stores them in the
 * controller's fields. It then wires the toolbar's left view so that a click calls onBackClick().
 * unbind() clears both the fields and the listener. The target field marks whether the binding is
 * still live, so unbind() works once per binding.
 */
package au.com.pelriro.ui.controller.contact.selectorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContactSelectOrderController_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a second unbind() is detected.
     */
    private ContactSelectOrderController target;

    /**
     * Kept only so unbind() can remove the click listener it set.
     */
    private View partialToolbarLeftView;

    @UiThread
    public ContactSelectOrderController_ViewBinding(final ContactSelectOrderController target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type. The quoted text names the field in that error message.
        target.mContactOrdersToolarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mContactOrdersToolarTitle'", TextView.class);
        target.mContactOrdersToolbarRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mContactOrdersToolbarRightOption'", ImageView.class);
        target.mContactOrdersRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_contact_select_order_recycler_view, "field 'mContactOrdersRecyclerView'", RecyclerView.class);
        target.mContactSelectOrderPlaceholder = Utils.findRequiredViewAsType(source, R.id.controller_contact_select_order_placeholder, "field 'mContactSelectOrderPlaceholder'", TextView.class);
        target.mSelectSaleSubtitle = Utils.findRequiredViewAsType(source, R.id.controller_select_sale_subtitle, "field 'mSelectSaleSubtitle'", TextView.class);

        View view;
        // The left toolbar view is bound for its click only and is not stored in any controller
        // field.
        view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
        partialToolbarLeftView = view;
        // DebouncingOnClickListener ignores a click that arrives straight after another. A quick
        // double tap therefore calls onBackClick() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken because the field is cleared on the next step, while the fields
        // below still need the controller.
        ContactSelectOrderController target = this.target;
        // A second unbind() on the same binding fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactOrdersToolarTitle = null;
        target.mContactOrdersToolbarRightOption = null;
        target.mContactOrdersRecyclerView = null;
        target.mContactSelectOrderPlaceholder = null;
        target.mSelectSaleSubtitle = null;

        // Removing the listener drops the anonymous listener's reference to the controller.
        partialToolbarLeftView.setOnClickListener(null);
        partialToolbarLeftView = null;
    }
}
