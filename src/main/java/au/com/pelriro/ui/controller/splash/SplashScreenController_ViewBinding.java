/*
 * Connects SplashScreenController's logo field to its view and later clears it. The constructor
 * finds the ImageView by id inside the inflated source view, and unbind nulls the field again.
 */
package au.com.pelriro.ui.controller.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashScreenController_ViewBinding implements Unbinder {
  private SplashScreenController target;

  @UiThread
  public SplashScreenController_ViewBinding(SplashScreenController target, View source) {
    this.target = target;

    target.mSplashLogoImageView = Utils.findRequiredViewAsType(source, R.id.controller_splash_app_logo, "field 'mSplashLogoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreenController target = this.target;
    // A second unbind call finds target already null and throws, so the bindings are cleared at
    // most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashLogoImageView = null;
  }
}
