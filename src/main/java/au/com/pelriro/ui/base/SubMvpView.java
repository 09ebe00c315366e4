package au.com.pelriro.ui.base;

/**
 * A view nested in a screen, with an MvpView's contract of its own.
 */
public interface SubMvpView extends MvpView {
}
