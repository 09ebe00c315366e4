/*
 * Holds the details of one checkout order as a read-only value made through the nested builder.
 * The builder's constructor takes the total and currency, chained setters fill the optional
 * amounts, ids, texts, user info and flags, and build() copies all of them into a new PurchaseInfo
 * whose getters only return what was stored. A builder can also start from an existing
 * PurchaseInfo, which lets callers derive a changed copy without touching the original.
 */
package com.pelvinex.checkout;

import android.support.annotation.NonNull;

import com.pelvinex.checkout.vco.model.walletservices.external.common.NvPairs;

import java.math.BigDecimal;

/**
 * The order of one checkout: amounts, ids, texts and options the host sets, created with
 * {@link PurchaseInfoBuilder}. The review screen's action is "Continue", "Pay" or
 * "Add Card to Merchant".
 */
public final class PurchaseInfo
{
    /**
     * Set once by the private constructor from a builder and never changed afterwards, as the
     * class has no setters; the amounts are BigDecimal, so cents stay exact.
     */
    private BigDecimal mTotal;
    /**
     * Required together with mTotal and set only through the builder's constructors.
     */
    private String mCurrencyCode;
    private BigDecimal mSubtotal;
    private BigDecimal mShippingHandling;
    private BigDecimal mTax;
    private BigDecimal mDiscount;
    private BigDecimal mGiftWrap;
    private BigDecimal mMisc;
    /**
     * The ids and texts are plain strings, stored without trimming or validation, and null when
     * not set.
     */
    private String mOrderId;
    private String mPromoCode;
    private String mMerchantRequestId;
    private String mSourceId;
    private String mDescription;
    private String mReferenceId;
    /**
     * Held by reference: a PurchaseInfo built from a builder, and a builder copied from that
     * PurchaseInfo, share this object rather than a copy of it.
     */
    private NvPairs mCustomData;
    private String mReviewAction;
    private String mReviewMessage;
    private String mDisplayLabel;
    /**
     * Shared by reference in the same way as the custom data.
     */
    private VisaUserInfo mVisaUserInfo;
    /**
     * The flags are false unless the builder set them.
     */
    private boolean mShippingRequired;
    private boolean mExpressCheckout;
    private boolean mRequiresEnrollment;
    private boolean mUsesMerchantConfig;
    private boolean mOptionEnabled;
    /**
     * Both ThreeDS flags are set together through setThreeDSSetup and carried over by the copy
     * constructor.
     */
    private boolean mThreeDSActive;
    private boolean mThreeDSSuppressChallenge;

    /**
     * Private, and only build() calls it; it copies every builder field, so reassigning builder
     * values afterwards leaves this instance as it was.
     */
    private PurchaseInfo(PurchaseInfoBuilder builder)
    {
        mTotal = builder.mTotal;
        mCurrencyCode = builder.mCurrencyCode;
        mSubtotal = builder.mSubtotal;
        mShippingHandling = builder.mShippingHandling;
        mTax = builder.mTax;
        mDiscount = builder.mDiscount;
        mGiftWrap = builder.mGiftWrap;
        mMisc = builder.mMisc;
        mOrderId = builder.mOrderId;
        mPromoCode = builder.mPromoCode;
        mMerchantRequestId = builder.mMerchantRequestId;
        mSourceId = builder.mSourceId;
        mDescription = builder.mDescription;
        mReferenceId = builder.mReferenceId;
        mCustomData = builder.mCustomData;
        mReviewAction = builder.mReviewAction;
        mReviewMessage = builder.mReviewMessage;
        mDisplayLabel = builder.mDisplayLabel;
        mVisaUserInfo = builder.mVisaUserInfo;
        mShippingRequired = builder.mShippingRequired;
        mExpressCheckout = builder.mExpressCheckout;
        mRequiresEnrollment = builder.mRequiresEnrollment;
        mUsesMerchantConfig = builder.mUsesMerchantConfig;
        mOptionEnabled = builder.mOptionEnabled;
        mThreeDSActive = builder.mThreeDSActive;
        mThreeDSSuppressChallenge = builder.mThreeDSSuppressChallenge;
    }

    /**
     * Exactly the total the builder was given; it is not computed from the subtotal, tax,
     * shipping, discount or other amounts.
     */
    public BigDecimal getTotal()
    {
        return mTotal;
    }

    /**
     * Stored as given, with no check that it is a valid currency code.
     */
    public String getCurrencyCode()
    {
        return mCurrencyCode;
    }

    /**
     * Null unless set, like every amount except the total.
     */
    public BigDecimal getSubtotal()
    {
        return mSubtotal;
    }

    public BigDecimal getShippingHandling()
    {
        return mShippingHandling;
    }

    public BigDecimal getTax()
    {
        return mTax;
    }

    public BigDecimal getDiscount()
    {
        return mDiscount;
    }

