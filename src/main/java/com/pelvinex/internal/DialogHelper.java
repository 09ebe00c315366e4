/*
 * Turns a dialog type string into a non-cancelable AlertDialog with a fixed title, message and
 * buttons, and hands it to DialogHolder.setDialog, whose result is what createAlertDialog returns.
 * showCustomDialog instead inflates a caller-chosen layout, fills its title, message and two
 * buttons from resource ids, and stores the dialog in currentDialog. When the caller gives no
 * right listener, the right button gets a DismissClickListener; it captures currentDialog when
 * created, so it is made only after that field is assigned.
 */
package com.pelvinex.internal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;

/**
 * Builds alert dialogs selected by a type string, as well as custom-layout dialogs. The last
 * custom dialog is held statically and is returned by getCurrentDialog.
 */
public final class DialogHelper
{
  /**
   * Assigned only by showCustomDialog: the new dialog, or null when that call passed layout id 0.
   * A null context leaves it unchanged, and nothing shown here clears it when the dialog is
   * dismissed.
   */
  private static Dialog currentDialog;

  public static AlertDialog createAlertDialog(VisaActivity activity, String dialogType, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener, String message)
  {
    // Turning null into "" lets CONFIRM_DELETE_PI call message.length() and lets LEARN_MORE pass a
    // non-null message.
    if (TextUtils.isEmpty(message))
      message = "";
    Resources resources = activity.getResources();
    AlertDialog dialog;
    // Without resources no dialog is built and null is returned.
    if (resources == null) {
      dialog = null;
    } else {
      String okText = resources.getString(R.string.vco_common_btn_okay);
      String cancelText = resources.getString(R.string.vco_common_btn_cancel);
      boolean preHoneycomb;
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
        preHoneycomb = true;
      } else {
        preHoneycomb = false;
      }
      AlertDialog alertDialog;
      if (preHoneycomb) {
        alertDialog = new AlertDialog.Builder(activity).create();
      }
      else {
        alertDialog = new AlertDialog.Builder(activity, 3).create();
      }

      // A null dialogType throws here. An unknown string falls to the default branch and gets the
      // generic something-went-wrong dialog.
      switch (dialogType)
      {
      case "EXIT_PAYMENT":
        alertDialog.setTitle(activity.getString(R.string.vco_common_alert_exitTitle));
        alertDialog.setMessage(activity.getString(R.string.vco_common_alert_exitTitleText));
        setDialogButtons(alertDialog, preHoneycomb, okText, cancelText, confirmListener, cancelListener);
        break;
      case "EXIT_ADD_ADDRESS":
        alertDialog.setTitle(activity.getString(R.string.vco_common_alert_saveChangesTitle));
        setDialogButtons(alertDialog, preHoneycomb, resources.getString(R.string.vco_common_btn_yes), resources.getString(R.string.vco_common_btn_no), confirmListener, cancelListener);
        break;
      case "CONFIRM_DELETE_ADDRESS":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getString(R.string.vco_common_alert_exitConfirmDeleteAddressTitleText));
        setDialogButtons(alertDialog, preHoneycomb, activity.getString(R.string.vco_common_alert_exitConfirmDeleteAddressTitle), cancelText, confirmListener, cancelListener);
        break;
      case "RETRY_DELETE_ADDRESS":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getString(R.string.vco_common_alert_retryTitleText));
        setDialogButtons(alertDialog, preHoneycomb, activity.getString(R.string.vco_common_alert_retry), cancelText, confirmListener, cancelListener);
        break;
      case "CONFIRM_DELETE_PI":
        alertDialog.setTitle(null);
        alertDialog.setMessage(message.length() <= 0 ? resources.getString(R.string.vco_pi_alert_confirmDeleteNocard) : message);
        setDialogButtons(alertDialog, preHoneycomb, resources.getString(R.string.vco_common_btn_delete), cancelText, confirmListener, cancelListener);
        break;
      case "RETRY_DELETE_PI":
        alertDialog.setTitle(null);
        alertDialog.setMessage(resources.getString(R.string.vco_pi_alert_retryDelete));
        setDialogButtons(alertDialog, preHoneycomb, resources.getString(R.string.vco_common_btn_retry), cancelText, confirmListener, cancelListener);
        break;
      case "EXIT_PAYMENT_DISCARD_CHANGES":
        alertDialog.setTitle(activity.getString(R.string.vco_common_alert_saveChangesTitle));
        setDialogButtons(alertDialog, preHoneycomb, resources.getString(R.string.vco_common_btn_yes), resources.getString(R.string.vco_common_btn_no), confirmListener, cancelListener);
        break;
      case "EXIT_ENROLLMENT":
        alertDialog.setTitle(activity.getString(R.string.vco_common_alert_exitEnrollmentTitle));
        alertDialog.setMessage(activity.getString(R.string.vco_common_alert_exitEnrollmentTitleText));
        setDialogButtons(alertDialog, preHoneycomb, okText, cancelText, confirmListener, cancelListener);
        break;
      case "SERVER_ERROR":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getString(R.string.vco_common_error_unableToProcessRequest));
        setDialogButtons(alertDialog, preHoneycomb, activity.getString(R.string.vco_common_btn_retry), activity.getString(R.string.vco_common_alert_exit), confirmListener, cancelListener);
        break;
      case "SESSION_EXPIRED":
        alertDialog.setTitle(activity.getString(R.string.vco_common_error_sessionExpiredTitle));
        alertDialog.setMessage(activity.getString(R.string.vco_common_error_sessionTimedOut));
        // Button -1 is DialogInterface.BUTTON_POSITIVE; single-button types attach only
        // confirmListener and ignore cancelListener.
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "NETWORK_NOT_AVAILABLE":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getString(R.string.vco_common_error_networkProblem));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "ERROR_CONFLICT":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getString(R.string.vco_common_error_usernameConflict));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "LOCKED_ACCOUNT":
        alertDialog.setTitle(activity.getString(R.string.vco_common_alert_maxAttemptsTitle));
        alertDialog.setMessage(activity.getString(R.string.vco_common_alert_lockedTitleText));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "MAX_ATTEMPTS":
        alertDialog.setTitle(activity.getString(R.string.vco_common_alert_lockedTitle));
        alertDialog.setMessage(activity.getString(R.string.vco_common_alert_maxAttemptsTitleText));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "PAYMENT_PROBLEM":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getString(R.string.vco_common_error_paymentProblem));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "ERROR_CONTACTS_LAUNCH":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_addAddress_error_contacts_launch));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "ERROR_DEVICE_LOCATION_ACCESS":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_addAddress_error_gps_launch));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "VERSION_INFO":
        // Only this type and LEARN_MORE show no fixed message, and VERSION_INFO never uses the
        // caller's message.
        alertDialog.setTitle(null);
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "ERROR_PAYMENT_CANNOT_ADD":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_alertMessage_oneOrMoreError));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "THREEDS_FAILURE":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_rnc_alert_threeDSFailPageMessage));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "ENABLE_TOUCH_ID":
        // Status 1 and status 2 choose different title and message texts; any other status leaves
        // both unset, but the buttons are still added.
        if (FingerprintManager.getInstance().getStatus() == 1)
        {
          alertDialog.setTitle(activity.getString(R.string.vco_touchid_alertTitle_samsungPass));
          alertDialog.setMessage(activity.getString(R.string.vco_touchid_alert_samsungPassEnable));
        }
        else if (FingerprintManager.getInstance().getStatus() == 2)
        {
          alertDialog.setTitle(activity.getString(R.string.vco_touchid_alertTitle_fingerprint));
          alertDialog.setMessage(activity.getString(R.string.vco_touchid_alertMessage_androidTouchidEnable));
        }
        setDialogButtons(alertDialog, preHoneycomb, activity.getResources().getString(R.string.vco_addAddress_btn_continue), cancelText, confirmListener, cancelListener);
        break;
      case "ADD_A_CARD":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_pi_label_mustAddACard));
        setDialogButtons(alertDialog, preHoneycomb, okText, cancelText, confirmListener, cancelListener);
        break;
      case "LEARN_MORE":
        alertDialog.setTitle(null);
        alertDialog.setMessage(message);
        // Button -2 is DialogInterface.BUTTON_NEGATIVE, so this single button calls cancelListener
        // rather than confirmListener.
        alertDialog.setButton(-2, okText, cancelListener);
        break;
      case "DEBIT_ONLY":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_debit_only_message));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "CREDIT_ONLY":
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_credit_only_message));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      case "SOMETHING_WRONG":
      default:
        alertDialog.setTitle(null);
        alertDialog.setMessage(activity.getResources().getString(R.string.vco_common_error_somethingWentWrong));
        alertDialog.setButton(-1, okText, confirmListener);
        break;
      }

      // Every type becomes non-cancelable, so the dialog can only close through its buttons.
      alertDialog.setCancelable(false);
      dialog = DialogHolder.setDialog(alertDialog);
    }
    return dialog;
  }

  // Before API 11 the positive and negative buttons are shown in swapped positions
  private static AlertDialog setDialogButtons(AlertDialog dialog, boolean preHoneycomb, String confirmText, String cancelText, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener)
  {
    // Whatever the slot, confirmText always stays paired with confirmListener and cancelText with
    // cancelListener. The returned dialog is the same object that was passed in.
    if (preHoneycomb)
    {
      dialog.setButton(-1, cancelText, cancelListener);
      dialog.setButton(-2, confirmText, confirmListener);
    }
    else
    {
      dialog.setButton(-2, cancelText, cancelListener);
      dialog.setButton(-1, confirmText, confirmListener);
    }
    return dialog;
  }

  public static Dialog showCustomDialog(Context context, int layoutId, int titleId, int messageId, View.OnClickListener leftListener, int leftTextId, View.OnClickListener rightListener, int rightTextId, String screenName)
  {
    // The page name is recorded even when no dialog is built.
    AnalyticsTracker.getInstance().setPageName(screenName);
    Dialog dialog;
    if (context == null) {
      dialog = null;
    } else if (layoutId != 0) {
      currentDialog = new Dialog(context);
      // Feature 1 is Window.FEATURE_NO_TITLE, so only the layout's own title view shows a heading.
      currentDialog.requestWindowFeature(1);
      currentDialog.setCanceledOnTouchOutside(false);
      LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      currentDialog.setContentView(inflater.inflate(layoutId, null));
      // A zero id leaves the layout's own text. A non-zero id needs the layout to contain this
      // view, or the cast result is null and setText throws.
      if (titleId != 0)
        ((TextView)currentDialog.findViewById(R.id.vco_error_title)).setText(context.getString(titleId));
      if (messageId != 0)
        ((TextView)currentDialog.findViewById(R.id.vco_error_message)).setText(context.getString(messageId));
      // The layout must always contain both buttons, because they are used without a null check.
      Button rightButton = (Button)currentDialog.findViewById(R.id.vco_right_btn);
      if (rightListener != null)
      {
        rightButton.setOnClickListener(rightListener);
      }
      else
      {
        // The default listener dismisses the custom dialog it was created for.
        rightButton.setOnClickListener(DismissClickListener.create(screenName));
      }
      if (rightTextId != 0) {
        rightButton.setText(context.getString(rightTextId));
      }
      Button leftButton = (Button)currentDialog.findViewById(R.id.vco_left_btn);
      if (leftListener == null)
      {
        // The left button is hidden when there is no listener, though its text is
        // still set below.
        leftButton.setVisibility(View.GONE);
      }
      else
      {
        leftButton.setOnClickListener(leftListener);
      }
      if (leftTextId != 0) {
        leftButton.setText(context.getString(leftTextId));
      }
      dialog = currentDialog;
    } else {
      // Layout id 0 clears currentDialog, so getCurrentDialog then returns null as well.
      currentDialog = null;
      dialog = null;
    }
    return dialog;
  }

  public static Dialog getCurrentDialog()
  {
    return currentDialog;
  }

  private static final class DismissClickListener
    implements View.OnClickListener
  {
    /**
     * Shared by all listeners and replaced on every create, so it always refers to the most
     * recently created one.
     */
    private static DismissClickListener instance;
    private String tag;
    private Dialog dialog;

    public static DismissClickListener create(String tag)
    {
      instance = new DismissClickListener();
      instance.tag = tag;
      // Binds the dialog that showCustomDialog has just stored, so that clicking dismisses that
      // dialog even if a later call replaces currentDialog.
      instance.dialog = currentDialog;
      return instance;
    }

    @Override
    public final void onClick(View view)
    {
      // The tag checked belongs to the most recently created listener, not necessarily to this
      // one.
      if (instance.tag != null) {
        AnalyticsTracker.getInstance().trackButtonClick("Ok");
      }

      dialog.dismiss();
    }
  }
}
