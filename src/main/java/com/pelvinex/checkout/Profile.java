package com.pelvinex.checkout;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.pelvinex.internal.CheckoutUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Set;

/**
 * Contains the merchant settings used by the Visa Checkout SDK. Instances are created with {@link ProfileBuilder}.
 */
public class Profile implements Parcelable
{

    /**
     * ISO 3166 country codes that can be used for accepted shipping and billing countries.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Country
    {

        /**
         * AE = United Arab Emirates
         */
        String AE = "AE";


        /**
         * AR = Argentina
         */
        String AR = "AR";

        /**
         * AU = Australia
         */
        String AU = "AU";

        /**
         * BR = Brazil
         */
        String BR = "BR";

        /**
         * CA = Canada
         */
        String CA = "CA";

        /**
         * CL = Chile
         */
        String CL = "CL";

        /**
         * CN = China
         */
        String CN = "CN";

        /**
         * CO = Colombia
         */
        String CO = "CO";

        /**
         * ES = Spain
         */
        String ES = "ES";

        /**
         * FR = France
         */
        String FR = "FR";

        /**
         * GB = United Kingdom of Great Britain
         */
        String GB = "GB";

        /**
         * HK = Hong Kong
         */
        String HK = "HK";

        /**
         * IE = Ireland
         */
        String IE = "IE";

        /**
         * IN = India
         */
        String IN = "IN";

        /**
         * KW = Kuwait
         */
        String KW = "KW";

        /**
         * MX = Mexico
         */
        String MX = "MX";

        /**
         * MY = Malaysia
         */
        String MY = "MY";

        /**
         * NZ = New Zealand
         */
        String NZ = "NZ";

        /**
         * PE = Peru
         */
        String PE = "PE";

        /**
         * PL = Poland
         */
        String PL = "PL";

        /**
         * QA = Qatar
         */
        String QA = "QA";

        /**
         * SA = Saudi Arabia
         */
        String SA = "SA";

        /**
         * SG = Singapore
         */
        String SG = "SG";

        /**
         * UA = Ukraine
         */
        String UA = "UA";

        /**
         * US = United States
         */
        String US = "US";

