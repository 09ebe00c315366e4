package au.com.pelriro.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.login.LoginEmail;
import au.com.pelriro.data.network.model.userdetails.SetUserDetailsRequest;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.ui.controller.account.AccountController;
import au.com.pelriro.ui.controller.country.CountryController;
import au.com.pelriro.ui.controller.details.DetailsController;
import au.com.pelriro.ui.controller.gdpr.StrictConsentController;
import au.com.pelriro.ui.controller.invite.InviteSendController;
import au.com.pelriro.ui.controller.language.LanguageController;
import au.com.pelriro.ui.controller.legalities.LegalitiesController;
import au.com.pelriro.ui.controller.main.Settings;
import au.com.pelriro.ui.controller.notification.NotificationController;
import au.com.pelriro.ui.custom.toggleswitch.CustomToggleSwitch;
import au.com.pelriro.ui.sample.SampleController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The account tab's menu and the screens it opens, against the shop's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends ScreenTest {

    @Test
    public void theMenuOffersTheCustomersScreensOnlyWhenSignedIn() {
        AccountController account = showAccount();
        RecyclerView menu = (RecyclerView) view(account, R.id.account_recycler_view);
        assertEquals(Arrays.asList("Settings", "Legal"), rows(menu));
        assertEquals(View.VISIBLE, view(account, R.id.partial_toolbar_right_view).getVisibility());
        clickRow(menu, "Settings");
        assertEquals(Arrays.asList("Settings", "Country", "Language", "Notifications", "Sample", "Legal"), rows(menu));

        signIn();
        account = showAccount();
        assertEquals(Arrays.asList("My account", "Settings", "Legal", "Log out"), rows((RecyclerView) view(account, R.id.account_recycler_view)));
        assertEquals(View.GONE, view(account, R.id.partial_toolbar_right_view).getVisibility());
    }

    @Test
    public void detailsChangeThePasswordOnlyWithTheCurrentOne() {
        signIn();
        DetailsController details = DetailsController.newInstance();
        show(details);
        EditText firstName = (EditText) view(details, R.id.controller_details_text_firstname);
        await(() -> "Jane".equals(firstName.getText().toString()));

        firstName.setText("Janet");
        ((EditText) view(details, R.id.controller_details_text_password)).setText("wrong");
        ((EditText) view(details, R.id.controller_details_text_new_password)).setText("new-pass");
        ((EditText) view(details, R.id.controller_details_text_confirm_password)).setText("new-pass");
        view(details, R.id.controller_details_button).performClick();
        await(() -> "Wrong password".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) view(details, R.id.controller_details_text_password)).setText("garden-42");
        ((CustomToggleSwitch) view(details, R.id.register_emails_toggle)).setChecked(true);
        view(details, R.id.controller_details_button).performClick();
        await(() -> "Your details are saved".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData().isReceiveSales());
        assertEquals("Janet", dataManager.fetchUserDetails(new SetUserDetailsRequest()).blockingFirst().getData().getFirstName());
        assertTrue(dataManager.loginEmail(new LoginEmail.RequestValue("jane@example.com", "new-pass", "device", null))
                .blockingFirst().isSuccess());
    }

    @Test
    public void anotherCountryIsKeptAndEndsTheSession() {
        signIn();
        await(() -> Settings.getCountries().size() == 2);
        CountryController country = CountryController.newInstance();
        show(country);
        RecyclerView list = (RecyclerView) view(country, R.id.controller_recycler_details);
        assertEquals(Arrays.asList("Cocosa Australia", "Cocosa New Zealand"), rows(list));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.row_viewholder_image_right).getVisibility());
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.row_viewholder_image_right).getVisibility());

        clickRow(list, "Cocosa New Zealand");
        assertEquals("2", dataManager.getCountryId());
        assertEquals("2", Settings.getSettings().countryId);
        assertNull(dataManager.getAccessToken());
        assertFalse(router.hasRootController());
    }

    @Test
    public void theChosenLanguageIsKept() {
        await(() -> dataManager.getCurrency() != null);
        dataManager.setLanguages("[{\"ID\": \"1\", \"Name\": \"English\"}, {\"ID\": \"2\", \"Name\": \"Te reo Maori\"}]");
        LanguageController language = LanguageController.newInstance();
        show(language);
        RecyclerView list = (RecyclerView) view(language, R.id.controller_recycler_details);
        assertEquals(Arrays.asList("English", "Te reo Maori"), rows(list));

        clickRow(list, "Te reo Maori");
        assertEquals("2", dataManager.getLanguageId());
        assertFalse(router.hasRootController());
    }

    @Test
    public void theNotificationSwitchKeepsItsState() {
        Switch toggle = (Switch) view(showNotifications(), R.id.notification_switch);
        assertFalse(toggle.isChecked());
        toggle.setChecked(true);

        assertTrue(((Switch) view(showNotifications(), R.id.notification_switch)).isChecked());
    }

    @Test
    public void theCustomersLinkIsSharedAndInvitesGoToEMailAddresses() {
        signIn();
        InviteSendController invite = InviteSendController.newInstance();
        show(invite);
        EditText link = (EditText) view(invite, R.id.controller_invite_invitation_link_edittext);
        await(() -> "/invite/REF1".equals(link.getText().toString()));

        EditText friend = (EditText) view(invite, R.id.controller_invite_personal_invitation_link_edittext);
        friend.setText("a friend");
        view(invite, R.id.controller_invite_email_button).performClick();
        await(() -> "This is not an e-mail address".equals(ShadowToast.getTextOfLatestToast()));
        friend.setText("friend@example.com");
        view(invite, R.id.controller_invite_email_button).performClick();
        await(() -> "Invitation sent".equals(ShadowToast.getTextOfLatestToast()));

        view(invite, R.id.controller_invite_clipboard_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("/invite/REF1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aLegalTextShowsByItsKey() {
        LegalitiesController legal = LegalitiesController.newInstance("privacy", "Privacy policy");
        show(legal);
        assertEquals("Privacy policy", ((TextView) view(legal, R.id.partial_toolbar_title)).getText().toString());
        WebView text = (WebView) view(legal, R.id.controller_legalities_base_webview);
        await(() -> shadowOf(text).getLastLoadData() != null);
        assertEquals("This is how the shop keeps your data.", shadowOf(text).getLastLoadData().data);
    }

    @Test
    public void anAcceptedConsentIsKeptAtTheShop() {
        signIn();
        await(() -> dataManager.hasKey("FullTextPTName"));
        StrictConsentController consent = StrictConsentController.newInstance();
        show(consent);
        WebView text = (WebView) view(consent, R.id.controller_strict_consent_web_view);
        await(() -> shadowOf(text).getLastLoadData() != null);
        assertTrue(shadowOf(text).getLastLoadData().data.startsWith("You agree"));

        view(consent, R.id.controller_strict_consent_button).performClick();
        await(() -> dataManager.isConsentGiven());
        assertEquals("[\"consent_full\"]", dataManager.getConsentData("consent_full").blockingFirst().getData().getValue());
    }

    @Test
    public void theSampleButtonFetchesTheSampleText() {
        SampleController sample = SampleController.newInstance();
        show(sample);
        view(sample, R.id.controller_sample_button).performClick();
        TextView text = (TextView) view(sample, R.id.controller_sample_text);
        await(() -> "Sample text for key DA.".equals(text.getText().toString()));
    }

    private AccountController showAccount() {
        AccountController account = AccountController.newInstance();
        show(account);
        return account;
    }

    private NotificationController showNotifications() {
        NotificationController notifications = NotificationController.newInstance();
        show(notifications);
        return notifications;
    }

    private static List<String> rows(RecyclerView list) {
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.row_viewholder_text)).getText().toString());
        }
        return rows;
    }

    private static void clickRow(RecyclerView list, String text) {
        int row = rows(list).indexOf(text);
        list.getChildAt(row).performClick();
        idle();
    }
}
