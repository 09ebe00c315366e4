/*
 * Binds MainController's view pager and bottom navigation bar from its layout. Both lookups are
 * required and checked against a type. unbind clears both fields and works only once.
 */
package au.com.pelriro.ui.controller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public class MainController_ViewBinding implements Unbinder {

    private MainController target;

    @UiThread
    public MainController_ViewBinding(MainController target, View source) {
        this.target = target;
        // A missing id or a view of another class throws here, with the message naming the field.
        target.mHomeViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mHomeViewPager'", MainCustomViewPager.class);
        target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.controller_home_bottom_nav, "field 'mBottomNavigationView'", AHBottomNavigation.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainController target = this.target;
        // Calling unbind twice throws, because target was nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mHomeViewPager = null;
        target.mBottomNavigationView = null;
    }
}
