package au.com.pelriro.ui.base;

import android.view.View;

// Forwards clicks to the toolbar controller's retry handler.
final class RetryClickListener implements View.OnClickListener {
    private final BaseToolBarController controller;

    RetryClickListener(BaseToolBarController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.onRetryClicked(v);
    }
}
