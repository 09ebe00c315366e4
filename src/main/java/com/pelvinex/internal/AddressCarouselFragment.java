/*
 * Drives a horizontal address carousel on a ViewPager that lives in the activity's layout, picking
 * one of two pagers by the IsFromPaymentInstrument argument. onCreateView pulls the address list
 * from the shared FlowData intent data, wires the adapter, transformer and page listener, and
 * preselects a page. onPageSelected then maps the page to an address and tells the static
 * StateCallback whether the current choice may be used. Pager positions run in reverse of the
 * list, so position p shows addresses[size - 1 - p]. onDestroy detaches the pager callbacks and
 * drops the adapter.
 */
package com.pelvinex.internal;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;

import java.util.List;

/**
 * Shows the address carousel used to choose a billing address.
 */
public class AddressCarouselFragment extends CheckoutFragment implements ViewPager.OnPageChangeListener {

    private static final String TAG = AddressCarouselFragment.class
            .getSimpleName();

    /**
     * Looked up in the activity rather than inflated here; null until onCreateView finds it and
     * again after onDestroy.
     */
    private ViewPager pager;
    /**
     * Static, so every instance reports to the callback from the most recent newInstance call. It
     * is used without null checks in onCreateView and onPageSelected, so it must be set before the view is
     * built.
     */
    private static StateCallback listener;
    private VisaActivity activity;
    private boolean fromPaymentInstrument = false;
    private VisaAddressCarouselAdapter adapter;
    private boolean addNewSelected = false;
    private AcceptanceStatus selectedAddress;
    private List<AcceptanceStatus> addresses;
    /**
     * -1 means no position was requested; onCreateView replaces this or any out-of-range value
     * with the last page.
     */
    private int currentPosition = -1;
    /**
     * Shared FlowData singleton, read for the intent data and for requests to scroll to a newly
     * added address.
     */
    private FlowData state =  FlowData.getInstance();

