/*
 * Shows each saved payment method by its masked number, with the default one wrapped in the
 * payment_default string and a remove link on every row that hands that method to the presenter.
 * The adapter holds its own copy of the list, which setPaymentMethods refills whole before
 * redrawing.
 */
package au.com.pelriro.ui.controller.checkout.paymentselect.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.data.network.model.checkout.getuserpaymentmethods.PaymentMethod;
import au.com.pelriro.ui.controller.checkout.paymentselect.PaymentSelectMvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved payment methods, the default one marked; each row's remove link removes it.
 */
public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.MethodViewHolder> {
    /**
     * Final and owned by the adapter; setPaymentMethods copies into it, so later changes to the
     * caller's list do not reach the rows until the next call.
     */
    private final List<PaymentMethod> mPaymentMethods = new ArrayList<>();
    private final PaymentSelectMvpPresenter mPresenter;

    public PaymentMethodsAdapter(PaymentSelectMvpPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public MethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MethodViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_checkout_option, parent, false));
    }

    @Override
    public void onBindViewHolder(MethodViewHolder holder, int position) {
        PaymentMethod paymentMethod = mPaymentMethods.get(position);
        String title = paymentMethod.getMaskedNumber();
        // A default method's masked number becomes the format argument of payment_default; any
        // other method shows the masked number alone.
        holder.titleTextView.setText(paymentMethod.isDefault()
                ? holder.itemView.getResources().getString(R.string.payment_default, title) : title);
        holder.detailTextView.setText(R.string.payment_remove);
        // The captured method is the one bound to this row, so a recycled row removes the method
        // it now shows; each tap calls removePaymentMethod again.
        holder.detailTextView.setOnClickListener(v -> mPresenter.removePaymentMethod(paymentMethod));
    }

    @Override
    public int getItemCount() {
        return mPaymentMethods.size();
    }

    public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
        // Clearing before addAll makes the copy exactly match the new list; a null argument makes
        // ArrayList.addAll throw.
        mPaymentMethods.clear();
        mPaymentMethods.addAll(paymentMethods);
        notifyDataSetChanged();
    }

    static class MethodViewHolder extends RecyclerView.ViewHolder {
        final TextView titleTextView;
        final TextView detailTextView;

        MethodViewHolder(View view) {
            super(view);
            titleTextView = view.findViewById(R.id.checkout_option_title);
            detailTextView = view.findViewById(R.id.checkout_option_detail);
        }
    }
}
