/*
 * Binds the views of the new-return layout to a controller's fields and wires three listeners:
 * focus changes on the reason field, clicks on the request button and clicks on the toolbar's left
 * view. The constructor looks each view up by id in the source view. unbind clears the fields and
 * detaches the listeners, and can succeed only once per binding.
 */
package au.com.pelriro.ui.controller.returns.newreturn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewReturnController_ViewBinding implements Unbinder {
  private NewReturnController target;

  /**
   * Views that carry listeners are kept so unbind can detach them; all three are null after
   * unbind.
   */
  private View viewReasonField;

  private View viewRequestButton;

  private View viewBackButton;

  @UiThread
  public NewReturnController_ViewBinding(final NewReturnController target, View source) {
    this.target = target;

    View view;
    // Required lookups fail if the id is absent or the view has the wrong type; the description
    // string names the field in that error.
    target.mNewReturnToolbarTitle = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mNewReturnToolbarTitle'", TextView.class);
    target.mNewReturnToolbarRightOption = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mNewReturnToolbarRightOption'", ImageButton.class);
    // The reason field is both a field and a listener source, so it is found once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.controller_new_return_field, "field 'mNewReturnCreateReasonField' and method 'onMessageFieldFocusChange'");
    target.mNewReturnCreateReasonField = Utils.castView(view, R.id.controller_new_return_field, "field 'mNewReturnCreateReasonField'", EditText.class);
    viewReasonField = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onMessageFieldFocusChange(v, hasFocus);
      }
    });
    target.mNewReturnOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.new_returns_set_detail_recyclerview, "field 'mNewReturnOrderRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.new_return_create_button, "field 'mNewReturnOrderRequestButton' and method 'OnRequestReturn'");
    target.mNewReturnOrderRequestButton = Utils.castView(view, R.id.new_return_create_button, "field 'mNewReturnOrderRequestButton'", ImageButton.class);
    viewRequestButton = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so quick double taps do not call
    // OnRequestReturn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnRequestReturn();
      }
    });
    // The back view only receives a click handler; no controller field is assigned from it.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewReturnController target = this.target;
    // target is nulled on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewReturnToolbarTitle = null;
    target.mNewReturnToolbarRightOption = null;
    target.mNewReturnCreateReasonField = null;
    target.mNewReturnOrderRecyclerView = null;
    target.mNewReturnOrderRequestButton = null;

    // Removing the listeners stops these views from calling back into the controller after unbind.
    viewReasonField.setOnFocusChangeListener(null);
    viewReasonField = null;
    viewRequestButton.setOnClickListener(null);
    viewRequestButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}
