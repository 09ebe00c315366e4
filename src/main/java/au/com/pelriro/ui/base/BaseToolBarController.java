/*
 * Abstract BaseController with toolbar title, content and no-network layouts; onRetryClicked()
 * routes a clicked view to retry(), ignoring the view itself.
 */
package au.com.pelriro.ui.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseToolBarController extends BaseController {

    protected TextView mToolbarTitle;

    FrameLayout mContentLayout;

    LinearLayout mNoNetworkLayout;

    protected BaseToolBarController() {}

    final void onRetryClicked(View view){
        this.retry();
    }
}
