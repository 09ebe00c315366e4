/*
 * Presenter contract: attach and detach a view of type V, plus session, device and stored-flag
 * queries.
 */
package au.com.pelriro.ui.base;

public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void setFlag(boolean b);

    void onDetach();

    void saveString(String string);

    boolean isTablet();

    boolean isSessionActive();

    void resetFlag();

    boolean isNetworkRequired();


    boolean isEnabled();
}
