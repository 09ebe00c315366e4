package au.com.pelriro.ui.controller.saleitemdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import au.com.pelriro.R;
import au.com.pelriro.service.datacollection.registerservices.ActionTracker;
import au.com.pelriro.ui.ScreenTest;
import au.com.pelriro.utils.CartUtil;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A sale item's page against the stand-in: its details, what Ourpay offers for its price, and
 * putting it in the basket (signed in, with a size and, for an item made to order, its text).
 */
@RunWith(RobolectricTestRunner.class)
public class SaleItemDetailsControllerTest extends ScreenTest {

    private SaleItemDetailsController details;

    @Before
    public void emptyCart() {
        CartUtil.setQuantity(0);
    }

    private void open(String itemId) {
        details = SaleItemDetailsController.newInstance(itemId, "title", ActionTracker.ViewSource.SALE);
        show(details);
        await(() -> details.mOurpayHolder.getVisibility() == View.VISIBLE);
    }

    private String ourpayText() {
        return ((TextView) details.mOurpayHolder.getChildAt(0)).getText().toString();
    }

    @Test
    public void theItemShowsItsPricesSizesSaleAndOurpayInstalments() {
        open("i1");
        assertEquals("Linen wrap dress", details.mProductName.getText().toString());
        assertEquals("$59.90", details.mProductPrice.getText().toString());
        assertEquals("$119.80", details.mProductPreviousPrice.getText().toString());
        assertEquals("50% off", details.mProductDiscountTextView.getText().toString());
        assertEquals(View.VISIBLE, details.mFreeDeliveryImageView.getVisibility());
        assertEquals(2, details.mSizesFlowLayout.getChildCount());
        assertTrue(ourpayText().startsWith("Pay in instalments: 4 fortnightly payments of $14.9"));
        await(() -> details.mProductAboutContainer.getVisibility() == View.VISIBLE);
        assertTrue(shadowOf(details.mProductAboutText).getLastLoadData().data.contains("Summer dresses"));
        await(() -> shop.events().toString().contains("getProductViewData"));
    }

    @Test
    public void ourpaySaysWhichAmountsItIsForWhenThePriceIsOutside() {
        open("i2");
        assertEquals("Pay in instalments is for amounts from $50.00 to $1000.00", ourpayText());
    }

    @Test
    public void aSignedInCustomerPutsTheChosenSizeInTheBasketThenTheTimerRunsOut() {
        open("i1");
        click(details.mAddToCartButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotNull(activity.findViewById(R.id.dialog_background));

        signIn();
        click(details.mAddToCartButton);
        assertEquals("Please choose a size", ShadowToast.getTextOfLatestToast());

        details.mSizesFlowLayout.getChildAt(1).performClick();
        click(details.mAddToCartButton);
        await(() -> details.mAddToCartTimer.getVisibility() == View.VISIBLE);
        assertEquals(1, CartUtil.getQuantity());
        assertEquals("Added! 5", details.mTimerTextView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, details.mAddToCartButton.getVisibility());
        assertEquals(0, details.getTimerValue());

        click(details.mAddToCartButton);
        await(() -> ShadowToast.getTextOfLatestToast().equals("Only 1 left"));
        assertEquals(View.GONE, details.mAddToCartTimer.getVisibility());
        assertEquals(1, dataManager.getBasketQuantity().blockingFirst().getQuantity());
    }

    @Test
    public void anItemMadeToOrderNeedsItsText() {
        signIn();
        open("i5");
        click(details.mAddToCartButton);
        assertEquals("Please write the Initials", ShadowToast.getTextOfLatestToast());

        ((EditText) details.mPersonalisationLayout.getChildAt(1)).setText("JD");
        click(details.mAddToCartButton);
        await(() -> CartUtil.getQuantity() == 1);
        assertFalse(details.mAddToCartButton.getVisibility() == View.VISIBLE);
    }
}
