package au.com.pelriro.data.auth;

import java.io.Serializable;

/**
 * Login and logout callbacks, Serializable so a handler can be kept with serialized state.
 */
public interface AuthHandler extends Serializable {

    void onLoggedIn();

    void onLoggedOut();
}
