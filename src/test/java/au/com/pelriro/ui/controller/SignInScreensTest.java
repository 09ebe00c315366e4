package au.com.pelriro.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.forgotpassword.ForgotPasswordController;
import au.com.pelriro.ui.controller.login.LoginController;
import au.com.pelriro.ui.controller.register.RegisterMvpView;
import au.com.pelriro.ui.controller.register.RegisterPresenter;

import com.facebook.AccessToken;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Signing in, signing up and resetting a password against the shop's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest extends ScreenTest {

    @Test
    public void aRegisteredCustomerSignsInAndAWrongPasswordIsRefused() {
        LoginController login = showLogin();
        ((EditText) view(login, R.id.controller_login_email_edittext)).setText("jane@example.com");
        ((EditText) view(login, R.id.controller_login_password_edittext)).setText("wrong");
        view(login, R.id.controller_login_button).performClick();
        await(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dataManager.isLoggedIn2());

        ((EditText) view(login, R.id.controller_login_password_edittext)).setText("garden-42");
        view(login, R.id.controller_login_button).performClick();
        await(() -> dataManager.isLoggedIn2());
        assertTrue(dataManager.isLoggedIn());
        assertFalse(router.hasRootController());
    }

    @Test
    public void facebookSignsInTheCustomerItsLoginIsLinkedTo() {
        LoginController login = showLogin();
        view(login, R.id.controller_login_fb_layout).performClick();
        await(() -> "No account is linked to this Facebook login".equals(ShadowToast.getTextOfLatestToast()));

        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-jane", "app", "jane", null, null, null, null, null, null));
        try {
            idle();
            view(login, R.id.controller_login_fb_layout).performClick();
            await(() -> dataManager.isLoggedIn2());
        } finally {
            AccessToken.setCurrentAccessToken(null);
        }
    }

    @Test
    public void aPasswordResetGoesOnlyToAKnownAddress() {
        ForgotPasswordController forgot = ForgotPasswordController.newInstance();
        show(forgot);
        ((EditText) view(forgot, R.id.controller_forgot_password_email_edittext)).setText("nobody@example.com");
        view(forgot, R.id.controller_forgot_password_send_button).performClick();
        await(() -> "No account with this e-mail".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) view(forgot, R.id.controller_forgot_password_email_edittext)).setText("jane@example.com");
        idle();
        view(forgot, R.id.controller_forgot_password_send_button).performClick();
        await(() -> !router.hasRootController());
        assertEquals("We sent you an e-mail to reset your password", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNewCustomerSignsInWithThePasswordGivenAtSignUp() {
        List<String> calls = new ArrayList<>();
        RegisterPresenter<RegisterMvpView> presenter = new RegisterPresenter<>(dataManager, schedulers(), disposables());
        presenter.onAttach(recordingView(RegisterMvpView.class, calls));

        presenter.signUp("Sam", "Lee", "sam@example.com", "secret-7", true, true);
        await(() -> calls.stream().anyMatch(call -> call.startsWith("showRegistration")));
        assertTrue(calls.toString(), calls.stream().anyMatch(call -> call.startsWith("showRegistrationSuccess")));
        assertTrue(dataManager.loginEmail(new LoginEmail.RequestValue("sam@example.com", "secret-7", "device", null))
                .blockingFirst().isSuccess());

        presenter.signUp("Sam", "Lee", "sam@example.com", "other", true, false);
        await(() -> calls.contains("showRegistrationError[An account with this e-mail already exists, false]"));
    }

    private LoginController showLogin() {
        LoginController login = LoginController.newInstance();
        show(login);
        return login;
    }
}