    // Use this method to instantiate the fragment
    public static AddressCarouselFragment newInstance(boolean fromPaymentInstrument, StateCallback address) {
        AddressCarouselFragment myFragment = new AddressCarouselFragment();
        Bundle args = new Bundle();
        args.putBoolean("IsFromPaymentInstrument", fromPaymentInstrument);
        myFragment.setArguments(args);
        // Overwrites the static callback for every instance, not only the one returned here.
        listener = address;
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        activity = VisaActivity.getInstance();
        // getArguments() is read without a null check, so the fragment must be created through
        // newInstance.
        fromPaymentInstrument = getArguments().getBoolean(
                "IsFromPaymentInstrument");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        final float pageTransformScale = 0.5f;

        // Half the screen width in pixels, e.g. 540 on a 1080-pixel screen, later used as a
        // negative page margin.
        int pageTransformValue = (int) (CheckoutUtils.getScreenWidth(getActivity()) * pageTransformScale);


        pager = null;

        IntentData intentData = state.getIntentData();
        if (intentData != null) {
            addresses = intentData.getAddresses();

            adapter = new VisaAddressCarouselAdapter(VisaActivity.getInstance(), activity, fromPaymentInstrument);

            // Dynamically select layout based on which flow is invoked the carousel
            if (fromPaymentInstrument)
            {
                // The pager is searched in the activity's current view hierarchy, so the layout
                // holding it must already be shown.
                pager = (ViewPager) VisaActivity.getInstance().findViewById(
                        R.id.com_pelvinex_checkout_vp_add_pi_address_container);
            }
            else
            {
                pager = (ViewPager) VisaActivity.getInstance().findViewById(
                        R.id.com_pelvinex_checkout_vp_address_carousel_container);
            }

            // If we don't have a pager, then kick out...
            if (pager == null) {
                // Returning null leaves the fragment without a view and skips all pager setup.
                return null;
            }

            // Clears any pages left from an earlier adapter before the new one is attached.
            pager.removeAllViews();

            pager.setAdapter(adapter);
            pager.setPageTransformer(false, new AlphaPageTransformer());
            pager.setDrawingCacheEnabled(false);

            // Offsetting using the Page Margin.
            pager.setPageMargin(-pageTransformValue);

            pager.setOnPageChangeListener(this);

            if (!CheckoutUtils.isEmptyList(addresses)) {
                // Keeps every address page attached, so the child loops in transformPage,
                // onPageScrolled and onPageSelected can reach all cards.
                pager.setOffscreenPageLimit(addresses.size());

                int lastPosition = addresses.size() - 1;

                // get the current position we want to show the carousel to be
                if(fromPaymentInstrument)
                {
                    if(state.isNeedToScrollToNewlyAddedAddressForPIFlow())
                    {
                        currentPosition = state.getAddressPositionToScrollToForPIFlow();
                    }
                }
                else
                {
                    if(state.isNeedToScrollToNewlyAddedAddress())
                    {
                        currentPosition = state.getAddressPositionToScrollTo();
                    }
                }

                // Since carousel selection may not be correct, check as a bounds checking and reset position
                //to keep things stable
                if((currentPosition < 0) || (currentPosition >= addresses.size()))
                {
                    // With 3 addresses and no request (-1), this gives page 2, which shows
                    // addresses[0].
                    currentPosition = lastPosition;
                }

                // Page p maps to addresses[size - 1 - p]: with 3 addresses, page 0 shows index 2
                // and page 2 shows index 0.
                AcceptanceStatus selectedAddress = addresses.get(addresses.size() - 1 - currentPosition);

                // check for acceptable address for payment instrument .
                if (!fromPaymentInstrument || selectedAddress.isBillingAccepted())
                {
                    if (pager != null) {

                        pager.setCurrentItem(currentPosition);
                    }
                    // Called directly so the callback and add button are updated even when
                    // setCurrentItem reports no page change, e.g. when the target is already page
                    // 0.
                    onPageSelected(currentPosition);
                }
                else {
                    // Set as not able add.
                    listener.setVisibleState(false);
                }
            }
            else {
                // A null or empty address list hides the action.
                listener.setVisibleState(false);
            }

        }

        // The pager belongs to the activity, so the view returned is whatever the base class
        // builds.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void onBackNavigation() {
        // Nothing to do here.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do here.
    }

    /**
     * Ignores the page and offset it is given: on each call it sets every attached child to 0.6
     * alpha except the one whose view id equals the pager's current item, which stays fully
     * opaque. This relies on each card carrying its page position as its view id.
     */
    public final class AlphaPageTransformer implements ViewPager.PageTransformer {

        private AddressCarouselFragment fragment;

        public AlphaPageTransformer () {
            fragment = AddressCarouselFragment.this;
        }

