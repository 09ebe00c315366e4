/*
 * Links a ContactSubjectViewHolder to its row view. The constructor looks up both views by id and
 * stores them in the holder, and unbind clears them again, once only.
 */
package au.com.pelriro.ui.controller.contact.selectsubject.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ContactSubjectViewHolder_ViewBinding implements Unbinder {
    private ContactSubjectViewHolder target;

    @UiThread
    public ContactSubjectViewHolder_ViewBinding(ContactSubjectViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type.
        target.contactSubjectRowLayout = Utils.findRequiredViewAsType(source, R.id.my_contact_select_subject_recycler_row_layout, "field 'contactSubjectRowLayout'", RelativeLayout.class);
        target.contactSubjectTitleRowTextView = Utils.findRequiredViewAsType(source, R.id.contact_subject_row_item_name, "field 'contactSubjectTitleRowTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ContactSubjectViewHolder target = this.target;
        // A second unbind finds the target already null and throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactSubjectRowLayout = null;
        target.contactSubjectTitleRowTextView = null;
    }
}
