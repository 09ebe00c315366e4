package au.com.pelriro.ui.base;

import android.view.View;

// Forwards clicks to the toolbar controller's retry handler.
final class RetryClickListener implements View.OnClickListener {
    private BaseToolBarController controller;

    /**
     * controller must be set before the first click, or this throws NullPointerException.
     */
    @Override
    public void onClick(View v) {
        controller.onRetryClicked(v);
    }
}
