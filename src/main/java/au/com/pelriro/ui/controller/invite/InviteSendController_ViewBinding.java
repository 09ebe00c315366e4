/*
 * Binds the invite-sending screen's views onto fields of an InviteSendController and connects the
 * toolbar's left view to the controller's onBackClick handler. The constructor looks up each view
 * by id under the given source view, casts it where a type is given, and assigns it to the target.
 * unbind reverses this. It clears the held target, nulls every bound field and detaches the click
 * listener. One binding supports exactly one unbind; a second call throws.
 */
package au.com.pelriro.ui.controller.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelriro.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InviteSendController_ViewBinding implements Unbinder {
  private InviteSendController target;

  /**
   * Holds the left toolbar view after the constructor sets it, so that unbind can remove the click
   * listener set on it.
   */
  private View view2131297203;

  /**
   * Must run on the UI thread; each lookup's description string names the field and method it
   * serves, so a missing view is reported by what needed it.
   */
  @UiThread
  public InviteSendController_ViewBinding(final InviteSendController target, View source) {
    this.target = target;

    View view;
    target.mRoot = Utils.findRequiredView(source, R.id.controller_send_invite_root, "field 'mRoot'");
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_title, "field 'mTitleText'", TextView.class);
    // A single lookup feeds both mLeftView and the back-click listener, so its description names
    // both the field and onBackClick.
    view = Utils.findRequiredView(source, R.id.partial_toolbar_left_view, "field 'mLeftView' and method 'onBackClick'");
    target.mLeftView = view;
    view2131297203 = view;
    // The debouncing listener drops a rapid repeat click before the first has been handled, so a
    // double tap does not call onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
    // findRequiredViewAsType also casts the view, so a view of another class under this id fails
    // here rather than later in the controller.
    target.mRightView = Utils.findRequiredViewAsType(source, R.id.partial_toolbar_right_view, "field 'mRightView'", ImageView.class);
    target.mSendInvitationContainer = Utils.findRequiredViewAsType(source, R.id.controller_invite_buttons_layout, "field 'mSendInvitationContainer'", LinearLayout.class);
    target.mMessageSendInvitationLayout = Utils.findRequiredViewAsType(source, R.id.controller_invite_sms_button, "field 'mMessageSendInvitationLayout'", RelativeLayout.class);
    target.mMailSendInvitationLayout = Utils.findRequiredViewAsType(source, R.id.controller_invite_email_button, "field 'mMailSendInvitationLayout'", RelativeLayout.class);
    target.mTwitterSendInvitationLayout = Utils.findRequiredViewAsType(source, R.id.controller_invite_twitter_button, "field 'mTwitterSendInvitationLayout'", RelativeLayout.class);
    target.mFacebookSendInvitationLayout = Utils.findRequiredViewAsType(source, R.id.controller_invite_facebook_button, "field 'mFacebookSendInvitationLayout'", RelativeLayout.class);
    target.mTwitterFollowUsContainer = Utils.findRequiredViewAsType(source, R.id.controller_invite_follow_us_layout, "field 'mTwitterFollowUsContainer'", RelativeLayout.class);
    target.mFacebookLikeUsContainer = Utils.findRequiredViewAsType(source, R.id.controller_invite_like_us_layout, "field 'mFacebookLikeUsContainer'", RelativeLayout.class);
    target.mPersonalInvitationMessageEditText = Utils.findRequiredViewAsType(source, R.id.controller_invite_personal_invitation_link_edittext, "field 'mPersonalInvitationMessageEditText'", EditText.class);
    target.mPersonalInvitationLinkEditText = Utils.findRequiredViewAsType(source, R.id.controller_invite_invitation_link_edittext, "field 'mPersonalInvitationLinkEditText'", EditText.class);
    target.mClipboardButton = Utils.findRequiredViewAsType(source, R.id.controller_invite_clipboard_button, "field 'mClipboardButton'", RelativeLayout.class);
    target.mClipboardText = Utils.findRequiredViewAsType(source, R.id.controller_invite_clipboard_text, "field 'mClipboardText'", TextView.class);
    target.mClipboardImage = Utils.findRequiredViewAsType(source, R.id.invite_friend_clipboard_image, "field 'mClipboardImage'", ImageView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.controller_invite_vouchers_imageview, "field 'mImageView'", ImageView.class);
    target.mSendInviteLinkLayout = Utils.findRequiredViewAsType(source, R.id.controller_invite_invitation_link_layout, "field 'mSendInviteLinkLayout'", RelativeLayout.class);
  }

  /**
   * Clearing this.target first makes a repeated call hit the null check and throw. It does not
   * silently run again.
   */
  @Override
  @CallSuper
  public void unbind() {
    InviteSendController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the controller keeps no views after this
    // binding is released.
    target.mRoot = null;
    target.mTitleText = null;
    target.mLeftView = null;
    target.mRightView = null;
    target.mSendInvitationContainer = null;
    target.mMessageSendInvitationLayout = null;
    target.mMailSendInvitationLayout = null;
    target.mTwitterSendInvitationLayout = null;
    target.mFacebookSendInvitationLayout = null;
    target.mTwitterFollowUsContainer = null;
    target.mFacebookLikeUsContainer = null;
    target.mPersonalInvitationMessageEditText = null;
    target.mPersonalInvitationLinkEditText = null;
    target.mClipboardButton = null;
    target.mClipboardText = null;
    target.mClipboardImage = null;
    target.mImageView = null;
    target.mSendInviteLinkLayout = null;

    // The listener is removed so this view can no longer call onBackClick on a controller whose
    // bindings are gone.
    view2131297203.setOnClickListener(null);
    view2131297203 = null;
  }
}
