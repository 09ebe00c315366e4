/*
 * Shows the customer's referral link and offers several ways to pass it on. The e-mail button
 * sends the typed message to the presenter as a SetInviteRequest. The SMS, Twitter and Facebook
 * buttons open the system share chooser with a text built from the referral code and URL, and the
 * clipboard button copies the URL. The presenter is injected and attached when the view is
 * inflated, loads the invite data at the end of setupViews, answers through showInvite or
 * showInviteSent, and is detached when the view is destroyed. The link row stays hidden until
 * showInvite runs.
 */
package au.com.pelriro.ui.controller.invite;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.invite.GetInviteResponse;
import au.com.pelriro.data.network.model.invite.SetInviteRequest;
import au.com.pelriro.data.network.model.invite.SetInviteResponse;
import au.com.pelriro.ui.base.BaseController;
import au.com.pelriro.utils.BundleBuilder;

import butterknife.BindView;

import javax.inject.Inject;

/**
 * Refer a friend: the customer's invitation link, sent by e-mail through the shop, shared by SMS,
 * Twitter or Facebook, or copied.
 */
public class InviteSendController extends BaseController implements InviteMvpView {

    /**
     * Filled in onCreateView. share and copyLink read the referral code and URL from it at click
     * time, so they use whatever values it holds then.
     */
    @Inject
    InviteMvpPresenter<InviteMvpView> mPresenter;

    @BindView(R.id.controller_send_invite_root)
    View mRoot;
    @BindView(R.id.partial_toolbar_title)
    TextView mTitleText;
    @BindView(R.id.partial_toolbar_left_view)
    View mLeftView;
    @BindView(R.id.partial_toolbar_right_view)
    ImageView mRightView;
    @BindView(R.id.controller_invite_buttons_layout)
    LinearLayout mSendInvitationContainer;
    @BindView(R.id.controller_invite_sms_button)
    RelativeLayout mMessageSendInvitationLayout;
    @BindView(R.id.controller_invite_email_button)
    RelativeLayout mMailSendInvitationLayout;
    @BindView(R.id.controller_invite_twitter_button)
    RelativeLayout mTwitterSendInvitationLayout;
    @BindView(R.id.controller_invite_facebook_button)
    RelativeLayout mFacebookSendInvitationLayout;
    @BindView(R.id.controller_invite_follow_us_layout)
    RelativeLayout mTwitterFollowUsContainer;
    @BindView(R.id.controller_invite_like_us_layout)
    RelativeLayout mFacebookLikeUsContainer;
    @BindView(R.id.controller_invite_personal_invitation_link_edittext)
    EditText mPersonalInvitationMessageEditText;
    @BindView(R.id.controller_invite_invitation_link_edittext)
    EditText mPersonalInvitationLinkEditText;
    @BindView(R.id.controller_invite_clipboard_button)
    RelativeLayout mClipboardButton;
    @BindView(R.id.controller_invite_clipboard_text)
    TextView mClipboardText;
    @BindView(R.id.invite_friend_clipboard_image)
    ImageView mClipboardImage;
    @BindView(R.id.controller_invite_vouchers_imageview)
    ImageView mImageView;
    @BindView(R.id.controller_invite_invitation_link_layout)
    RelativeLayout mSendInviteLinkLayout;

    /**
     * Starts with an empty argument bundle, since this controller reads no arguments.
     */
    public static InviteSendController newInstance() {
        return new InviteSendController(new BundleBuilder(new Bundle()).build());
    }

    public InviteSendController(Bundle args) {
        super(args);
    }

    @NonNull
    @Override
    protected View onCreateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_send_invite, container, false);
        // Injection has to come before onAttach, because mPresenter is null until the component
        // fills it.
        getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        return view;
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        setupViews(view);
    }

    /**
     * Runs from onViewCreated once the views are bound. The toolbar's right icon stays hidden. The
     * link row stays hidden until showInvite reveals it.
     */
    @Override
    protected void setupViews(View view) {
        mTitleText.setText(getString(R.string.account_invite));
        mRightView.setVisibility(View.GONE);
        mSendInviteLinkLayout.setVisibility(View.GONE);
        // The message is trimmed before sending, so a message of only spaces goes out as an empty
        // string.
        mMailSendInvitationLayout.setOnClickListener(v -> mPresenter.sendInvite(
                new SetInviteRequest(mPersonalInvitationMessageEditText.getText().toString().trim())));
        // SMS, Twitter and Facebook all open the same chooser; none of them targets one app
        // directly.
        mMessageSendInvitationLayout.setOnClickListener(v -> share());
        mTwitterSendInvitationLayout.setOnClickListener(v -> share());
        mFacebookSendInvitationLayout.setOnClickListener(v -> share());
        mClipboardButton.setOnClickListener(v -> copyLink());
        // The reply arrives through showInvite, which fills the link field and shows its row.
        mPresenter.loadInviteData();
    }

    @Override
    protected void onDestroyView(@NonNull View view) {
        // Pairs with the onAttach in onCreateView, so each inflation attaches the presenter once
        // and each destruction detaches it once.
        mPresenter.onDetach();
        super.onDestroyView(view);
    }

    /**
     * The customer's link shows, ready to share.
     */
    @Override
    public void showInvite(GetInviteResponse getInviteResponses) {
        // The link comes from the presenter, not from the response argument, which this method
        // does not read.
        mPersonalInvitationLinkEditText.setText(mPresenter.getReferralUrl());
        mSendInviteLinkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInviteSent(SetInviteResponse setInviteResponses) {
        // getData() must not be null here or the call throws. On success the message box is
        // cleared and a toast confirms; otherwise the response's own message is shown as an error.
        if (setInviteResponses.getData().isSuccess()) {
            mPersonalInvitationMessageEditText.setText("");
            mActivity.showToast(getString(R.string.invite_sent));
        } else {
            showErrorMessage(setInviteResponses.getData().getMessage());
        }
    }

    /**
     * The invitation goes out through the app the customer picks (messages, Twitter, Facebook...).
     */
    private void share() {
        // ACTION_SEND with text/plain lets any app that accepts shared text receive it.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // The invite_message format string gets the referral code as its first argument and the
        // URL as its second.
        intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.invite_message, mPresenter.getReferralCode(),
                mPresenter.getReferralUrl()));
        // createChooser always shows the picker, titled with the account_invite string, even when
        // a default app for sharing text is set.
        startActivity(Intent.createChooser(intent, getString(R.string.account_invite)));
    }

    private void copyLink() {
        // Only the URL goes on the clipboard, labelled with the account_invite string. The
        // button's text then changes to invite_copied, and nothing in this class changes it back.
        ClipboardManager clipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.account_invite), mPresenter.getReferralUrl()));
        mClipboardText.setText(getString(R.string.invite_copied));
    }

    void onBackClick() {
        // Removes only this controller from its router.
        getRouter().popController(this);
    }
}
