/*
 * Binds CountryController's toolbar title, filter icon, back arrow and recycler view to its fields
 * by layout id, and wires the back arrow to onBackClick. The constructor does every lookup at
 * once. unbind reverses the bindings and may be called only once.
 */
package au.com.pelriro.ui.controller.country;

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

public class CountryController_ViewBinding implements Unbinder {
  private CountryController target;

  private View arrowImageView;

  @UiThread
  public CountryController_ViewBinding(final CountryController target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has the wrong type,
    // so layout changes fail at bind time.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleText'", TextView.class);
    target.mFilterView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mFilterView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mArrowImage' and method 'onBackClick'");
    target.mArrowImage = view;
    // The arrow view is kept here so unbind can still detach its listener after the target field
    // is cleared.
    arrowImageView = view;
    // Butterknife's debouncing listener ignores rapid repeat clicks, so a double tap calls
    // onBackClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.controller_recycler_details, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountryController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind throw the IllegalStateException above.
    this.target = null;

    target.mTitleText = null;
    target.mFilterView = null;
    target.mArrowImage = null;
    target.mRecyclerView = null;

    arrowImageView.setOnClickListener(null);
    arrowImageView = null;
  }
}
