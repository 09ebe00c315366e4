package au.com.pelriro.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import au.com.pelriro.DDApplication;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

public abstract class RefWatchingController extends ButterKnifeController {

    /**
     * True after a change whose type is not an enter. Read in onDestroy().
     */
    private boolean hasExited;

    protected RefWatchingController() {}

    protected RefWatchingController(Bundle args) {
        super(args);
    }

    @Override
    protected void onChangeEnded(@NonNull ControllerChangeHandler changeHandler,
                         @NonNull ControllerChangeType changeType) {
        super.onChangeEnded(changeHandler, changeType);

        // Records the direction of the latest change before isDestroyed() decides whether to hand this
        // controller to refWatcher.
        hasExited = !changeType.isEnter;
        if (isDestroyed()) {
            DDApplication.refWatcher.watch(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only controllers whose last change was not an enter are passed to refWatcher here.
        if (hasExited) {
            DDApplication.refWatcher.watch(this);
        }
    }
}
