/*
 * Drives each account task through MainActivity as a user would, with the ShopServer that
 * ScreenTest starts per test answering the app's calls. The helpers at the end reach the account
 * tab (tab 3), its menu rows and the login pop-up's child router; each test types into fields,
 * taps, then polls with await until the views or DataManager show the outcome. Tests share the
 * DataManager that ScreenTest injects and the static Settings. restart rebuilds the activity while
 * that state stays, and held defers io-scheduled calls so their answers can be released in a
 * chosen order.
 */
package au.com.pelriro.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.AppApiHelper;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.data.network.model.userdetails.GetUserDetailsResponse;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.stub.shop.ShopServer;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.login.LoginController;
import au.com.pelriro.ui.controller.login.PopUpHostController;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.ui.custom.toggleswitch.CustomToggleSwitch;
import au.com.pelriro.ui.main.MainActivity;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;
import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs, each from the app's start the way a user does it (the account tab, its menu,
 * the login pop-up), against the shop's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends ScreenTest {

    /** Facebook's SDK keeps its session between tests: each starts with none. */
    @After
    public void endFacebookSession() {
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void signUpMakesTheAccountAndSignsTheNewCustomerIn() {
        // Sign-up's consent switch layout is checked for visibility below, so the test first waits
        // for the stored "Mode" key, which the details test treats as the start's consent settings
        // having arrived.
        await(() -> dataManager.hasKey("Mode"));
        Controller register = openSignUp();
        assertEquals(View.VISIBLE, view(register, R.id.controller_register_consent_switch_layout).getVisibility());
        assertTrue(((CustomToggleSwitch) view(register, R.id.controller_register_emails_toggle)).isChecked());
        // The terms toggle is turned on before the sign-up tap; the refusal test shows that
        // without it sign-up is rejected with a toast.
        fillSignUp(register, "Sam", "Lee", "sam@example.com");
        click(view(register, R.id.controller_register_tnc_toggle));
        click(view(register, R.id.controller_register_sign_up_button));

        // Success is judged by the account menu gaining "My account", then confirmed at the
        // server: the fetched details must hold the typed names and e-mail, and receiveSales true
        // to match the emails toggle that started checked.
        await(() -> menu().contains("My account"));
        assertTrue(dataManager.isLoggedInInMemory());
        GetUserDetailsResponse.Response details = dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData();
        assertEquals(Arrays.asList("Sam", "Lee", "sam@example.com", true),
                Arrays.asList(details.getFirstName(), details.getLastName(), details.getEmail(), details.isReceiveSales()));
        // An empty pop-up router means the login pop-up closed after sign-up.
        assertFalse(popUp().hasRootController());
    }

    @Test
    public void logInWithEMailChangesTheMenuAndLogOutEndsIt() {
        home();
        AccountController account = (AccountController) tab(3);
        // Signed out, the menu holds only Settings and Legal; after login it gains "My account"
        // first and "Log out" last, and the toolbar's right view, which openLogin taps to reach
        // the pop-up, is hidden.
        assertEquals(Arrays.asList("Settings", "Legal"), menu());
        Controller login = openLogin();
        type(login, R.id.controller_login_email_edittext, "jane@example.com");
        type(login, R.id.controller_login_password_edittext, "garden-42");
        click(view(login, R.id.controller_login_button));
        await(() -> menu().contains("My account"));
        assertEquals(Arrays.asList("My account", "Settings", "Legal", "Log out"), menu());
        assertEquals(View.GONE, view(account, R.id.partial_toolbar_right_view).getVisibility());
        assertFalse(popUp().hasRootController());

        // clickText walks up from the "Log out" text to the nearest view with a click listener, so
        // the tap lands on the menu row.
        clickText(account.getView(), "Log out");
        await(() -> Arrays.asList("Settings", "Legal").equals(menu()));
        assertFalse(dataManager.isLoggedInInMemory());
        assertEquals(View.VISIBLE, view(account, R.id.partial_toolbar_right_view).getVisibility());
    }

    @Test
    public void facebookLogsInTheCustomerItsLoginIsLinkedTo() {
        Controller login = openLogin();
        click(view(login, R.id.controller_login_fb_layout));
        // The returned token is one the server links to an existing customer, so the details
        // fetched afterwards are expected to carry that customer's e-mail.
        answerFacebookSignIn(Activity.RESULT_OK, "fb-token-jane");
        await(() -> menu().contains("My account"));
        assertEquals("jane@example.com", dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData().getEmail());
    }

    @Test
    public void aPasswordResetIsAskedForTheEMailGiven() {
        Controller login = openLogin();
        Controller forgot = openForgotPassword(login);
        type(forgot, R.id.controller_forgot_password_email_edittext, "jane@example.com");
        click(view(forgot, R.id.controller_forgot_password_send_button));
        // The reset is done once the login screen is back on top of the pop-up's router; the
        // server's recorded reset requests must then hold exactly the typed address.
        await(() -> top(login.getRouter()) == login);
        assertEquals("We sent you an e-mail to reset your password", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("jane@example.com"), shop.resetRequests());
    }

    @Test
    public void myDetailsAreLoadedEditedAndKeptAtTheShop() {
        // signIn sets the customer in DataManager through loginEmail directly, without the login
        // screen.
        signIn();
        // The start's consent settings have come.
        await(() -> dataManager.hasKey("Mode"));
        Controller details = open("My account", "My details");
        EditText firstName = (EditText) view(details, R.id.controller_details_text_firstname);
        // The first-name field fills in after the server answers, so the test polls until it shows
        // the stored name before editing it.
        await(() -> "Jane".equals(firstName.getText().toString()));
        assertEquals(View.VISIBLE, view(details, R.id.controller_details_consent_switch_layout).getVisibility());
        // The emails toggle starts off here, so the click below turns it on and the kept
        // receiveSales is expected true.
        assertFalse(((CustomToggleSwitch) view(details, R.id.register_emails_toggle)).isChecked());

        firstName.setText("Janet");
        type(details, R.id.controller_details_text_birthday, "02/03/1990");
        ((Spinner) view(details, R.id.controller_details_spinner_gender)).setSelection(1);
        click(view(details, R.id.register_emails_toggle));
        // changePassword ends with the details button tap, which here also submits the edited
        // name, birthday, gender position 1 and consent toggle.
        changePassword(details, "garden-42", "new-pass", "new-pass");
        await(() -> "Your details are saved".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone is not taken as proof the consent change reached the server, so
        // receiveSales is polled too before the kept details are read.
        await(() -> dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData().isReceiveSales());
        GetUserDetailsResponse.Response kept = dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData();
        assertEquals(Arrays.asList("Janet", "02/03/1990", 1), Arrays.asList(kept.getFirstName(), kept.getDateOfBirth(), kept.getGender()));
        // The password change is checked with a fresh loginEmail using the new password.
        assertTrue(canLogIn("new-pass"));

        // Back leaves the details screen; reopening it gives a new controller, so the birthday,
        // gender and toggle it shows must come from the server rather than the old views.
        activity.onBackPressed();
        idle();
        Controller again = open("My account", "My details");
        await(() -> "02/03/1990".equals(((EditText) view(again, R.id.controller_details_text_birthday)).getText().toString()));
        assertEquals(1, ((Spinner) view(again, R.id.controller_details_spinner_gender)).getSelectedItemPosition());
        assertTrue(((CustomToggleSwitch) view(again, R.id.register_emails_toggle)).isChecked());
    }

    @Test
    public void anotherCountryClearsThePreferencesAndALanguageIsKept() {
        signIn();
        // The countries and the first country's languages have come.
        await(() -> Settings.getCountries().size() == 2 && dataManager.getLanguages() != null);
        // Started again on a slow network: the start's calls are answered, the Australian settings
        // that their answers ask for only after the change to New Zealand.
        Settings.getCountries().clear();
        // restart runs with io work captured, so none of the new activity's start calls is sent
        // yet.
        List<Runnable> start = held(this::restart);
        // Running the captured start calls here lets their answers refill the countries, while any
        // follow-up call those answers schedule is captured in late instead of sent; await runs
        // the main queue so the answers get handled.
        List<Runnable> late = held(() -> {
            start.forEach(Runnable::run);
            await(() -> Settings.getCountries().size() == 2);
        });
        // Subscribed is set to true so the test can see the country change clear it.
        dataManager.setSubscribed(true);
        Controller country = open("Settings", "Country");
        RecyclerView countries = (RecyclerView) view(country, R.id.controller_recycler_details);
        assertEquals(Arrays.asList("Cocosa Australia", "Cocosa New Zealand"), visibleTexts(countries));
        // The right-hand image marks the current country: visible on the first row, which is
        // country id 1 as ScreenTest sets it, and invisible on the second.
        assertEquals(View.VISIBLE, countries.getChildAt(0).findViewById(R.id.row_viewholder_image_right).getVisibility());
        assertEquals(View.INVISIBLE, countries.getChildAt(1).findViewById(R.id.row_viewholder_image_right).getVisibility());
        // Choosing the second country must close the picker, set country id 2 in both DataManager
        // and Settings, clear the subscription and access token, and load that country's languages
        // with language id back to 1.
        clickText(countries, "Cocosa New Zealand");
        assertEquals(AccountController.class, top(country.getRouter()).getClass());
        assertEquals("2", dataManager.getCountryId());
        assertEquals("2", Settings.getSettings().countryId);
        assertFalse(dataManager.isSubscribed());
        assertNull(dataManager.getAccessToken());
        await(() -> dataManager.getLanguages().contains("Te reo Maori"));
        assertEquals("1", dataManager.getLanguageId());
        // Only now do the held follow-up calls run; the checks after them expect their late
        // answers not to replace the new country's currency and languages, and the account to stay
        // signed out.
        late.forEach(Runnable::run);
        idle();
        assertEquals("NZD", dataManager.getCurrency());
        assertTrue(dataManager.getLanguages().contains("Te reo Maori"));
        assertEquals(Arrays.asList("Settings", "Legal"), menu());
        // The toolbar's right view showing again on the account tab means the login entry is back,
        // so the user is signed out.
        assertEquals(View.VISIBLE, view(tab(3), R.id.partial_toolbar_right_view).getVisibility());

        Controller language = open("Settings", "Language");
        RecyclerView languages = (RecyclerView) view(language, R.id.controller_recycler_details);
        // Picking the second language returns to the account screen and stores language id 2.
        clickText(languages, "Te reo Maori");
        assertEquals(AccountController.class, top(language.getRouter()).getClass());
        assertEquals("2", dataManager.getLanguageId());
    }

    @Test
    public void theLegalTextsComeFromTheShop() {
        // texts and entries are matched by index: the page opened from each entry must show the
        // text at the same position.
        List<String> texts = Arrays.asList("These are the shop's terms of sale.", "This is how the shop keeps your data.",
                "Cocosa brings you a new sale every day.");
        List<String> entries = Arrays.asList("Terms and conditions", "Privacy policy", "About us");
        for (int i = 0; i < entries.size(); i++) {
            Controller legal = open("Legal", entries.get(i));
            assertEquals(entries.get(i), ((TextView) view(legal, R.id.partial_toolbar_title)).getText().toString());
            WebView text = (WebView) view(legal, R.id.controller_legalities_base_webview);
            // The WebView gets its data after the server answers, so the test waits until the
            // shadow records a loadDataWithBaseURL call before comparing the data.
            await(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
            assertEquals(texts.get(i), shadowOf(text).getLastLoadDataWithBaseURL().data);
            // The toolbar's left view goes back, so the next turn of the loop opens its entry from
            // the account menu again.
            click(view(legal, R.id.partial_toolbar_left_view));
        }
    }

    @Test
    public void theNotificationSwitchKeepsItsStateWhenReopened() {
        Controller notifications = open("Settings", "Notifications");
        Switch toggle = (Switch) view(notifications, R.id.notification_switch);
        // The switch starts off; after turning it on and leaving, a newly opened notifications
        // screen must show it on, so the state has to be stored outside the view.
        assertFalse(toggle.isChecked());
        click(toggle);
        click(view(notifications, R.id.partial_toolbar_left_view));

        assertTrue(((Switch) view(open("Settings", "Notifications"), R.id.notification_switch)).isChecked());
    }

    @Test
    public void invitesShareTheCustomersCodeAndLink() {
        signIn();
        Controller invite = open("My account", "Invite friends");
        EditText link = (EditText) view(invite, R.id.controller_invite_invitation_link_edittext);
        // The expected link is the server's base URL with its "/api/" part replaced by "/invite/"
        // and the referral code REF1.
        String url = shop.baseUrl().replace("/api/", "/invite/REF1");
        await(() -> url.equals(link.getText().toString()));

        // Each share button must start a chooser wrapping a share intent whose text is the fixed
        // message with the code and that link.
        for (int button : new int[] {R.id.controller_invite_sms_button, R.id.controller_invite_twitter_button,
                R.id.controller_invite_facebook_button}) {
            click(view(invite, button));
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("Join me at Cocosa with my code REF1: " + url, share.getStringExtra(Intent.EXTRA_TEXT));
        }
        // The personal invite goes to the typed e-mail through the server, confirmed by the toast.
        type(invite, R.id.controller_invite_personal_invitation_link_edittext, "friend@example.com");
        click(view(invite, R.id.controller_invite_email_button));
        await(() -> "Invitation sent".equals(ShadowToast.getTextOfLatestToast()));

        // The clipboard button must copy the same link as the field shows.
        click(view(invite, R.id.controller_invite_clipboard_button));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theStrictConsentIsReadAndAccepted() {
        signIn();
        // The test waits for the "FullTextPTName" key before opening the consent screen, taking it
        // as the sign that the consent text has been fetched.
        await(() -> dataManager.hasKey("FullTextPTName"));
        Controller consent = open("Legal", "Your consent");
        WebView text = (WebView) view(consent, R.id.controller_strict_consent_web_view);
        await(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.startsWith("You agree"));

        // Accepting must mark consent as given, store "consent_full" with its JSON array value at
        // the server, and return to the account screen.
        click(view(consent, R.id.controller_strict_consent_button));
        await(() -> dataManager.isConsentGiven());
        assertEquals("[\"consent_full\"]", dataManager.getConsentData("consent_full").blockingFirst().getData().getValue());
        assertEquals(AccountController.class, top(consent.getRouter()).getClass());
    }

    @Test
    public void theSampleButtonShowsTheSampleText() {
        Controller sample = open("Settings", "Sample");
        // The sample text arrives after the tap's call answers, so it is polled rather than read
        // straight away.
        click(view(sample, R.id.controller_sample_button));
        TextView text = (TextView) view(sample, R.id.controller_sample_text);
        await(() -> "Sample text for key DA.".equals(text.getText().toString()));
    }

    @Test
    public void logInRefusesMissingOrWrongCredentialsAndUnlinkedFacebookLogins() {
        Controller login = openLogin();
        // The empty-form toast is asserted right after the tap, without await, so it is expected
        // before any server answer.
        click(view(login, R.id.controller_login_button));
        assertEquals("Please enter your e-mail and password", ShadowToast.getTextOfLatestToast());
        type(login, R.id.controller_login_email_edittext, "jane@example.com");
        type(login, R.id.controller_login_password_edittext, "wrong");
        click(view(login, R.id.controller_login_button));
        await(() -> "Wrong e-mail or password".equals(ShadowToast.getTextOfLatestToast()));
        // Two Facebook outcomes follow: a cancelled result, which carries no answer intent, and a
        // token no customer is linked to; neither may sign in, and the menu must stay signed out.
        click(view(login, R.id.controller_login_fb_layout));
        answerFacebookSignIn(Activity.RESULT_CANCELED, null);
        assertEquals("The Facebook login was cancelled", ShadowToast.getTextOfLatestToast());
        click(view(login, R.id.controller_login_fb_layout));
        answerFacebookSignIn(Activity.RESULT_OK, "fb-token-nobody");
        await(() -> "No account is linked to this Facebook login".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dataManager.isLoggedInInMemory());
        assertEquals(Arrays.asList("Settings", "Legal"), menu());
    }

    @Test
    public void signUpRefusesUnacceptedTermsAMissingFieldAndATakenEMail() {
        Controller register = openSignUp();
        // With an empty surname and the terms off, the terms check is expected first; once they
        // are accepted, the server's missing-field answer shows, then a taken e-mail is refused,
        // and the sign-up screen stays on top throughout.
        fillSignUp(register, "Sam", "", "sam@example.com");
        click(view(register, R.id.controller_register_sign_up_button));
        assertEquals("Please accept the terms and conditions", ShadowToast.getTextOfLatestToast());
        click(view(register, R.id.controller_register_tnc_toggle));
        click(view(register, R.id.controller_register_sign_up_button));
        await(() -> "lastName is missing".equals(ShadowToast.getTextOfLatestToast()));
        fillSignUp(register, "Sam", "Lee", "jane@example.com");
        click(view(register, R.id.controller_register_sign_up_button));
        await(() -> "An account with this e-mail already exists".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dataManager.isLoggedInInMemory());
        assertEquals(register, top(register.getRouter()));
    }

    @Test
    public void aPasswordResetIsRefusedForAnEmptyOrUnknownEMail() {
        Controller login = openLogin();
        Controller forgot = openForgotPassword(login);
        // Sending an empty field disables it while the request runs, so the test waits until it is
        // enabled again before typing an unknown address.
        click(view(forgot, R.id.controller_forgot_password_send_button));
        await(() -> view(forgot, R.id.controller_forgot_password_email_edittext).isEnabled());
        type(forgot, R.id.controller_forgot_password_email_edittext, "nobody@example.com");
        click(view(forgot, R.id.controller_forgot_password_send_button));
        await(() -> "No account with this e-mail".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(forgot, top(login.getRouter()));
        // Neither the empty nor the unknown address may add to the server's recorded reset
        // requests.
        assertEquals(0, shop.resetRequests().size());
    }

    @Test
    public void detailsAndInvitesRefuseWhatTheShopCannotTake() {
        signIn();
        Controller details = open("My account", "My details");
        await(() -> "Jane".equals(((EditText) view(details, R.id.controller_details_text_firstname)).getText().toString()));
        // Mismatched new passwords are refused at once, without await; a wrong current password is
        // refused by the server; in both cases the original password must still log in.
        changePassword(details, "garden-42", "new-pass", "other-pass");
        assertEquals("The new passwords are not the same", ShadowToast.getTextOfLatestToast());
        changePassword(details, "wrong", "new-pass", "new-pass");
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(canLogIn("garden-42"));

        activity.onBackPressed();
        idle();
        Controller invite = open("My account", "Invite friends");
        // A text that is not an e-mail address in the personal invite field is refused with its
        // toast.
        type(invite, R.id.controller_invite_personal_invitation_link_edittext, "a friend");
        click(view(invite, R.id.controller_invite_email_button));
        await(() -> "This is not an e-mail address".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backInTheLoginPopUpReturnsFromSignUpToTheLogIn() {
        Controller register = openSignUp();
        // Back inside the pop-up pops sign-up off and shows the login screen, instead of closing
        // the pop-up.
        activity.onBackPressed();
        idle();
        assertTrue(top(register.getRouter()) instanceof LoginController);
    }

    @Test
    public void aKeptSessionSignsInAgainAtTheStartUntilTheShopRefusesItThenTheLoginShows() throws Exception {
        signIn();
        // With the credentials cleared, restart must sign in again from the kept session alone and
        // end with the same e-mail.
        dataManager.clearCredentials();
        restart();
        await(() -> dataManager.isLoggedInInMemory());
        assertEquals("jane@example.com", dataManager.getEmail());

        // A shop that knows no such session: it ends, and the login pop-up shows once the splash is over.
        shop.stop();
        // A new ShopServer knows none of the earlier sessions, and the base URL property must
        // point at it before restart builds the activity.
        shop = new ShopServer().start(0);
        System.setProperty(AppApiHelper.BASE_URL_PROPERTY, shop.baseUrl());
        restart();
        await(() -> !dataManager.isSessionActive());
        assertFalse(dataManager.isLoggedInInMemory());
        // The pop-up's background is absent during the splash; once home() has passed the splash
        // the pop-up shows, and tapping its background must dismiss it.
        assertNull(activity.findViewById(R.id.dialog_background));
        home();
        assertTrue(popUp().hasRootController());
        click(activity.findViewById(R.id.dialog_background));
        assertFalse(popUp().hasRootController());
    }

    /** The app started again, its session kept. */
    private void restart() {
        // The activity is destroyed and built again while the server and the application's
        // DataManager stay, so stored state survives as it would across launches.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Facebook's sign-in, started by the tap, answers as its activity does: with the token it
     * signed in to (a LoginClient.Result, parcelled as it crosses processes), or cancelled.
     */
    private void answerFacebookSignIn(int resultCode, String token) {
        // The tap starts FacebookActivity for a result; that started intent is checked, supplies
        // the request written into the result, and is the intent the result is delivered to.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(FacebookActivity.class.getName(), signIn.getComponent().getClassName());
        Intent answer = null;
        if (token != null) {
            // the Result's fields: code, token, error message and code, request, no extras
            Parcel result = Parcel.obtain();
            // readParcelable rebuilds the Result from these writes, so the class name must come
            // first and the fields must follow in the order and types its parcel reader expects.
            result.writeString("com.facebook.login.LoginClient$Result");
            result.writeString("SUCCESS");
            result.writeParcelable(new AccessToken(token, FacebookSdk.getApplicationId(), "user",
                    Arrays.asList("public_profile", "email"), null, null, null, null, null), 0);
            result.writeString(null);
            result.writeString(null);
            result.writeParcelable(signIn.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request"), 0);
            result.writeInt(-1);
            result.writeInt(-1);
            // Rewinds to the start so readParcelable reads what was just written.
            result.setDataPosition(0);
            answer = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) result.readParcelable(getClass().getClassLoader()));
        }
        // With no token the answer stays null, so a cancelled result carries no data.
        shadowOf(activity).receiveResult(signIn, resultCode, answer);
        idle();
    }

    /** The login pop-up's sign-up screen. */
    private Controller openSignUp() {
        Controller login = openLogin();
        // The sign-up and forgot-password links are found by their string resources' text, so the
        // lookup follows the app's own wording.
        clickText(login.getView(), activity.getString(R.string.login_signup));
        return top(login.getRouter());
    }

    private void fillSignUp(Controller register, String forename, String surname, String email) {
        type(register, R.id.controller_register_forename_field, forename);
        type(register, R.id.controller_register_surname_field, surname);
        type(register, R.id.controller_register_email_field, email);
        type(register, R.id.controller_register_password_field, "secret-7");
    }

    private Controller openForgotPassword(Controller login) {
        clickText(login.getView(), activity.getString(R.string.login_forgot_password));
        return top(login.getRouter());
    }

    /** Types the current password and the new one twice, then saves. */
    private void changePassword(Controller details, String current, String newPassword, String confirmation) {
        type(details, R.id.controller_details_text_password, current);
        type(details, R.id.controller_details_text_new_password, newPassword);
        type(details, R.id.controller_details_text_confirm_password, confirmation);
        click(view(details, R.id.controller_details_button));
    }

    private boolean canLogIn(String password) {
        // Logs in through DataManager without the UI; true when the server accepts this password
        // for the test customer.
        return dataManager.loginEmail(new LoginEmail.RequestValue("jane@example.com", password, "device", null)).blockingFirst().isSuccess();
    }

    /** The account tab's menu entry under this heading: its screen. */
    private Controller open(String heading, String entry) {
        home();
        AccountController account = (AccountController) tab(3);
        // clickText asserts that the entry's text is shown, so the heading row must be tapped
        // first to reveal it.
        clickText(account.getView(), heading);
        clickText(account.getView(), entry);
        return top(account.getRouter());
    }

    /** The signed-out account tab's log-in: the pop-up's screen. */
    private Controller openLogin() {
        home();
        click(view(tab(3), R.id.partial_toolbar_right_view));
        // The toolbar tap puts a PopUpHostController on the pop-up router; the login screen is the
        // top of that host's own child router.
        return top(((PopUpHostController) top(popUp())).getChildRouter());
    }

    private Router popUp() {
        // The pop-up router is the home controller's child router on login_host_frame; Conductor
        // hands back the same router for the same container, so tests can check hasRootController
        // on it.
        return home().getChildRouter((ViewGroup) activity.findViewById(R.id.login_host_frame));
    }

    /** The account menu's rows as shown. */
    private List<String> menu() {
        // Runs the main queue first, then reads only the rows the account list has laid out as
        // children.
        idle();
        RecyclerView list = (RecyclerView) view(top(home().getTabRouter(3)), R.id.account_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.row_viewholder_text)).getText().toString());
        }
        return rows;
    }

    /**
     * setText replaces the field's whole text at once, without key events.
     */
    private void type(Controller screen, int id, String text) {
        ((TextView) view(screen, id)).setText(text);
    }
}
