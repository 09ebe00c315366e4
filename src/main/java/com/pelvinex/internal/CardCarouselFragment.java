/*
 * Shows the user's payment instruments as a horizontal card carousel inside a pager that belongs
 * to the host activity's layout, tracks the card in focus and turns a continue control on or off
 * through the StateCallback. Page changes go from the pager listener into selectCard, which maps a
 * pager position to a card in reverse list order and then runs updateContinueState. For cards
 * whose combination flag is SPECIAL or ALPHABETIC, that check may open the page's funding spinner
 * through handleFundingSelection. Pages are matched to positions by comparing each pager child's
 * view id with the position, and the scaling in onPageScrolled and the dimming in
 * CardPageTransformer use the same match. Two static fields are shared by every instance: the
 * add-tile margin computed in onCreate, and the spinnerAutoSelect flag.
 */
package com.pelvinex.internal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.pelvinex.checkout.R;
import com.pelvinex.checkout.VisaActivity;
import com.pelvinex.checkout.vco.model.walletservices.external.common.CardCategory;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;

import java.util.List;

public class CardCarouselFragment extends CheckoutFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = CardCarouselFragment.class.getSimpleName();
    private static int cardSpacingPx; // px value of 15 dp, used as the left margin of the add new card tile
    /**
     * Shared by every instance and public. It is set to true just before this class opens a
     * funding spinner on its own, and reset to false by the delayed step in onResume, which reads
     * it afterwards to tell whether its reselection opened a spinner.
     */
    public static boolean spinnerAutoSelect = true;
    /**
     * Gates every automatic spinner open in handleFundingSelection.
     */
    private static boolean spinnerClickAllowed = true;
    private FlowData flowData;
    private ViewPager pager;
    private StateCallback stateCallback;
    private CardSelectionCallback responseCallback;
    private CardCarouselAdapter adapter;
    /**
     * Read from the intent data in onCreateView. selectCard treats pager position p as
     * cards.get(size - 1 - p), so the last position holds the first card.
     */
    private List<PaymentInstrument> cards;
    private PaymentInstrument selectedCard;
    /**
     * Last position reported by onPageSelected. updateContinueState passes it to
     * handleFundingSelection and refreshCards reselects it; it stays 0 until the first page
     * change.
     */
    private int currentPosition;

    public CardCarouselFragment() {
        flowData = FlowData.getInstance();
    }

    /**
     * The listener must implement both CardSelectionCallback and StateCallback. Anything else throws
     * IllegalArgumentException before a fragment is returned.
     */
    public static CardCarouselFragment newInstance(ReviewAndContinueFragment listener) throws IllegalArgumentException {
        CardCarouselFragment frag = new CardCarouselFragment();
        if (listener instanceof CardSelectionCallback && listener instanceof StateCallback) {
            frag.responseCallback = (CardSelectionCallback) listener;
            frag.stateCallback = (StateCallback) listener;
        } else {
            throw new IllegalArgumentException(
                    "listener should be OnFundingSourceChangeListener & OnCarouselScrolledListener");
        }
        // The arguments are an empty bundle; the two callbacks are held only in fields of this
        // instance.
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Computed before super.onCreate and kept in a static so that createAddButtonParams can
        // use it. Adding 0.5 rounds to the nearest pixel: a density of 1.5 gives 22.5 + 0.5 = 23
        // px.
        cardSpacingPx =
                (int) (VisaActivity.getInstance().getResources().getDisplayMetrics().density * 15.0f + 0.5f);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Half the screen width, used as a negative page margin so that neighbouring pages overlap
        // the current one by that many pixels.
        int negativeMargin = (int) (CheckoutUtils.getScreenWidth(getActivity()) * .5);
        pager = null;
        IntentData intentData = flowData.getIntentData();
        if (null != intentData) {
            cards = intentData.getPaymentInstruments();
        }
        adapter = new CardCarouselAdapter(VisaActivity.getInstance(), responseCallback);
        // The pager is looked up in the activity's view tree, not in this fragment's layout. If it
        // is absent, null is returned and the rest of the pager setup is skipped.
        pager = (ViewPager) VisaActivity.getInstance().findViewById(R.id.com_pelvinex_checkout_vp_card_carousel_container);
        if (pager == null) {
            return null;
        }
        // The pager lives in the activity layout rather than in this fragment, so its existing
        // child views are cleared before the new adapter is set.
        pager.removeAllViews();
        pager.setAdapter(adapter);
        pager.setPageTransformer(false, new CardPageTransformer());
        pager.setPageMargin(-negativeMargin);
        pager.setOnPageChangeListener(this);

        // One card with a SPECIAL or ALPHABETIC combination flag is enough to make the whole pager
        // 200 dp tall instead of 170 dp.
        boolean isVirtualPINEnabled = false;
        if (null != cards) {
            for (PaymentInstrument payment : cards) {
                if (payment.getCombinationCard() == CharacterSet.SPECIAL
                        || payment.getCombinationCard() == CharacterSet.ALPHABETIC) {
                    isVirtualPINEnabled = true;
                    break;
                }
            }
        }

        float height;
        if (isVirtualPINEnabled) {
            height = 200f;
        } else {
            height = 170f;
        }
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        (int) CheckoutUtils.dpToPx(getContext(), height));
        pager.setLayoutParams(params);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Without a scroll request the start position is size - 1, which selectCard maps to
        // cards.get(0). With no cards it is -1, which selectCard treats as no selection.
        final int size = null != cards ? cards.size() : 0;
        final int position;
        if (flowData.isNeedToScrollToNewlyAddedPI()) {
            position = flowData.getCardPositionToScrollTo();

        } else {
            position = size - 1;
        }

        selectCard(position);

        pager.setCurrentItem(position);
        if (null != cards) {
            // Keeps every page alive, so the searches by child view id in onPageScrolled,
            // onPageSelected and handleFundingSelection can reach any card's page.
            pager.setOffscreenPageLimit(size);
            if (size > 0) {
                // Repeats the selection 300 ms later. spinnerAutoSelect is cleared first, so a
                // spinner opened during this reselection sets it back to true. For a single card
                // only the continue state is refreshed; otherwise the pager is also moved to the
                // position again.
                pager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        CardCarouselFragment.spinnerAutoSelect = false;
                        if (size == 1) {
                            selectCard(position);
                            updateContinueState();
                        } else if (null != pager) {
                            selectCard(position);
                            pager.setCurrentItem(position);

                            // Counts the cards that still need a funding choice: every SPECIAL
                            // card, and each ALPHABETIC card while isComboCardSet is false. For
                            // example, one SPECIAL card plus one unset ALPHABETIC card gives 2, so
                            // the extra refresh below is skipped.
                            int invalidCardCount = 0;
                            for (PaymentInstrument paymentInstrument : cards) {
                                if (paymentInstrument.getCombinationCard() == CharacterSet.SPECIAL
                                        || (paymentInstrument.getCombinationCard() == CharacterSet.ALPHABETIC && !paymentInstrument.isComboCardSet())) {
                                    invalidCardCount++;
                                }
                            }
                            // The extra refresh runs only when exactly one such card exists and
                            // the reselection above did not open a spinner.
                            if (invalidCardCount == 1 && !spinnerAutoSelect) {
                                updateContinueState();
                            }
                        }
                    }
                }, 300);
            } else {
                // A non-null but empty list keeps the continue control disabled.
                stateCallback.setEnabledState(false);
            }
        }
    }

    @Override
    public final String getHeaderTitle() {
        return TAG;
    }

    @Override
    public final void onBackNavigation() {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (null != pager) {
            // On each scroll frame the page whose id equals position shrinks and both neighbours
            // grow with the offset. With an offset of 0.4, the current page is scaled to 0.9 and
            // the pages at position - 1 and position + 1 to 0.85.
            for (int i = 0; i < pager.getChildCount(); i++) {
                RelativeLayout child = (RelativeLayout) pager.getChildAt(i);
                assert child != null;
                int layoutPos = child.getId();
                // the offset is divided by 4 so pages scale between 1 and 0.75
                if (layoutPos == position) {
                    child.setSelected(true);
                    // make current view smaller
                    child.setScaleX(1 - positionOffset / 4);
                    child.setScaleY(1 - positionOffset / 4);
                }
                if (layoutPos == position + 1 || layoutPos == position - 1) {
                    // make other items larger
                    child.setScaleX(0.75f + positionOffset / 4);
                    child.setScaleY(0.75f + positionOffset / 4);
                }

            }
        }
    }

    public final PaymentInstrument getSelectedCard() {
        return selectedCard;
    }

    @Override
    public void onPageSelected(int position) {
        // Stored before selectCard so that updateContinueState, which selectCard runs, checks the
        // funding spinner of the page just settled on.
        currentPosition = position;
        selectCard(position);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RelativeLayout child = (RelativeLayout) pager.getChildAt(i);
            assert child != null;
            int layoutPos = child.getId();
            if (layoutPos == position) {
                child.setSelected(true);
                updateContinueState();
            }
        }
    }

    /**
     * Sets selectedCard from a pager position and enables continue by eligibility, then lets
     * updateContinueState refine that for combination cards. The add tile moves left while a card
     * is selected and is centred when none is. With three cards, position 0 selects cards.get(2)
     * and position 2 selects cards.get(0).
     */
    private void selectCard(int position) {
        final int size = null != cards ? cards.size() : 0;

        // don't select a card beyond the size of the list

        if (null != cards && position >= 0 && position < cards.size()) {
            selectedCard = cards.get(cards.size() - 1 - position);
            if (!CheckoutUtils.isCardEligible(selectedCard)) {
                stateCallback.setEnabledState(false);
            } else {
                stateCallback.setEnabledState(true);
            }

            updateContinueState();
            updateAddButtonLayout(Gravity.LEFT);
        } else {
            // A negative or too-large position, or a null list, clears the selection, so
            // getSelectedCard returns null.
            selectedCard = null;
            stateCallback.setEnabledState(false);
            updateAddButtonLayout(Gravity.CENTER);
        }
    }

    /**
     * Returns false only where the merchant supports just one of the two brands tested and the
     * card's funding choice does not fit; those branches also open the page's funding spinner
     * while spinnerClickAllowed is true and set spinnerAutoSelect. When both brands are supported,
     * it opens the spinner for a card without a combo choice but still returns true, leaving the
     * decision to the isComboCardSet test in updateContinueState. Non-combination cards, and pages
     * not found among the children, give true.
     */
    private boolean handleFundingSelection(int position) {

        if (selectedCard.getCombinationCard() == CharacterSet.ALPHABETIC
                || selectedCard.getCombinationCard() == CharacterSet.SPECIAL) {
            RelativeLayout child = null;
            // If several children carry the same id, the last one found is used.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getId() == position) {
                    child = (RelativeLayout) pager.getChildAt(i);
                }
            }
            if (null != child) {
                MerchantProfile merchantProfile =
                        FlowData.getInstance().getIntentData().getIntentCreateResponse().getMerchantConfig();
                Spinner fundingSpinner = (Spinner) child.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_funding_option);
                if (merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.VISA.toString())
                        && merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.ELECTRON.toString())) {
                    if (!selectedCard.isComboCardSet()) {
                        fundingSpinner.performClick();
                    }
                } else {
                    // With a combo choice made, false is returned for a CREDIT card when only the
                    // brand tested first below is supported, or for a DEBIT card when only the
                    // other brand is. Any other pairing falls through to true.
                    if (selectedCard.isComboCardSet()) {
                        if (merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.ELECTRON.toString())
                                && selectedCard.getPaymentType().getCardType().toString().equals(CardCategory.CREDIT.toString())) {

                            if (spinnerClickAllowed) {
                                spinnerAutoSelect = true;
                                fundingSpinner.performClick();
                            }

                            return false;
                        } else if (merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.VISA.toString())
                                && selectedCard.getPaymentType().getCardType().toString().equals(CardCategory.DEBIT.toString())) {

                            if (spinnerClickAllowed) {
                                spinnerAutoSelect = true;
                                fundingSpinner.performClick();
                            }

                            return false;
                        }

                    } else {
                        // Without a combo choice, false is returned whenever either brand is
                        // supported; only a merchant that supports neither gets true.
                        if (merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.ELECTRON.toString())) {
                            if (spinnerClickAllowed) {
                                spinnerAutoSelect = true;
                                fundingSpinner.performClick();
                            }

                            return false;
                        } else if (merchantProfile.getPaymentConstraints().isCardBrandSupported(CardBrand.VISA.toString())) {

                            if (spinnerClickAllowed) {
                                spinnerAutoSelect = true;
                                fundingSpinner.performClick();
                            }

                            return false;
                        }
                    }

                }
            }
        }
        return true;
    }

    private void updateAddButtonLayout(int direction) {
        // align the add button view
        // it may not exist
        try {
            RelativeLayout tvAdd = (RelativeLayout) pager.findViewWithTag("AddButtonView");
            ImageView imageView = (ImageView) tvAdd.findViewById(R.id.com_pelvinex_checkout_iv_card_carousel_add);

            // LEFT gives the same vertical centring and cardSpacingPx left margin as
            // createAddButtonParams; any other value centres the icon in the tile.
            if (Gravity.LEFT == direction) {
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                params.setMargins(cardSpacingPx, 0, 0, 0);
                imageView.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params =
                        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_IN_PARENT);
                imageView.setLayoutParams(params);
            }
        } catch (Exception e) {
            new StringBuilder("Could not load view tvAdd in viewpager ").append(e.getCause());
        }
    }

    /**
     * Static, so it reads cardSpacingPx as last set by any instance's onCreate; before any
     * onCreate has run, the left margin is 0.
     */
    public static RelativeLayout.LayoutParams createAddButtonParams() {
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(cardSpacingPx, 0, 0, 0);
        return params;
    }

    @Override
    public void onPause() {
        super.onPause();

        // The fragment removes itself on every pause, so showing the carousel again needs a fresh
        // instance from newInstance, and the selection and position are not carried over.
        getFragmentManager().beginTransaction().remove(this).commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adapter is null if onCreateView never ran.
        if (null != adapter) {
            adapter.detachActivity();
        }
    }

    /**
     * Ignores the view and position it receives. Every call walks all pager children, giving full
     * opacity to the one whose id equals the current item and 0.6 to the rest, so the dimming
     * follows getCurrentItem rather than the scroll offset.
     */
    public final class CardPageTransformer implements ViewPager.PageTransformer {
        private CardCarouselFragment fragment;

        public CardPageTransformer() {
            fragment = CardCarouselFragment.this;
        }

        @Override
        public final void transformPage(View view, float position) {
            // dim every page except the current one
            for (int i = 0; i < fragment.pager.getChildCount(); i++) {
                RelativeLayout child = (RelativeLayout) fragment.pager.getChildAt(i);
                assert child != null;
                int layoutPos = child.getId();
                if (layoutPos == fragment.pager.getCurrentItem()) {
                    child.setAlpha(1.0f);
                } else {
                    child.setAlpha(0.6f);
                }
            }
        }
    }

    public static void onCarouselReset() {
    }

    /**
     * Continue is enabled for an eligible plain card. For a SPECIAL or ALPHABETIC card it is
     * enabled only when the card is eligible, handleFundingSelection returns true and a combo
     * choice is set. Because of short-circuiting, handleFundingSelection, which may open a
     * spinner, runs only for eligible combination cards.
     */
    public final void updateContinueState() {
        if (null == selectedCard) {
            stateCallback.setEnabledState(false);
        } else if (selectedCard.getCombinationCard() == CharacterSet.SPECIAL
                || selectedCard.getCombinationCard() == CharacterSet.ALPHABETIC) {
            if (CheckoutUtils.isCardEligible(selectedCard)
                    && handleFundingSelection(currentPosition)
                    && selectedCard.isComboCardSet()) {
                stateCallback.setEnabledState(true);
            } else {
                stateCallback.setEnabledState(false);
            }
        } else if (CheckoutUtils.isCardEligible(selectedCard)) {
            stateCallback.setEnabledState(true);
        } else {
            stateCallback.setEnabledState(false);
        }
    }

    public final void refreshCards() {
        // Reselects from the fragment's current list before the adapter reloads and redraws its
        // pages.
        selectCard(currentPosition);
        adapter.loadCards();
        adapter.notifyDataSetChanged();
    }
}
