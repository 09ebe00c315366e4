/*
 * Builds a vertical list of planned payments, one row per transaction, each row preceded by a thin
 * divider. Every row shows a date label, either the amount or a paid label with a check mark, and
 * a strip of numbered circles. The strip holds one circle per transaction, and circles up to the
 * row's own position are active. The row index travels from addTransactionRows to addCircles
 * through the circle container's tag, so the tag must be set before the circles are added.
 */
package au.com.pelriro.service.ourpay;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getcurrentorder.GetCurrentOrderOurpay;
import au.com.pelriro.ui.controller.main.Settings;

import java.util.List;
import java.util.Locale;

public class OurpayGraph {
    /**
     * Public methods
     */
    public View createPlannedTransactionsView(Context context,
                                              List<GetCurrentOrderOurpay.PlannedTransaction> plannedTransactions,
                                              boolean transactionPaid) {
        LinearLayout ll = new LinearLayout(context);

        ll.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setLayoutParams(params);

        // Rows go straight into this layout, which wraps its height, so it grows with the number
        // of transactions.
        addTransactionRows(plannedTransactions, context, ll, transactionPaid);

        return ll;
    }

    /**
     * Private methods
     */
    private void addTransactionRows(List<GetCurrentOrderOurpay.PlannedTransaction> plannedTransactions, Context context, ViewGroup vg, boolean transactionPaid) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Every row gets the same number of circles, equal to the list size; with 4 transactions
        // each row shows circles 1 to 4.
        int circlesCount = plannedTransactions.size();

        for (int k = 0; k < plannedTransactions.size(); k++) {
            // Inflated without attaching so the divider can be added first and the row placed
            // after it.
            View v = inflater.inflate(R.layout.ourpay_panel_row, vg, false);
            ViewGroup circlesContainer = (ViewGroup) v.findViewById(R.id.circlesContainer);
            // The tag holds the zero-based row index that addCircles reads to decide which circles
            // are active.
            circlesContainer.setTag(k);

            TextView dateTextView = (TextView) v.findViewById(R.id.dateTextView);
            TextView dollarValueTextView = (TextView) v.findViewById(R.id.dollarValue);
            ImageView checkImage = (ImageView) v.findViewById(R.id.checkImage);
            dateTextView.setText(OurpayUtils.formatDateLabel(plannedTransactions.get(k).getDate()));

            // When payment status is shown, a transaction with status 2 is labelled "Paid" with a check mark;
            // otherwise only the amount is shown
            if (transactionPaid) {
                if (plannedTransactions.get(k).getStatus() == 2) {
                    dollarValueTextView.setText(R.string.paid);
                    checkImage.setVisibility(View.VISIBLE);
                } else {
                    // Locale.ENGLISH forces a decimal point and two places regardless of device
                    // locale, so 12.5 becomes the currency sign followed by 12.50.
                    dollarValueTextView.setText(Settings.getSettings().currencySign + String.format(Locale.ENGLISH, "%.2f", plannedTransactions.get(k).getAmount()));
                    // INVISIBLE keeps the check image's space so unpaid amounts line up with paid
                    // rows, while GONE below removes the space when no status is shown.
                    checkImage.setVisibility(View.INVISIBLE);
                }
            } else {
                dollarValueTextView.setText(Settings.getSettings().currencySign + String.format(Locale.ENGLISH, "%.2f", plannedTransactions.get(k).getAmount()));
                checkImage.setVisibility(View.GONE);
            }


            // Type 1 is uniform auto-sizing, letting long amounts shrink to fit the text view.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(dollarValueTextView, 1);

            // The divider comes before each row, so the list opens with a divider and has none
            // after the last row.
            vg.addView(createDivider(context));
            vg.addView(v);

            addCircles(circlesContainer, context, circlesCount);
        }

    }

    private void addCircles(ViewGroup vg, Context context, int count) {

        for (int i = 0; i < count; i++) {
            LayoutInflater inflater = LayoutInflater.from(context);
            TextView circle = (TextView) inflater.inflate(R.layout.ourpay_panel_circle, vg, false);

            circle.setText(String.valueOf(i + 1));
            // Row k gets k + 1 active circles; for the row with tag 0, only the circle labelled 1
            // is active.
            if (i <= (Integer) vg.getTag()) {
                circle.setBackground(context.getResources().getDrawable(R.drawable.ourpay_circle_state_active));

            } else {
                circle.setBackground(context.getResources().getDrawable(R.drawable.ourpay_circle_state_default));
            }
            vg.addView(circle);

            // Append a space to the circle container, but only to the n - 1 circles count. There should be no space
            // after last circle
            if (i < count - 1) {
                Space space = new Space(context);
                // Weight 1 on each space shares the leftover width equally, spreading the circles
                // evenly across the container.
                space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                vg.addView(space);
            }
        }
    }

    private View createDivider(Context context) {
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.border_regular));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // Overrides WRAP_CONTENT with a fixed height of 2 raw pixels.
        params.height = 2;
        divider.setLayoutParams(params);

        return divider;
    }
}
