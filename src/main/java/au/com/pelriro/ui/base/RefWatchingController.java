package au.com.pelriro.ui.base;

import android.os.Bundle;
import android.support.annotation.NonNull;

import au.com.pelriro.DDApplication;

import com.bluelinelabs.conductor.ControllerChangeHandler;
import com.bluelinelabs.conductor.ControllerChangeType;

public abstract class RefWatchingController extends ButterKnifeController {

    /**
     * True after a change whose type is not an enter. Read in n().
     */
    private boolean hasExited;

    protected RefWatchingController() {}

    protected RefWatchingController(Bundle args) {
        super(args);
    }

    @Override
    protected void a(@NonNull ControllerChangeHandler changeHandler,
                         @NonNull ControllerChangeType changeType) {
        super.a(changeHandler, changeType);

        // Records the direction of the latest change before R() decides whether to hand this
        // controller to refWatcher.
        hasExited = !changeType.isEnter;
        if (R()) {
            DDApplication.refWatcher.a(this);
        }
    }

    @Override
    public void n() {
        super.n();

        // Only controllers whose last change was not an enter are passed to refWatcher here.
        if (hasExited) {
            DDApplication.refWatcher.a(this);
        }
    }
}
