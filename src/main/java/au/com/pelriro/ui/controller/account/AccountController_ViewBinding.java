/*
 * Connects an AccountController to its layout: it finds the toolbar title, left and right toolbar
 * views, the account list and an optional detail container in a source view. It then makes the
 * right toolbar view call promptLogin on clicks. unbind reverses this by nulling those fields and
 * removing the listener, and it works only once per binding.
 */
package au.com.pelriro.ui.controller.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AccountController_ViewBinding implements Unbinder {
  private AccountController target;

  private View rightToolbarView;

  @UiThread
  public AccountController_ViewBinding(final AccountController target, View source) {
    this.target = target;

    View view;
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleTextView'", TextView.class);
    target.mLeftToolbarButton = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_left_view, "field 'mLeftToolbarButton'", ImageButton.class);
    // The right view is fetched as a plain View so the same reference serves the typed field, the
    // click listener and later removal in unbind.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_right_view, "field 'mRightToolbarButton' and method 'promptLogin'");
    target.mRightToolbarButton = Utils.castView(view, R.id.partial_toolbar_right_view, "field 'mRightToolbarButton'", TextView.class);
    rightToolbarView = view;
    // The debouncing listener ignores rapid repeat clicks, so promptLogin is not triggered several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promptLogin();
      }
    });
    target.mAccountRecyclerView = Utils.findRequiredViewAsType(source, R.id.account_recycler_view, "field 'mAccountRecyclerView'", RecyclerView.class);
    // Unlike the others, this lookup is optional, so mAccountDetailContainer is null when the
    // layout lacks that id. Code using it must check for null.
    target.mAccountDetailContainer = Utils.findOptionalViewAsType(source, R.id.account_detail_container, "field 'mAccountDetailContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountController target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTextView = null;
    target.mLeftToolbarButton = null;
    target.mRightToolbarButton = null;
    target.mAccountRecyclerView = null;
    target.mAccountDetailContainer = null;

    // Removing the listener drops the anonymous class's captured target, so the view no longer
    // keeps the controller reachable.
    rightToolbarView.setOnClickListener(null);
    rightToolbarView = null;
  }
}
