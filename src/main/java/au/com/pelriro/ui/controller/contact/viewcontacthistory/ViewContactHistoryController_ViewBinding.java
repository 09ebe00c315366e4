/*
 * Links a ViewContactHistoryController to its inflated layout. The constructor finds the history
 * list, the toolbar title, subtitle and right icon, and the message field by id, and stores them
 * in the controller. It also attaches click listeners that call onBackClick from the toolbar's
 * left option and onReplyClick from the reply button. unbind undoes all of this once, clearing the
 * fields and detaching both listeners.
 */
package au.com.pelriro.ui.controller.contact.viewcontacthistory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ViewContactHistoryController_ViewBinding implements Unbinder {
    private ViewContactHistoryController target;

    /**
     * The two clickable views are kept here rather than in the controller so that unbind can
     * remove their listeners.
     */
    private View leftOptionView;
    private View replyButtonView;

    @UiThread
    public ViewContactHistoryController_ViewBinding(ViewContactHistoryController target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, so all five views
        // must exist in the layout.
        target.mContactHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_history_recycler_view, "field 'mContactHistoryRecyclerView'", RecyclerView.class);
        target.mContactHistorySaleSubTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_subtitle_textview, "field 'mContactHistorySaleSubTitle'", TextView.class);
        target.mContactHistoryRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_field_title_right_option, "field 'mContactHistoryRightOption'", ImageView.class);
        target.mContactHistoryTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_details_upper_title_textview, "field 'mContactHistoryTitle'", TextView.class);
        target.mContactHistoryMessageField = Utils.findRequiredViewAsType(source, R.id.controller_view_contacts_history_message_field, "field 'mContactHistoryMessageField'", EditText.class);

        leftOptionView = Utils.findRequiredView(source, R.id.partial_toolbar_field_title_left_option, "method 'onBackClick'");
        // ButterKnife's debouncing listener ignores a click that comes before the previous one has
        // been re-enabled on the main thread, so a quick double tap calls onBackClick once.
        leftOptionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onBackClick();
            }
        });

        replyButtonView = Utils.findRequiredView(source, R.id.controller_view_contacts_history_reply_button, "method 'onReplyClick'");
        replyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onReplyClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ViewContactHistoryController target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContactHistoryRecyclerView = null;
        target.mContactHistorySaleSubTitle = null;
        target.mContactHistoryRightOption = null;
        target.mContactHistoryTitle = null;
        target.mContactHistoryMessageField = null;

        // Clearing the listeners stops these views from holding a reference to the controller
        // after unbinding.
        leftOptionView.setOnClickListener(null);
        leftOptionView = null;
        replyButtonView.setOnClickListener(null);
        replyButtonView = null;
    }
}