    public BigDecimal getGiftWrap()
    {
        return mGiftWrap;
    }

    public BigDecimal getMisc()
    {
        return mMisc;
    }

    public String getOrderId()
    {
        return mOrderId;
    }

    public String getPromoCode()
    {
        return mPromoCode;
    }

    public String getMerchantRequestId()
    {
        return mMerchantRequestId;
    }

    public String getSourceId()
    {
        return mSourceId;
    }

    public String getDescription()
    {
        return mDescription;
    }

    public String getReferenceId()
    {
        return mReferenceId;
    }

    public NvPairs getCustomData()
    {
        return mCustomData;
    }

    /**
     * Null unless set; any text the builder received comes back unchanged.
     */
    public String getReviewAction()
    {
        return mReviewAction;
    }

    public String getReviewMessage()
    {
        return mReviewMessage;
    }

    public String getDisplayLabel()
    {
        return mDisplayLabel;
    }

    /**
     * Returns what setUserInfo stored, or null if it was never called.
     */
    public VisaUserInfo getUserInfo()
    {
        return mVisaUserInfo;
    }

    /**
     * False unless setShippingRequired(true) was called.
     */
    public boolean isShippingRequired()
    {
        return mShippingRequired;
    }

    public boolean isExpressCheckout()
    {
        return mExpressCheckout;
    }

    /**
     * Like every flag, it reports only what the builder was told; nothing in this class derives it
     * from other values.
     */
    public boolean requiresEnrollment()
    {
        return mRequiresEnrollment;
    }

    public boolean usesMerchantConfig()
    {
        return mUsesMerchantConfig;
    }

    public boolean isOptionEnabled()
    {
        return mOptionEnabled;
    }

    /**
     * Builds a {@link PurchaseInfo}. Total and currency are required; every other value is
     * optional.
     */
    public static final class PurchaseInfoBuilder
    {
        /**
         * Mirror PurchaseInfo's fields one for one; unset objects stay null and unset flags false,
         * and build() copies them all across.
         */
        private BigDecimal mTotal;
        private String mCurrencyCode;
        private BigDecimal mSubtotal;
        private BigDecimal mShippingHandling;
        private BigDecimal mTax;
        private BigDecimal mDiscount;
        private BigDecimal mGiftWrap;
        private BigDecimal mMisc;
        private String mOrderId;
        private String mPromoCode;
        private String mMerchantRequestId;
        private String mSourceId;
        private String mDescription;
        private String mReferenceId;
        private NvPairs mCustomData;
        private String mReviewAction;
        private String mReviewMessage;
        private String mDisplayLabel;
        private VisaUserInfo mVisaUserInfo;
        private boolean mShippingRequired;
        private boolean mExpressCheckout;
        private boolean mRequiresEnrollment;
        private boolean mUsesMerchantConfig;
        private boolean mOptionEnabled;
        private boolean mThreeDSActive;
        private boolean mThreeDSSuppressChallenge;

        public PurchaseInfoBuilder(@NonNull BigDecimal total, @NonNull String currencyCode)
        {
            mTotal = total;
            mCurrencyCode = currencyCode;
        }

        /**
         * Starts from every value of the given purchase info.
         */
        public PurchaseInfoBuilder(@NonNull PurchaseInfo purchaseInfo)
        {
            // Copies field by field, so the new builder starts as an exact copy and its setters
            // never change the original instance; mutable members such as the custom data and user
            // info are shared, not cloned.
            mTotal = purchaseInfo.mTotal;
            mCurrencyCode = purchaseInfo.mCurrencyCode;
            mSubtotal = purchaseInfo.mSubtotal;
            mShippingHandling = purchaseInfo.mShippingHandling;
            mTax = purchaseInfo.mTax;
            mDiscount = purchaseInfo.mDiscount;
            mGiftWrap = purchaseInfo.mGiftWrap;
            mMisc = purchaseInfo.mMisc;
            mOrderId = purchaseInfo.mOrderId;
            mPromoCode = purchaseInfo.mPromoCode;
            mMerchantRequestId = purchaseInfo.mMerchantRequestId;
            mSourceId = purchaseInfo.mSourceId;
            mDescription = purchaseInfo.mDescription;
            mReferenceId = purchaseInfo.mReferenceId;
            mCustomData = purchaseInfo.mCustomData;
            mReviewAction = purchaseInfo.mReviewAction;
            mReviewMessage = purchaseInfo.mReviewMessage;
            mDisplayLabel = purchaseInfo.mDisplayLabel;
            mVisaUserInfo = purchaseInfo.mVisaUserInfo;
            mShippingRequired = purchaseInfo.mShippingRequired;
            mExpressCheckout = purchaseInfo.mExpressCheckout;
            mRequiresEnrollment = purchaseInfo.mRequiresEnrollment;
            mUsesMerchantConfig = purchaseInfo.mUsesMerchantConfig;
            mOptionEnabled = purchaseInfo.mOptionEnabled;
            mThreeDSActive = purchaseInfo.mThreeDSActive;
            mThreeDSSuppressChallenge = purchaseInfo.mThreeDSSuppressChallenge;
        }