        // Here we set the new alpha. We do this so as to ensure that the other views are shaded.
        @Override
        public final void transformPage(View page, float position) {

            // for loop to go through all views and set the alpha
            for (int i = 0; i < fragment.pager.getChildCount(); i++) {
                RelativeLayout view = (RelativeLayout) fragment.pager.getChildAt(i);
                assert view != null;
                if (view.getId() == fragment.pager.getCurrentItem()) {
                    view.setAlpha(1F);
                } else {
                    view.setAlpha(0.6f);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {

        // Scales cards while dragging: the card at position shrinks from 1.0 to 0.75 and its
        // neighbours grow from 0.75 to 1.0 as the offset goes from 0 to 1. At an offset of 0.5 all
        // three are at 0.875.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RelativeLayout view = (RelativeLayout) pager.getChildAt(i);
            assert view != null;
            int id = view.getId();

            if (id == position) {
                view.setSelected(true);
                view.setScaleX(1 - (positionOffset / 4));
                view.setScaleY(1 - (positionOffset / 4));
            }

            if (id == position + 1 || id == position - 1) {
                view.setScaleX((positionOffset / 4) + 0.75f);
                view.setScaleY((positionOffset / 4) + 0.75f);
            }
        }

    }

    @Override
    public void onPageSelected(int position) {

        // Positions outside the list, such as one past the last address, count as the add-new
        // page. No address is selected, the action is hidden and the add icon is centred.
        if (addresses != null && position >= 0 && position < addresses.size()) {
            selectedAddress = addresses.get(addresses.size() - 1 - position);

            // In the plain flow the address's getAccepted decides. In the payment-instrument flow
            // only isBillingAccepted counts, whatever getAccepted says.
            if (selectedAddress.getAccepted() || fromPaymentInstrument) {

                if(fromPaymentInstrument)
                {
                    listener.setVisibleState(selectedAddress.isBillingAccepted());
                }
                else
                {
                    listener.setVisibleState(true);
                }
            }
            else {
                listener.setVisibleState(false);
            }
            addNewSelected = false;
            updateAddButton(Gravity.LEFT);

        } else {
            selectedAddress = null;
            listener.setVisibleState(false);
            addNewSelected = true;
            updateAddButton(Gravity.CENTER);
        }

        // Marks the card whose view id equals the selected position as selected.
        for (int i = 0; i < pager.getChildCount(); i++) {
            final RelativeLayout view = (RelativeLayout) pager.getChildAt(i);
            assert view != null;
            if (view.getId() == position) {
                view.setSelected(true);
            }
        }
    }

    public final boolean isAddNewSelected() {
        return addNewSelected;
    }

    public final AcceptanceStatus getSelectedAddress() {
        return selectedAddress;
    }

    /**
     * Finds the card tagged AddButtonView, resets its background, and shows the centred add icon
     * for Gravity.CENTER or the left icon for any other gravity. If that card is not attached
     * nothing changes, and any exception is caught so page selection carries on.
     */
    private void updateAddButton(int gravity)
    {

        try
        {
            int currentView = pager.getChildCount();
            int currentPosition = addresses.size();

            RelativeLayout tv = (RelativeLayout) pager.findViewWithTag("AddButtonView");

            if (tv != null) {

                RelativeLayout itemLayout = (RelativeLayout)tv.findViewById(R.id.com_pelvinex_checkout_ll_visa_address_carousel_item);

                // setBackground exists only from JELLY_BEAN on, so older devices use
                // setBackgroundDrawable.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    itemLayout.setBackgroundDrawable(VisaActivity.getInstance().getResources().getDrawable(R.drawable.com_pelvinex_checkout_carousel_bkgnd));
                } else {
                    itemLayout.setBackground(VisaActivity.getInstance().getResources().getDrawable(R.drawable.com_pelvinex_checkout_carousel_bkgnd));
                }

                //retrieve the add icons from the layout using their ids
                final ImageView ivA = (ImageView) tv.findViewById(R.id.com_pelvinex_checkout_iv_add_new_address_left);
                final ImageView ivAA = (ImageView) tv.findViewById(R.id.com_pelvinex_checkout_iv_add_new_address);

                if(gravity == Gravity.CENTER)
                {
                    ivAA.setVisibility(View.VISIBLE);
                    ivA.setVisibility(View.GONE);

                }
                else
                {
                    ivAA.setVisibility(View.GONE);
                    ivA.setVisibility(View.VISIBLE);
                }
            }
        }
        catch (Exception e)
        {
            new StringBuilder().append("Could not load view tvAdd in viewpager ").append(e.getCause());
        }

    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        // clear the adaptor references
        if(adapter != null )
        {
            adapter.clearReferences();
            adapter = null;
        }

        // Removing the page listener and transformer keeps the pager from calling back into this
        // fragment after it is destroyed.
        if (pager != null) {
            pager.setOnPageChangeListener(null);
            pager.setPageTransformer(false, null);
        }
        pager = null;
        scrollListener = null;

    }

    /**
     * Resets the static callback shared by all instances.
     */
    public static void clearListener()
    {
        listener = null;
    }
}
