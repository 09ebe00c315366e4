package au.com.pelriro.ui.base;

import android.os.Bundle;

/**
 * Base of the screens refreshed by pulling their list down; BasePresenter ends the refresh when
 * a request of such a screen succeeds.
 */
public abstract class BasePullToRefreshController extends BaseController {

    protected BasePullToRefreshController(Bundle args) {
        super(args);
    }
}