        /**
         * Each setter overwrites the single stored value and returns this builder, so calls chain
         * and a later call for the same value wins; passing null clears an optional value.
         */
        public final PurchaseInfoBuilder setSubtotal(BigDecimal subtotal)
        {
            mSubtotal = subtotal;
            return this;
        }

        public final PurchaseInfoBuilder setShippingHandling(BigDecimal shippingHandling)
        {
            mShippingHandling = shippingHandling;
            return this;
        }

        public final PurchaseInfoBuilder setTax(BigDecimal tax)
        {
            mTax = tax;
            return this;
        }

        public final PurchaseInfoBuilder setDiscount(BigDecimal discount)
        {
            mDiscount = discount;
            return this;
        }

        public final PurchaseInfoBuilder setGiftWrap(BigDecimal giftWrap)
        {
            mGiftWrap = giftWrap;
            return this;
        }

        public final PurchaseInfoBuilder setMisc(BigDecimal misc)
        {
            mMisc = misc;
            return this;
        }

        public final PurchaseInfoBuilder setOrderId(String orderId)
        {
            mOrderId = orderId;
            return this;
        }

        public final PurchaseInfoBuilder setPromoCode(String promoCode)
        {
            mPromoCode = promoCode;
            return this;
        }

        public final PurchaseInfoBuilder setMerchantRequestId(String merchantRequestId)
        {
            mMerchantRequestId = merchantRequestId;
            return this;
        }

        public final PurchaseInfoBuilder setSourceId(String sourceId)
        {
            mSourceId = sourceId;
            return this;
        }

        public final PurchaseInfoBuilder setDescription(String description)
        {
            mDescription = description;
            return this;
        }

        public final PurchaseInfoBuilder setReferenceId(String referenceId)
        {
            mReferenceId = referenceId;
            return this;
        }

        /**
         * The name-value pairs are kept by reference, as with the user info.
         */
        public final PurchaseInfoBuilder setCustomData(NvPairs customData)
        {
            mCustomData = customData;
            return this;
        }

        /**
         * Takes any text; the actions named in the class comment are not enforced here.
         */
        public final PurchaseInfoBuilder setReviewAction(String reviewAction)
        {
            mReviewAction = reviewAction;
            return this;
        }

        public final PurchaseInfoBuilder setReviewMessage(String reviewMessage)
        {
            mReviewMessage = reviewMessage;
            return this;
        }

        public final PurchaseInfoBuilder setDisplayLabel(String displayLabel)
        {
            mDisplayLabel = displayLabel;
            return this;
        }

        /**
         * Stored for getUserInfo; the same object is kept, so changes made to it after this call
         * still show in instances built from this builder.
         */
        public final PurchaseInfoBuilder setUserInfo(VisaUserInfo userInfo)
        {
            mVisaUserInfo = userInfo;
            return this;
        }

        public final PurchaseInfoBuilder setShippingRequired(boolean shippingRequired)
        {
            mShippingRequired = shippingRequired;
            return this;
        }

        public final PurchaseInfoBuilder setExpressCheckout(boolean expressCheckout)
        {
            mExpressCheckout = expressCheckout;
            return this;
        }

        public final PurchaseInfoBuilder setRequiresEnrollment(boolean requiresEnrollment)
        {
            mRequiresEnrollment = requiresEnrollment;
            return this;
        }

        public final PurchaseInfoBuilder setUsesMerchantConfig(boolean usesMerchantConfig)
        {
            mUsesMerchantConfig = usesMerchantConfig;
            return this;
        }

        public final PurchaseInfoBuilder setOptionEnabled(boolean optionEnabled)
        {
            mOptionEnabled = optionEnabled;
            return this;
        }

        /**
         * Sets both ThreeDS flags in one call, so the suppress-challenge flag is always given
         * alongside the active flag.
         */
        public final PurchaseInfoBuilder setThreeDSSetup(boolean threeDSActive, boolean threeDSSuppressChallenge)
        {
            mThreeDSActive = threeDSActive;
            mThreeDSSuppressChallenge = threeDSSuppressChallenge;
            return this;
        }

        /**
         * May be called more than once, each call making a new, independent PurchaseInfo from the
         * current values. For example, new PurchaseInfoBuilder(new BigDecimal("49.90"),
         * "AUD").setTax(new BigDecimal("4.54")).build() has total 49.90, tax 4.54, a null subtotal
         * and shipping not required.
         */
        public final PurchaseInfo build()
        {
            return new PurchaseInfo(this);
        }
    }
}
