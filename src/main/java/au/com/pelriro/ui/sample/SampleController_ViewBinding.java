/*
 * Connects a SampleController to its inflated view hierarchy. It looks up the title TextView and
 * two clickable views by id inside source, and routes their clicks to onButtonClick and
 * onBackClick. unbind reverses all of this: it detaches both listeners and drops every reference,
 * and it may run only once.
 */
package au.com.pelriro.ui.sample;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SampleController_ViewBinding implements Unbinder {
  private SampleController target;

  /**
   * These two fields hold the clickable views so that unbind can clear their listeners after the
   * target has been released.
   */
  private View view2131296835;

  private View view2131297203;

  @UiThread
  public SampleController_ViewBinding(SampleController target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.controller_sample_text, "field 'mTitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.controller_sample_button, "method 'onButtonClick'");
    view2131296835 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap calls onButtonClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "method 'onBackClick'");
    view2131297203 = view;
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
    SampleController target = this.target;
    // target is set to null on the first unbind, so a second call throws here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;

    view2131296835.setOnClickListener(null);
    view2131296835 = null;
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
