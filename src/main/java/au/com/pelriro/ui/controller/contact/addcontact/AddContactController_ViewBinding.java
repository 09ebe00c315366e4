/*
 * Connects an AddContactController to the views of its layout and routes their clicks back to it.
 * The constructor looks up each view under source by id and stores nine of them in the
 * controller's fields. It also attaches debounced click listeners to four views, which call
 * addContact, onBack, onClickOrderContainer and onClickSubjectContainer. Those four clicked views
 * are kept in this object's own fields so unbind can later detach their listeners. unbind may run
 * only once, and afterwards the controller's view fields are null.
 */
package au.com.pelriro.ui.controller.contact.addcontact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddContactController_ViewBinding implements Unbinder {
	private AddContactController target;

	private View view2131297203;

	private View view2131296670;

	private View view2131296674;

	private View viewMessageSend;

	@UiThread
	public AddContactController_ViewBinding(final AddContactController target, View source) {
		this.target = target;

		// One local is reused for every view that gets a listener: each is looked up, copied into
		// a field, then given its listener before the next lookup.
		View view;
		// findRequiredViewAsType throws if the id is missing under source or the view is not of
		// the given class; the quoted text names the field in that error.
		target.mAddContactToolbarRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mAddContactToolbarRightOption'", ImageView.class);
		target.mAddContactToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mAddContactToolbarTitle'", TextView.class);
		target.mAddContactSubjectTitle = Utils.findRequiredViewAsType(source, R.id.controller_add_contact_subject_title, "field 'mAddContactSubjectTitle'", TextView.class);
		target.mAddContactOrderTitle = Utils.findRequiredViewAsType(source, R.id.controller_add_contact_order_title, "field 'mAddContactOrderTitle'", TextView.class);
		target.mAddContactSubjectText = Utils.findRequiredViewAsType(source, R.id.controller_add_contact_subject_text, "field 'mAddContactSubjectText'", TextView.class);
		target.mAddContactOrderText = Utils.findRequiredViewAsType(source, R.id.controller_add_contact_order_text, "field 'mAddContactOrderText'", TextView.class);
		target.mAddContactMessageField = Utils.findRequiredViewAsType(source, R.id.controller_add_contact_message_field, "field 'mAddContactMessageField'", EditText.class);
		// The send button is both a field and a click target, so it is looked up once as a plain
		// View, cast to ImageButton for the field, and the same View gets the listener.
		view = Utils.findRequiredView(source, R.id.controller_add_contact_message_send, "field 'mAddContactMessageSend' and method 'addContact'");
		target.mAddContactMessageSend = Utils.castView(view, R.id.controller_add_contact_message_send, "field 'mAddContactMessageSend'", ImageButton.class);
		viewMessageSend = view;
		// DebouncingOnClickListener drops a click that follows another too closely, so a quick
		// double tap calls addContact once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.addContact();
			}
		});
		target.mAddContactSelectorContainer = Utils.findRequiredViewAsType(source, R.id.controller_add_contact_selector_container, "field 'mAddContactSelectorContainer'", FrameLayout.class);
		// The back, order and subject views are needed only for their listeners, so the controller
		// has no field for them and only this binding keeps them.
		view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBack'");
		view2131297203 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onBack();
			}
		});
		view = Utils.findRequiredView(source, R.id.controller_add_contact_order_container, "method 'onClickOrderContainer'");
		view2131296670 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickOrderContainer();
			}
		});
		view = Utils.findRequiredView(source, R.id.controller_add_contact_subject_container, "method 'onClickSubjectContainer'");
		view2131296674 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickSubjectContainer();
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		// Reading target into a local and nulling the field first makes a second call fail with
		// IllegalStateException instead of clearing again.
		AddContactController target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		// Clearing the controller's view fields drops its references to the view tree.
		target.mAddContactToolbarRightOption = null;
		target.mAddContactToolbarTitle = null;
		target.mAddContactSubjectTitle = null;
		target.mAddContactOrderTitle = null;
		target.mAddContactSubjectText = null;
		target.mAddContactOrderText = null;
		target.mAddContactMessageField = null;
		target.mAddContactMessageSend = null;
		target.mAddContactSelectorContainer = null;

		// Removing each listener detaches the anonymous listener, which holds the controller, from
		// its view; the binding's own view field is then nulled.
		view2131297203.setOnClickListener(null);
		view2131297203 = null;
		view2131296670.setOnClickListener(null);
		view2131296670 = null;
		view2131296674.setOnClickListener(null);
		view2131296674 = null;
		viewMessageSend.setOnClickListener(null);
		viewMessageSend = null;
	}
}
