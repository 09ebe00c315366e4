/*
 * Shows a list dialog of actions for either one selected payment instrument or one selected
 * shipping address, depending on which constructor built it, and passes the chosen action to the
 * shared checkout flow. Edit actions store the selection in the FlowData singleton and send an
 * input code to CheckoutFlow at once. Delete actions first open a confirmation through
 * VisaActivity and send their code only when the user confirms. Dismissing the dialog clears a
 * FlowData flag, and start and stop are reported to the gesture observer.
 */
package com.pelvinex.checkout.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.gestures.GestureObserver;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.internal.CheckoutFlow;
import com.pelvinex.internal.DialogHolder;
import com.pelvinex.internal.FlowData;
import com.pelvinex.internal.IntentData;

import java.util.ArrayList;
import java.util.List;

/**
 * This Class is responsible for the Payment Instrument and address interactions on the ReviewAndContinue tray "slide-up" content.
 */
@Instrumented
public class ReviewAndContinueTrayActionsDialog extends DialogFragment implements TraceFieldInterface {
    private static final String TAG = ReviewAndContinueTrayActionsDialog.class.getSimpleName();
    public Trace _nr_trace;
    private AcceptanceStatus mSelectedAddress = null;
    private PaymentInstrument mSelectedPaymentInstrument = null;
    private boolean mIsPaymentActions = true; //false = mIsAddressActions.
    private FlowData mFlowData;
    private Context mContext;
    private IntentData mIntentData;

    /**
     * Used by the framework when the fragment is recreated. Nothing is selected, so only Cancel is
     * listed.
     */
    public ReviewAndContinueTrayActionsDialog() {
        super();
    }

    /**
     * Builds the payment variant: mIsPaymentActions keeps its default of true, and FlowData comes
     * from the singleton rather than a parameter.
     */
    public ReviewAndContinueTrayActionsDialog(PaymentInstrument pi, Context context) {
        super();
        mFlowData = FlowData.getInstance();
        mIntentData = mFlowData.getIntentData();
        this.mSelectedPaymentInstrument = pi;
        this.mContext = context;
        mSelectedAddress = null;

    }

    /**
     * Builds the address variant; data must not be null, because its intent data is read at once.
     */
    public ReviewAndContinueTrayActionsDialog(FlowData data, AcceptanceStatus address, Context context) {
        super();
        this.mFlowData = data;
        mIntentData = mFlowData.getIntentData();
        mIsPaymentActions = false;
        mSelectedAddress = address;
        mSelectedPaymentInstrument = null;
        this.mContext = context;
    }

    public enum ReviewAndContinueTrayOptions {
        PAYMENT_TRAY_EDIT_THIS_CARD,
        PAYMENT_TRAY_DELETE_THIS_CARD,
        ADDRESS_TRAY_DELETE_THIS_ADDRESS,
        DIALOG_CANCEL
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // After the framework recreates the fragment through the no-arg constructor, mContext is
        // null, so the activity supplies the string resources.
        if (mContext == null) {
            mContext = getActivity();
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final List<String> options = new ArrayList<>();

        if (mIsPaymentActions) { //payment instruments
            if (mSelectedPaymentInstrument != null) {
                options.add(mContext.getResources().getString(R.string.vco_rnc_alert_paymentTrayEditCard));
                options.add(mContext.getResources().getString(R.string.vco_rnc_alert_paymentTrayDeleteCard));
            }
        } else { //address actions
            if (mSelectedAddress != null) {
                options.add(mContext.getResources().getString(R.string.vco_addAddress_label_editCard));
                options.add(mContext.getResources().getString(R.string.vco_addAddress_label_deleteCard));
            }
        }
        // Cancel is appended in every case, so the list has three items when something is selected
        // and one otherwise.
        options.add(mContext.getResources().getString(R.string.vco_common_btn_cancel));
        builder.setItems(options.toArray(new CharSequence[options.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Actions are told apart by comparing the chosen text, ignoring case, with the
                // same resource strings used to build the list.
                String optionSelected = options.get(which);
                // This check stands apart from the chain below, so after Edit card the chain still
                // runs and ends in the final else, which dismisses the dialog; nothing is sent
                // unless the instrument has an id.
                if (optionSelected.equalsIgnoreCase(mContext.getResources().getString(R.string.vco_rnc_alert_paymentTrayEditCard))) {
                    if (mSelectedPaymentInstrument != null && mSelectedPaymentInstrument.getId() != null) {
                        FlowData.getInstance().setCurrentlySelectedPi(mSelectedPaymentInstrument);
                        CheckoutFlow.getInstance().onKeyInput(11); // edit payment
                    }
                }

                // The two delete choices and Edit address never reach dismiss in this handler;
                // Cancel and Edit card do.
                if (optionSelected.equalsIgnoreCase(mContext.getResources().getString(R.string.vco_rnc_alert_paymentTrayDeleteCard))) {
                    showDeleteCardConfirm();
                } else if (optionSelected.equalsIgnoreCase(mContext.getResources().getString(R.string.vco_addAddress_label_deleteCard))) {
                    showDeleteAddressConfirm();
                } else if (optionSelected.equalsIgnoreCase(mContext.getResources().getString(R.string.vco_addAddress_label_editCard))) {
                    if (mSelectedAddress != null && mSelectedAddress.getId() != null) {
                        FlowData.getInstance().setCurrentlySelectedShippingAddress(mSelectedAddress);
                        CheckoutFlow.getInstance().onKeyInput(16); // edit address
                    }
                } else
                    dialog.dismiss();
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        // The dialog returned by DialogHolder.setDialog is the one the framework displays.
        return DialogHolder.setDialog(dialog);

    }

    /**
     * Declining runs an empty listener, so the flow is left unchanged; on confirm, the address is
     * set in FlowData before the input code is sent.
     */
    private void showDeleteAddressConfirm() {
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        };

        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FlowData.getInstance().setCurrentlySelectedShippingAddress(mSelectedAddress);
                CheckoutFlow.getInstance().onKeyInput(33); // confirm delete address
            }
        };

        VisaActivity.getInstance().showDialog(
                "CONFIRM_DELETE_ADDRESS", deleteListener, cancelListener, null);
    }

    /**
     * Reached only through Delete card, which is listed only when an instrument is selected, so
     * getDisplayName is called on a non-null instrument; unlike the address case, no cancel
     * listener is passed, and the message names the card.
     */
    private void showDeleteCardConfirm() {
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                FlowData.getInstance().setCurrentlySelectedPi(mSelectedPaymentInstrument);
                CheckoutFlow.getInstance().onKeyInput(31); // confirm delete payment instrument
            }
        };

        VisaActivity.getInstance().showDialog("CONFIRM_DELETE_PI", deleteListener, null,
                mContext.getResources().getString(R.string.vco_pi_alert_confirmDelete, mSelectedPaymentInstrument.getDisplayName()));
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether an option was chosen or the user tapped outside.
        FlowData.getInstance().setAlreadyRnCActionTaken(false);
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }

    @Override
    public void onStart() {
        super.onStart();
        GestureObserver.getInstance().onActivityOrFragmentStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        GestureObserver.getInstance().onActivityOrFragmentStopped(this);
    }
}
