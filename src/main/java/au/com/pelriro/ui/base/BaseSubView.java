/*
 * Abstract Android ViewGroup for sub-views implementing SubMvpView, constructed from a Context
 * only.
 */
package au.com.pelriro.ui.base;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseSubView extends ViewGroup implements SubMvpView {

    private MvpView mParentMvpView;

    protected BaseSubView(Context context) {
        super(context);
    }

}
