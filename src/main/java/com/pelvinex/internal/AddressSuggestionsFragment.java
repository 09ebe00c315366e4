/*
 * Shows the address the user entered next to a suggested correction, and reacts to the bus events
 * that follow an address submission. newInstance packs the acceptance status and the changed
 * fields into two nested argument bundles, using keys built by decode. onStart reads those bundles
 * back and hands each to one of two child AddressSuggestionFragment instances, which childIn finds
 * in or adds to their containers. The fragment joins the EventBus in onCreateView and leaves it in
 * onDestroyView, which also removes both children in one transaction. handleEvent shows server
 * errors, or records billing-address errors in FlowData and navigates.
 */
package com.pelvinex.internal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;

/**
 * Fragment for the address suggestions
 */
public class AddressSuggestionsFragment extends CheckoutFragment implements EventListener {
    /**
     * Filled once by the static initializer when the class loads, so it is ready before
     * newInstance or onStart call decode.
     */
    private static byte[] encodedData;

    private static int branchSeed = 1;
    private static int branchCounter = 0;
    private static final String tag = AddressSuggestionsFragment.class.getCanonicalName();
    private AddressSuggestionFragment suggestedFragment;
    private AddressSuggestionFragment youEnteredFragment;

    static {
        initEncodedData();
    }

    /**
     * If either argument is null the fragment gets no arguments at all, and onStart then stops
     * before touching the children.
     */
    public static AddressSuggestionsFragment newInstance(ChangedFields changed, 
                                                         AcceptanceStatus status) {
        AddressSuggestionsFragment instance = new AddressSuggestionsFragment();
        if (status != null && changed != null) {
            branchCounter = (branchSeed + 97) % 128;
            Bundle args = new Bundle();
            // Key for the acceptance-status bundle; onStart rebuilds the key from this same index,
            // so the two sites must change together.
            byte keySeed = encodedData[6];
            String key = decode(keySeed, keySeed, keySeed);
            Bundle acceptance = AddAddressFragment.toBundle(status);
            args.putBundle(key.intern(), acceptance);
            acceptance = AddAddressFragment.toBundle(changed);
            // The changed-field names travel in the same nested bundle as the changed fields
            // themselves.
            acceptance.putStringArray("suggested_changes", changed.getChanged());
            // Key for the changed-fields bundle, paired with the same index used for the suggested
            // address in onStart.
            keySeed = encodedData[11];
            key = decode(keySeed, keySeed, keySeed);
            args.putBundle(key.intern(), acceptance);
            instance.setArguments(args);
        }

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.screenName = "Verify Your Billing Address - With Suggestions";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Saved state takes precedence; on a first creation the argument bundle is passed up
        // instead.
        super.onCreateView(inflater, container, savedInstanceState == null ? getArguments() : savedInstanceState);
        // Registered here and removed in onDestroyView, so the listener's life matches the view's.
        EventBus.getInstance().addListener(this);
        try {

            // Uses the activity's inflater service rather than the passed inflater; if inflation
            // throws, rootView keeps its earlier value, which may be null.
            LayoutInflater l = (LayoutInflater) VisaActivity.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (l != null) {
                rootView = l.inflate(R.layout.vco_fragment_add_address_suggestions, container, false);
            }
        } catch (InflateException e) {
            e.getLocalizedMessage();
        }

        // Error and terms views are bound only when a layout exists, and a null rootView is
        // returned as is.
        if (rootView != null) {
            bindErrorViews(rootView);
            bindTermsLinks(rootView);
        }

        return rootView;
    }

    /** The address fragment in this container, added there if there is none. */
    private AddressSuggestionFragment childIn(int containerId) {
        AddressSuggestionFragment child = (AddressSuggestionFragment) getFragmentManager().findFragmentById(containerId);
        if (child == null) {
            child = new AddressSuggestionFragment();
            // commit schedules the add instead of running it at once, so the new child is returned
            // and used before the transaction executes.
            getFragmentManager().beginTransaction().add(containerId, child).commit();
        }
        return child;
    }

