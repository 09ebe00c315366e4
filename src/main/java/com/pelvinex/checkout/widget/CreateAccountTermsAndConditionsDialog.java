/*
 * Builds the notice from three ints kept in its arguments: a type, a title resource and a message
 * resource. The message is read as HTML, and each link span is passed to
 * CheckoutUtils.replaceUrlSpan with the locale settings. The only button dispatches a BusEvent on
 * the EventBus carrying the type, so the listener can tell which notice was accepted.
 */
package com.pelvinex.checkout.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import com.pelvinex.checkout.R;
import com.pelvinex.internal.BusEvent;
import com.pelvinex.internal.CheckoutUtils;
import com.pelvinex.internal.EventBus;
import com.pelvinex.internal.FlowData;

/**
 * The terms (or sanctions) notice shown before an account is created: a title and a message whose
 * links open the legal pages. Accepting it sends event 36 with the notice's type to the sign-up
 * screen.
 */
public class CreateAccountTermsAndConditionsDialog extends DialogFragment {

    /**
     * Values go into the arguments Bundle, not fields, so a DialogFragment that the system
     * re-creates still finds them.
     */
    public static CreateAccountTermsAndConditionsDialog newInstance(int type, int titleId, int messageId) {
        CreateAccountTermsAndConditionsDialog dialog = new CreateAccountTermsAndConditionsDialog();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("title", titleId);
        args.putInt("message", messageId);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Html.fromHtml turns the message's anchor tags into URLSpans. The SpannableStringBuilder
        // copy is mutable, so the loop below can change those spans in place.
        SpannableStringBuilder message = new SpannableStringBuilder(Html.fromHtml(getString(getArguments().getInt("message"))));
        // getSpans returns an array of every link over the whole text, so the loop can change the
        // text's spans while it walks the array.
        for (URLSpan span : message.getSpans(0, message.length(), URLSpan.class)) {
            CheckoutUtils.replaceUrlSpan(message, span, this, FlowData.getLocaleSettings());
        }
        TextView text = new TextView(getActivity());
        text.setText(message);
        // Without LinkMovementMethod, taps on the spans in this TextView would not open anything.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt("title"))
                .setView(text)
                .setPositiveButton(R.string.vco_common_btn_okay, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getInstance().dispatch(new BusEvent(36, getArguments().getInt("type")));
                    }
                })
                .create();
    }
}