        /**
         * ZA = South Africa
         */
        String ZA = "ZA";
    }


    /**
     * This external client id is used for use cases where the client is a third-party operator acting on behalf of a
     * merchant. Can be null.
     */
    private String mExternalClientId;

    /**
     * The merchant ID. Not set by the builder.
     */
    private String mMerchantId;

    /**
     * The merchant's locale and country code, sent with each intent.
     */
    private String mLocale;
    private String mCountryCode;

    /**
     * Whether a billing address is collected in the accepted billing countries.
     */
    private boolean mBillingEnabled;

    /**
     * The review action and debit-card acceptance from the merchant config.
     */
    private String mReviewAction;
    private boolean mAcceptDebitCards;

    /**
     * The name of the profile. It may be null.
     */
    private String mProfileName;

    /**
     * The merchant name that is displayed to end users.
     */
    private String mDisplayName;

    /**
     * The resource id of the logo drawable that represents the merchant's brand.
     */
    private
    @DrawableRes
      int mLogoResourceId;

    /**
     * The string identifier for card info data that should be retrieved.
     */
    private String mDataLevel = DataLevel.FULL;

    /**
     * The API key of the merchant account.
     */
    private String mApiKey;

    /**
     * The encryption key data.
     */
    private String mEncryptionKey;

    /**
     * Production environment or sandbox environment.
     */
    private String mEnvironment;

    /**
     * When set to <code>true</code>, Canadian VISA debit cards will be accepted.
     */
    private boolean mAcceptCanadianVisaDebit;

    /**
     * Whether child-directed treatment is requested. Static, so shared by all profiles.
     */
    private static boolean mTagForChildDirectedTreatment;

    /**
     * When set to <code>true</code>, card data are tokenized.
     */
    private boolean mEnableTokenization;

    /**
     * Array computed from the constants of the {@link Country} annotation interface, or null.
     */
    private String[] mAcceptedShippingCountries;

    /**
     * Array computed from the constants of the {@link Country} annotation interface, or null.
     */
    private String[] mAcceptedBillingCountries;

    /**
     * Array computed from the constants of the {@link CardBrand} annotation interface, or null.
     */
    private String[] mAcceptedCardBrands;

    /**
     * The Facebook advertiser Id.
     */
    private String mFbAdvertiserId;

    /**
     * The Facebook Application Id.
     */
    private String mFbApplicationId;

    /**
     * Parcelable Creator object definition.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>()
    {

        /**
         * {@inheritDoc}
         */
        public Profile createFromParcel(Parcel in)
        {
            // Android calls this to rebuild a Profile from a parcel. It hands off to the private
            // parcel constructor, which must read fields in the same order writeToParcel writes
            // them.
            return new Profile(in);
        }


        /**
         * {@inheritDoc}
         */
        public Profile[] newArray(int size)
        {
            // Array required by the Parcelable contract; its entries stay null until the caller
            // fills them.
            return new Profile[size];
        }
    };


    /**
     * Array values from this annotation are used to populate {@link Profile#mAcceptedCardBrands}.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CardBrand
    {

        /**
         * American Express brand.
         */
        String AMEX = "AMEX";


        /**
         * Discover brand.
         */
        String DISCOVER = "DISCOVER";


        /**
         * Visa Electron brand.
         */
        String ELECTRON = "ELECTRON";


        /**
         * MasterCard brand.
         */
        String MASTERCARD = "MASTERCARD";


        /**
         * Visa brand.
         */
        String VISA = "VISA";

        /**
         * Elo brand.
         */
        String ELO = "ELO";
    }

    /**
     * Valid values for {@link Profile#mDataLevel}.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DataLevel
    {

        /**
         * Full data level.
         */
        String FULL = "FULL";


        /**
         * Summary data level.
         */
        String SUMMARY = "SUMMARY";


        /**
         * No data to be received from Visa Checkout.
         */
        String NONE = "NONE";
    }


    /**
     * ProfileBuilder class.
     * <p/>
     * This is the builder object for the profile object.
     */
    public static final class ProfileBuilder
    {

        /**
         * The API key of the merchant account.
         */
        private String mApiKey;

        /**
         * The encryption key data.
         */
        private String mEncryptionKey;

        /**
         * The name of the profile.
         */
        private String mProfileName;

        /**
         * The merchant name that is displayed to end users.
         */
        private String mDisplayName;

        /**
         * The string identifier for card info data that should be retrieved.
         */
        private String mDataLevel = DataLevel.FULL;

        /**
         * Production environment or sandbox environment.
         */
        private String mEnvironment;

        /**
         * Whether Canadian VISA debit cards should be accepted or not.
         */
        private boolean mAcceptCanadianVisaDebit;

        /**
         * Whether child-directed treatment is requested.
         */
        private boolean mTagForChildDirectedTreatment;

        /**
         * Whether card data are tokenized.
         */
        private boolean mEnableTokenization;

        /**
         * List of the accepted shipping countries.
         */
        private String[] mAcceptedShippingCountries;

        /**
         * List of the accepted billing countries.
         */
        private String[] mAcceptedBillingCountries;

        /**
         * List of the accepted card brands.
         */
        private String[] mAcceptedCardBrands;

        /**
         * The resource id of the logo drawable that represents the merchant's brand.
         */
        private
        @DrawableRes
          int mLogoResourceId;

        /**
         * External client ID used for cases where client is a third-party operator acting on behalf of another merchant.
         */
        private String mExternalClientId;

        /**
         * The merchant ID.
         */
        private String mMerchantId;

        private String mLocale;
        private String mCountryCode;
        private boolean mBillingEnabled;
        private String mReviewAction;
        private boolean mAcceptDebitCards;

        /**
         * The Facebook advertiser Id.
         */
        private String mFbAdvertiserId;

        /**
         * The Facebook Application Id.
         */
        private String mFbApplicationId;


        /**
         * {@code ProfileBuilder} constructor.
         *
         * @param apiKey
         *            the unique API key
         * @param environment
         *            the production or sandbox environment to use
         */
        public ProfileBuilder(@NonNull String apiKey, String environment)
        {
            // Neither value is checked here. The environment is stored exactly as given, and the
            // @NonNull on apiKey is only a lint hint.
            this.mApiKey = apiKey;
            this.mEnvironment = environment;
        }


        /**
         * Set merchant logo resource id.
         *
         * @param logoResourceId
         *            the resource id of the drawable for the merchant logo
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setLogoResourceId(@DrawableRes int logoResourceId)
        {
            this.mLogoResourceId = logoResourceId;
            return this;
        }


        /**
         * Set the profile name.
         *
         * @param profileName
         *            the name of the profile
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setProfileName(@NonNull String profileName)
        {
            this.mProfileName = profileName;
            return this;
        }


        /**
         * Sets the display name of the merchant.
         *
         * @param displayName
         *            the merchant display name
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setDisplayName(@NonNull String displayName)
        {
            this.mDisplayName = displayName;
            return this;
        }


        /**
         * Sets the level of the data that merchant expects.
         *
         * @param dataLevel
         *            the level of the wallet data that should be requested from Visa Checkout ({@link DataLevel#NONE},
         *            {@link DataLevel#SUMMARY} or {@link DataLevel#FULL}).
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setDataLevel(String dataLevel)
        {
            // Stored as given with no check against DataLevel. If this is never called, the level
            // stays FULL.
            this.mDataLevel = dataLevel;
            return this;
        }


        /**
         * Sets <code>true</code> if Canadian VISA debit cards may be used.
         *
         * @param acceptCanadianVisaDebit
         *            whether Canadian VISA debit cards should be accepted or not
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setAcceptCanadianVisaDebit(boolean acceptCanadianVisaDebit)
        {
            this.mAcceptCanadianVisaDebit = acceptCanadianVisaDebit;
            return this;
        }


        /**
         * Sets true to enable card data tokenization.
         *
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setEnableTokenization(boolean enableTokenization)
        {
            this.mEnableTokenization = enableTokenization;
            return this;
        }


        /**
         * Sets the list of accepted shipping countries.
         *
         * @param acceptedShippingCountries
         *            array of all countries (ISO 3166 code) to be supported by merchant to ship purchases; may be
         *            <code>null</code>
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setAcceptedShippingCountries(String[] acceptedShippingCountries)
        {
            // The array is held by reference until build() replaces it with a deduplicated copy.
            // Null or empty input is kept as is.
            this.mAcceptedShippingCountries = acceptedShippingCountries;
            return this;
        }


        /**
         * Sets the list of accepted billing countries.
         *
         * @param acceptedBillingCountries
         *            array of all countries (ISO 3166 code) to be supported by merchant to bill purchases; may be
         *            <code>null</code>
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setAcceptedBillingCountries(String[] acceptedBillingCountries)
        {
            this.mAcceptedBillingCountries = acceptedBillingCountries;
            return this;
        }


        /**
         * Sets the list of accepted card brands.
         *
         * @param acceptedCardBrands
         *            array of all card brands to be accepted by merchant; may be <code>null</code>
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setAcceptedCardBrands(String[] acceptedCardBrands)
        {
            this.mAcceptedCardBrands = acceptedCardBrands;
            return this;
        }


        /**
         * Sets the external client ID used for cases where client is a third-party operator acting on behalf of
         * another merchant.
         *
         * @param externalClientId
         *            the merchant ID used the cases where client is a third-party operator
         * @return the reference to the modified builder
         */
        public final ProfileBuilder setExternalClientId(@NonNull String externalClientId)
        {
            this.mExternalClientId = externalClientId;
            return this;
        }


        public final ProfileBuilder setLocale(String locale)
        {
            this.mLocale = locale;
            return this;
        }


        public final ProfileBuilder setCountryCode(String countryCode)
        {
            this.mCountryCode = countryCode;
            return this;
        }


        public final ProfileBuilder setBillingEnabled(boolean billingEnabled)
        {
            this.mBillingEnabled = billingEnabled;
            return this;
        }


        public final ProfileBuilder setReviewAction(String reviewAction)
        {
            this.mReviewAction = reviewAction;
            return this;
        }


        public final ProfileBuilder setAcceptDebitCards(boolean acceptDebitCards)
        {
            this.mAcceptDebitCards = acceptDebitCards;
            return this;
        }


        /**
         * Creates {@code Profile} object taking values from this builder.
         *
         * @return {@code Profile} instance
         */
        public final Profile build()
        {
            // This must run before the Profile is created. The constructor copies the array
            // references from the builder fields that this step replaces.
            deduplicateArrays();
            return new Profile(this);
        }


        /**
         * Removes null entries and duplicates from the accepted card brands, billing and shipping countries.
         */
        private void deduplicateArrays()
        {
            // One set serves all three arrays. The clear() calls between passes stop entries of
            // one array leaking into the next.
            final Set<String> dedup = new HashSet<>();

            // Arrays that CheckoutUtils.isEmptyArray reports as empty are left untouched, so a
            // null array stays null.
            if (!CheckoutUtils.isEmptyArray(mAcceptedCardBrands))
            {
                for (String cb : mAcceptedCardBrands)
                {
                    // Null entries are dropped. An array holding only nulls therefore becomes a
                    // zero-length array, not null.
                    if (cb != null)
                    {
                        dedup.add(cb);
                    }
                }
                // HashSet does not keep order, so the result order may differ from the input.
                // Example: {"VISA", null, "AMEX", "VISA"} becomes a two-entry array holding AMEX
                // and VISA in either order. A fresh array is assigned, so the caller's array is
                // not changed.
                mAcceptedCardBrands = new String[dedup.size()];
                dedup.toArray(mAcceptedCardBrands);
            }
            // Without this, the billing array would also collect the card brands from the pass
            // above.
            dedup.clear();
            if (!CheckoutUtils.isEmptyArray(mAcceptedBillingCountries))
            {
                for (String cc : mAcceptedBillingCountries)
                {
                    if (cc != null)
                    {
                        dedup.add(cc);
                    }
                }
                mAcceptedBillingCountries = new String[dedup.size()];
                dedup.toArray(mAcceptedBillingCountries);
            }
            dedup.clear();
            if (!CheckoutUtils.isEmptyArray(mAcceptedShippingCountries))
            {
                for (String cc : mAcceptedShippingCountries)
                {
                    if (cc != null)
                    {
                        dedup.add(cc);
                    }
                }
                mAcceptedShippingCountries = new String[dedup.size()];
                dedup.toArray(mAcceptedShippingCountries);
            }
        }
    }


    /**
     * Creates {@code Profile} object using values from source {@code Parcel}.
     *
     * @param in
     *            the source {@code Parcel}
     */
    private Profile(Parcel in)
    {
        final int shippingCountriesCount;
        final int billingCountriesCount;
        final int cardBrandsCount;

        // Field order here must match writeToParcel exactly. Parcel stores values without names,
        // so a swapped pair would silently load one field's value into another.
        mLogoResourceId = in.readInt();
        mApiKey = in.readString();
        mEncryptionKey = in.readString();
        mProfileName = in.readString();
        mDisplayName = in.readString();
        mMerchantId = in.readString();
        mDataLevel = in.readString();
        mFbAdvertiserId = in.readString();
        mFbApplicationId = in.readString();
        mEnvironment = in.readString();
        mExternalClientId = in.readString();
        mLocale = in.readString();
        mCountryCode = in.readString();
        mBillingEnabled = in.readByte() == 1;
        // Booleans travel as single bytes, and only 1 counts as true, matching the 1 or 0 that
        // writeToParcel writes.
        mAcceptCanadianVisaDebit = in.readByte() == 1;
        mEnableTokenization = in.readByte() == 1;
        // This field is static, so reading any parcel overwrites the flag for every Profile in the
        // process.
        mTagForChildDirectedTreatment = in.readByte() == 1;
        // Each count is read right before its array because writeToParcel writes them in that
        // pairing and order: shipping, billing, card brands.
        shippingCountriesCount = in.readInt();
        // A count of 0 means no array data follows. The field then stays null, so an empty array
        // that was written out comes back as null.
        if (shippingCountriesCount > 0)
        {
            // The array is sized from the count so that readStringArray sees a matching length.
            // The count and the length that writeStringArray writes itself must therefore agree.
            mAcceptedShippingCountries = new String[shippingCountriesCount];
            in.readStringArray(mAcceptedShippingCountries);
        }
        billingCountriesCount = in.readInt();
        if (billingCountriesCount > 0)
        {
            mAcceptedBillingCountries = new String[billingCountriesCount];
            in.readStringArray(mAcceptedBillingCountries);
        }
        cardBrandsCount = in.readInt();
        if (cardBrandsCount > 0)
        {
            mAcceptedCardBrands = new String[cardBrandsCount];
            in.readStringArray(mAcceptedCardBrands);
        }
    }


    /**
     * Creates {@code Profile} object using values from {@link ProfileBuilder}.
     *
     * @param builder
     *            source builder of profile object
     */
    private Profile(ProfileBuilder builder)
    {
        // The array fields are shared by reference with the builder. Two profiles built from one
        // builder hold the same arrays unless a setter replaced them in between.
        mLogoResourceId = builder.mLogoResourceId;
        mApiKey = builder.mApiKey;
        mEncryptionKey = builder.mEncryptionKey;
        mProfileName = builder.mProfileName;
        mDisplayName = builder.mDisplayName;
        mMerchantId = builder.mMerchantId;
        mDataLevel = builder.mDataLevel;
        mEnvironment = builder.mEnvironment;
        mAcceptCanadianVisaDebit = builder.mAcceptCanadianVisaDebit;
        // Static field: every build() resets the shared flag, including for profiles built
        // earlier.
        mTagForChildDirectedTreatment = builder.mTagForChildDirectedTreatment;
        mEnableTokenization = builder.mEnableTokenization;
        mAcceptedShippingCountries = builder.mAcceptedShippingCountries;
        mAcceptedBillingCountries = builder.mAcceptedBillingCountries;
        mAcceptedCardBrands = builder.mAcceptedCardBrands;
        mExternalClientId = builder.mExternalClientId;
        mLocale = builder.mLocale;
        mCountryCode = builder.mCountryCode;
        mBillingEnabled = builder.mBillingEnabled;
        mReviewAction = builder.mReviewAction;
        mAcceptDebitCards = builder.mAcceptDebitCards;
        mFbAdvertiserId = builder.mFbAdvertiserId;
        mFbApplicationId = builder.mFbApplicationId;
    }


    public int describeContents()
    {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }


    /**
     * {@inheritDoc}
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        final int shippingCountriesCount;
        final int billingCountriesCount;
        final int cardBrandsCount;

        // This write order defines the parcel layout that Profile(Parcel) reads. A new field must
        // be added at the same position on both sides.
        dest.writeInt(mLogoResourceId);
        dest.writeString(mApiKey);
        dest.writeString(mEncryptionKey);
        dest.writeString(mProfileName);
        dest.writeString(mDisplayName);
        dest.writeString(mMerchantId);
        dest.writeString(mDataLevel);
        dest.writeString(mFbAdvertiserId);
        dest.writeString(mFbApplicationId);
        dest.writeString(mEnvironment);
        dest.writeString(mExternalClientId);
        dest.writeString(mLocale);
        dest.writeString(mCountryCode);
        dest.writeByte((byte) (mBillingEnabled ? 1 : 0));
        // Booleans are written as bytes 1 or 0 because the reader compares against 1.
        dest.writeByte((byte) (mAcceptCanadianVisaDebit ? 1 : 0));
        dest.writeByte((byte) (mEnableTokenization ? 1 : 0));
        dest.writeByte((byte) (mTagForChildDirectedTreatment ? 1 : 0));
        // Null and zero-length arrays both write a count of 0 and no array data. The reader cannot
        // tell them apart and restores null.
        shippingCountriesCount = mAcceptedShippingCountries == null
          ? 0
          : mAcceptedShippingCountries.length;
        dest.writeInt(shippingCountriesCount);
        if (shippingCountriesCount > 0)
        {
            // writeStringArray also writes its own length before the elements, after the count
            // written above.
            dest.writeStringArray(mAcceptedShippingCountries);
        }
        billingCountriesCount = mAcceptedBillingCountries == null
          ? 0
          : mAcceptedBillingCountries.length;
        dest.writeInt(billingCountriesCount);
        if (billingCountriesCount > 0)
        {
            dest.writeStringArray(mAcceptedBillingCountries);
        }
        cardBrandsCount = mAcceptedCardBrands == null
          ? 0
          : mAcceptedCardBrands.length;
        dest.writeInt(cardBrandsCount);
        if (cardBrandsCount > 0)
        {
            dest.writeStringArray(mAcceptedCardBrands);
        }
    }


    /**
     * Gets the resource id of the logo drawable that represents the merchant's brand.
     *
     * @return the logo resource ID
     */
    public @DrawableRes
    int getLogoResourceId()
    {
        return mLogoResourceId;
    }


    /**
     * Gets API key data.
     *
     * @return API key data
     */
    public String getApiKey()
    {
        return mApiKey;
    }


    /**
     * Gets encryption key data.
     *
     * @return encryption key
     */
    public String getEncryptionKey()
    {
        return mEncryptionKey;
    }


    /**
     * Gets the merchant name used to display to customer.
     *
     * @return the merchant name
     */
    public String getDisplayName()
    {
        return mDisplayName;
    }


    /**
     * Gets merchant ID.
     *
     * @return merchant ID, or null if not set
     */
    public String getMerchantId()
    {
        return mMerchantId;
    }


    /**
     * Gets the level data that merchant receives.
     *
     * @return data level {@link DataLevel#NONE}, {@link DataLevel#SUMMARY} or {@link DataLevel#FULL}
     */
    public String getDataLevel()
    {
        return mDataLevel;
    }


    /**
     * Whether Canadian VISA debit cards should be accepted or not.
     *
     * @return whether Canadian VISA debit cards should be accepted or not
     */
    public boolean isAcceptCanadianVisaDebit()
    {
        return mAcceptCanadianVisaDebit;
    }


    /**
     * Whether child-directed treatment is requested.
     *
     * @return whether child-directed treatment is requested
     */
    public static boolean isTagForChildDirectedTreatment()
    {
        // Returns the flag last set by any build() or unparcel. It is not tied to any particular
        // profile.
        return mTagForChildDirectedTreatment;
    }


    /**
     * Whether wallet data tokenization is enabled or not.
     *
     * @return whether wallet data tokenization is enabled or not.
     */
    public boolean isEnableTokenization()
    {
        return mEnableTokenization;
    }


    /**
     * Gets array of all countries (ISO 3166 code) to be supported by merchant to ship purchases.
     *
     * @return array of all countries (ISO 3166 code) to be supported by the client to ship purchases;
     *         <br>
     *         <strong>Note:</strong> This method can return null
     */
    public String[] getAcceptedShippingCountries()
    {
        // Returns the internal array, not a copy, so changing its entries changes this profile.
        return mAcceptedShippingCountries;
    }


    /**
     * Gets array of all countries (ISO 3166 code) to be supported by merchant to bill purchases.
     *
     * @return array of all countries (ISO 3166 code) to be supported by the client to bill purchases;
     *         <br>
     *         <strong>Note:</strong> This method can return null
     */
    public String[] getAcceptedBillingCountries()
    {
        // Returns the internal array, not a copy. It is null when none was set or after
        // unparceling an empty one.
        return mAcceptedBillingCountries;
    }


    /**
     * Gets array of all card brands to be supported by merchant.
     *
     * @return array of all card brands to be supported by merchant;
     *         <br>
     *         <strong>Note:</strong> This method can return null
     */
    public String[] getAcceptedCardBrands()
    {
        // Returns the internal array, not a copy. Entry order after build() follows HashSet
        // iteration, not the order the caller gave.
        return mAcceptedCardBrands;
    }


    public String getEnvironment()
    {
        return mEnvironment;
    }


    /**
     * The origin of the SDK's backend and web pages for this profile's environment. It is a
     * setting: the system property {@code checkout.<environment>.url}, for example
     * {@code checkout.sandbox.url}; null when it is not set.
     */
    public String getBaseUrl()
    {
        return System.getProperty("checkout." + mEnvironment + ".url");
    }


    public String getLocale()
    {
        return mLocale;
    }


    public String getCountryCode()
    {
        return mCountryCode;
    }


    public boolean isBillingEnabled()
    {
        return mBillingEnabled;
    }


    public String getProfileName()
    {
        return mProfileName;
    }


    /**
     * True only when both Facebook ids are non-null. Either one on its own counts as absent.
     */
    public boolean hasFacebookIds()
    {
        return mFbAdvertiserId != null && mFbApplicationId != null;
    }

    public String getExternalClientId()
    {
        return mExternalClientId;
    }


    public String getFbAdvertiserId()
    {
        return mFbAdvertiserId;
    }


    public String getFbApplicationId()
    {
        return mFbApplicationId;
    }
}