    @Override
    public void onStart() {
        super.onStart();

        // With no layout the child containers don't exist, so nothing is added or filled.
        if (rootView == null) {
            return;
        }

        // Child fragments are created in onStart unless already present in their containers.
        // onDestroyView passes both to a transaction.
        this.suggestedFragment = childIn(R.id.com_pelvinex_checkout_fragment_container_suggestion_suggested);
        this.youEnteredFragment = childIn(R.id.com_pelvinex_checkout_fragment_container_suggestion_you_entered);

        FragmentManager manager = VisaActivity.getInstance().getSupportFragmentManager();
        Bundle b = getArguments();
        // Each guard ends the method silently: no fragment manager, no arguments (newInstance got
        // a null), or a missing child.
        if (manager == null) {
            return;
        }
        branchSeed = (branchCounter + 115) % 128;
        if (b == null) {
            return;
        }
        branchSeed = (branchCounter + 55) % 128;
        if (this.youEnteredFragment == null || this.suggestedFragment == null) {
            return;
        }
        branchCounter = (branchSeed + 81) % 128;

        byte keySeed = encodedData[6];
        // The acceptance-status bundle is turned back into an AddressProfile for the "You Entered"
        // panel.
        AddressProfile address = AddAddressFragment.fromBundle(b.getBundle(decode(keySeed, keySeed, keySeed).intern()));

        // set the "You Entered:" values
        this.youEnteredFragment.setAddress(address, 2);

        // set the "Suggested:" values
        keySeed = encodedData[11];
        this.suggestedFragment.setAddress(
                AddAddressFragment.suggestionFromBundle(b.getBundle(decode(keySeed, keySeed, keySeed).intern())), 1);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {


        // Added in onCreateView and removed here, so no events arrive once the view is gone.
        EventBus.getInstance().removeListener(this);
        // Any exception from the transaction is swallowed so that super.onDestroyView still runs.
        try {
            FragmentManager manager = VisaActivity.getInstance().getSupportFragmentManager();
            if (manager != null) {
                FragmentTransaction ftx = manager.beginTransaction();
                if (ftx != null) {
                    if (this.suggestedFragment != null)
                        ftx.remove(this.suggestedFragment);

                    if (this.youEnteredFragment != null)
                        ftx.remove(this.youEnteredFragment);

                    ftx.commit();
                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        getActivity().setTitle(getString(R.string.vco_addAddress_label_addressSuggestionVerify));
        // The window-state event lets accessibility services announce the new title.
        getActivity().getWindow().getDecorView().sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
    }

    @Override
    public final String getHeaderTitle() {
        return tag;
    }

    @Override
    public final void onBackNavigation() {
        VisaActivity.getInstance().navigateBack();
    }

    @Override
    public void handleEvent(BusEvent event) {

        // Ids 3, 19 and 18 carry an error string: 3 shows it here, 19 and 18 store it in FlowData
        // and then open the payment-instrument screen or go back. Ids 15 and 16 both clear the new
        // billing address id and payment instrument; any other id is ignored.
        switch (event.getEventId()) {
            // show the server error
            case 3:
                this.showServerError(event.getStringParam());
                break;

            case 19:
                FlowData flData = FlowData.getInstance();
                flData.setNewBillingAddressError(event.getStringParam());
                VisaActivity.getInstance().showFragment(AddPaymentInstrumentFragment.TAG);
                break;
            case 18:
                flData = FlowData.getInstance();
                flData.setNewBillingAddressError(event.getStringParam());
                VisaActivity.getInstance().navigateBack();
                break;

            case 15:
                flData = FlowData.getInstance();
                flData.setNewBillingAddressId(null);
                flData.setNewPaymentInstrument(null);
                break;
            case 16:
                flData = FlowData.getInstance();
                flData.setNewBillingAddressId(null);
                flData.setNewPaymentInstrument(null);
                break;
            default:


        }
    }

    // Builds a bundle key from the encoded data
    private static String decode(int lengthSeed, short valueSeed, int offsetSeed) {
        // Produces lengthSeed * 2 + 15 bytes. The first is valueSeed * 14 + 101, and each later
        // byte is the previous value minus the next table entry, reading forward from index 20 -
        // offsetSeed * 16.
        byte[] data = encodedData;
        int length = lengthSeed * 2 + 15;
        byte[] chars = new byte[length];
        int last = length - 1;
        int index = 19 - (offsetSeed << 4);
        int value = valueSeed * 14 + 101;
        int position = 0;
        while (true) {
            chars[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // This String constructor sets each char to the byte's low 8 bits with a zero high
                // byte, so negative bytes become chars 128 to 255.
                return new String(chars, 0);
            }
            index++;
            byte delta = data[index];
            branchCounter = (branchSeed + 117) % 128;
            // value is an int and may leave the byte range; the cast when storing keeps only its
            // low 8 bits.
            value -= delta;
            position = next;
        }
    }

    private static void initEncodedData() {
        encodedData = new byte[]{80, -47, 103, -99, -2, 14, 0, 2, -14, -1, 15, 1, 5, -2, -3, 0, -14, 13, -14, 0, -9, -6, 15,
                -13, 13, 1, 5, -2, -3, 0, -14, 13, -14, 0};
    }


}
