/*
 * Holds the state of one checkout session in a single lazily created instance. That state covers
 * the intent response, user credentials, the selected, pending and backed-up payment instruments
 * and addresses, the auth type, and scroll targets for list screens. The scroll setters and the
 * position getters derive their values from the lists in IntentData and count positions from the
 * end of the list. setIntentData therefore has to run before them: the address setters and every
 * position getter dereference it without a null check. reset() drops the instance so that the next
 * getInstance() builds fresh state.
 */
package com.pelvinex.internal;

import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.pelvinex.checkout.vco.model.walletservices.external.common.AcceptanceStatus;
import com.pelvinex.checkout.vco.model.walletservices.external.common.AddressProfile;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrument;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentInstrumentCreateData;
import com.pelvinex.checkout.vco.model.walletservices.external.common.PaymentType;
import com.pelvinex.checkout.vco.model.walletservices.external.common.ThreeDSChallenge;
import com.pelvinex.checkout.vco.response.MerchantConfigResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FlowData
{
    private final VmeUser mVmeUser;

    /**
     * The one shared instance. getInstance creates it and reset clears it; hasUserData reads it
     * without creating it.
     */
    private static FlowData mFlowData;

    private IntentData mIntentData;
    private Credentials userData;

    private PaymentInstrumentCreateData mNewPaymentInstrument;
    private PaymentInstrument           mDefaultPaymentInstrument;

    private AddressProfile              mNewAddressBackup;
    private PaymentInstrument           mEditPaymentInstrument;
    private boolean                     mIsPasswordChanged;
    private boolean                     mIsShellAccount;
    private String                      mShellAccountError;
    private AddressProfile              mBABackup;

    private boolean                     needToScrollToNewlyAddedPI;
    private boolean                     needToScrollToNewlyAddedAddress;
    private boolean                     needToScrollToNewlyAddedAddressForPIFlow;


    private int                         mCardPositionToScrollTo;
    private int                         mAddressPositionToScrollTo;
    private int                         mAddressPositionToScrollToForPIFlow;

    private boolean                     mIsSignUpFlow;
    private String                      mNewBillingAddressError;
    private String                      mNewBillingAddressId;
    
    private PaymentInstrument           currentlySelectedPi;
    private AcceptanceStatus            currentlySelectedShippingAddress;
    private String                      currentOTPUserId;
    /**
     * Starts as "UN_AUTHORIZED", and resetAuthType restores that value. isOauthLogin tests this
     * field by prefix.
     */
    private String                      authType = "UN_AUTHORIZED";
    private boolean isPhoneNumberUserLogin = false;
    private ChangedFields suggestedAddress;
    private AcceptanceStatus address;
    private boolean isAlreadyRnCActionTaken;
    private String adId;
    private boolean isAdTrackingEnabled; //This flag is a boolean to check if the user has enabled/disabled ad tracking
    
    public String getStartedFlow() {
		return startedFlow;
	}

	public void setStartedFlow(String startedFlow) {
		this.startedFlow = startedFlow;
	}

	private EloBinList cardBinsData;
    
    private ThreeDSChallenge threeDS;
    /**
     * "NONE" until setStartedFlow stores another value.
     */
    private String startedFlow = "NONE";


	private MerchantConfigResponse mMerchantConfigResponse;
    
    private PaymentInstrument paymentInstrumentBackup;
    private PaymentType paymentType;

    private boolean mIsChallengeFlow;
    
    private ArrayList<String> mMxNeighborhoods;
    private ArrayList<AddressDetails> mMxAddresses;
    
    /**
     * A position of -1 means no scroll target yet. The position getters replace any out-of-range
     * value, -1 included, with the last index.
     */
    private FlowData()
    {
        mVmeUser = new VmeUser();
        needToScrollToNewlyAddedPI = false;
        needToScrollToNewlyAddedAddress = false;
        needToScrollToNewlyAddedAddressForPIFlow = false;
        mCardPositionToScrollTo = -1;
        mAddressPositionToScrollTo = -1;
        mAddressPositionToScrollToForPIFlow = -1;

        // The remember flag is true exactly when the preference store holds a non-empty
        // "vco_rememberedUsername". The store is read during construction, so it has to be usable
        // before the first getInstance call.
        mVmeUser.setRememberThisUser(!TextUtils.isEmpty(PreferenceStore.getInstance().getString("vco_rememberedUsername", null)));
    }

    /**
     * Synchronized, so two threads making the first call together still end up with one instance.
     */
    public synchronized static FlowData getInstance()
    {
        if (mFlowData == null)
        {
            mFlowData = new FlowData();
        }

        return mFlowData;
    }

    public boolean isAdTrackingEnabled() {
		return isAdTrackingEnabled;
	}

	public String getAdId() {
		return adId;
	}

	/**
	 * The locale comes from Resources.getSystem(), so it is the device locale, not an app
	 * override; the VisaCheckoutCore context only decides which branch runs. Above Android M the
	 * first entry of the locale list is used, and on M and below the single locale field. With no
	 * context the result falls back to the US locale.
	 */
	public static LocaleInfo getLocaleSettings()
    {
        VisaCheckoutCore.getInstance();
        LocaleInfo locale;
        if (VisaCheckoutCore.getContext() != null)
        {
            Locale locale2 = null;

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M)
            {
                VisaCheckoutCore.getInstance();
                VisaCheckoutCore.getContext().getApplicationContext();
                locale2 = Resources.getSystem().getConfiguration().locale;
            }
            else
            {
                VisaCheckoutCore.getInstance();
                VisaCheckoutCore.getContext().getApplicationContext();
                locale2 = Resources.getSystem().getConfiguration().getLocales().get(0);
            }

            locale = LocaleInfo.findByLocale(locale2);
        }
        else
        {
            locale = LocaleInfo.findByLocale(Locale.US);
        }

        return locale;
    }

    /**
     * Only clears the static reference. Callers that still hold the old instance keep its stale
     * state, and the next getInstance builds a new VmeUser with default flags and auth type.
     */
    public static void reset()
    {
        mFlowData = null;
    }

    public Credentials getUserData()
    {
        return userData;
    }

    public void setUserData(Credentials userSecurableData)
    {
        this.userData = userSecurableData;
    }

    public boolean isPasswordChanged()
    {
        return mIsPasswordChanged;
    }

    public void setPasswordChanged(boolean isPasswordChanged)
    {
        this.mIsPasswordChanged = isPasswordChanged;
    }

    public VmeUser getVmeUser()
    {
        return mVmeUser;
    }

    public IntentData getIntentData()
    {
        return mIntentData;
    }

    public void setIntentData(IntentData mIntentData)
    {
        this.mIntentData = mIntentData;
    }

    public boolean isNeedToScrollToNewlyAddedPI()
    {
        return needToScrollToNewlyAddedPI;
    }

    public PaymentInstrumentCreateData getNewPaymentInstrument()
    {
        return mNewPaymentInstrument;
    }

    public void setNewPaymentInstrument(PaymentInstrumentCreateData newPI)
    {
        this.mNewPaymentInstrument = newPI;
    }


    /**
     * A missing default stays null, so the list is searched again on every call until one is
     * found.
     */
    public PaymentInstrument getDefaultPaymentInstrument()
    {
        if (this.mDefaultPaymentInstrument == null)
        {
            loadDefaultPaymentInstrument();
        }

        return this.mDefaultPaymentInstrument;
    }

    /**
     * Picks the first instrument whose getDefault is Boolean TRUE; a null flag counts as not
     * default. The old value is cleared only when intent data with a non-null list exists, so
     * without intent data the previous default is kept.
     */
    public void loadDefaultPaymentInstrument()
    {
        if (mIntentData != null && mIntentData.getPaymentInstruments() != null)
        {
            List<PaymentInstrument> paymentInstruments = mIntentData.getPaymentInstruments();
            mDefaultPaymentInstrument = null;

            if (paymentInstruments != null && paymentInstruments.size() > 0)
            {
                for (PaymentInstrument paymentInstrument : paymentInstruments)
                {
                    if (paymentInstrument.getDefault() != null && paymentInstrument.getDefault())
                    {
                        mDefaultPaymentInstrument = paymentInstrument;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The flag is stored even when intent data is missing. Example: with 5 cards and the new card
     * at index 1, the position is 5 - 1 - 1 = 3; at index 4 it is 0. A card without an id gives
     * size - 1, which is the head of the list. An id that is not found leaves the old position in
     * place.
     */
    public void setScrollToNewlyAddedPI(boolean scroll, PaymentInstrument newPI)
    {
        needToScrollToNewlyAddedPI = scroll;

        if (scroll && mIntentData != null && mIntentData.getPaymentInstruments() != null)
        {
            // scroll positions are counted from the end of the list
            List<PaymentInstrument> cards = mIntentData.getPaymentInstruments();
            if (newPI != null && newPI.getId() != null && newPI.getId().length() > 0) {

                for (int i = 0; i < cards.size(); i ++)
                {
                    if (newPI.getId().equals(cards.get(i).getId())) {

                        mCardPositionToScrollTo = cards.size() - 1 -i;
                        break;
                    }
                }
            }
            else
            {
                mCardPositionToScrollTo = cards.size() - 1;
            }

        }
    }

    /**
     * The rules are the same as for cards, but with no intent-data check. Passing true without
     * intent data, or with a null address list, throws.
     */
    public void setScrollToNewlyAddedAddress(boolean scroll, AcceptanceStatus  newAddress)
    {
        needToScrollToNewlyAddedAddress = scroll;

        if (needToScrollToNewlyAddedAddress)
        {
            // scroll positions are counted from the end of the list
            List<AcceptanceStatus> addresses = mIntentData.getAddresses();
            if (newAddress != null && newAddress.getId() != null && newAddress.getId().length() > 0)
            {
                for (int i = 0; i < addresses.size(); i++)
                {
                    if (newAddress.getId().equals(addresses.get(i).getId()))
                    {
                        mAddressPositionToScrollTo = addresses.size() - 1 - i;
                        break;
                    }
                }
            }
            else
            {
                mAddressPositionToScrollTo = addresses.size() - 1;
            }
        }
    }

    /**
     * Keeps its own position, separate from the plain address list, so that the payment-instrument
     * flow can scroll independently. The counting rules and the intent-data requirement are the
     * same.
     */
    public void setScrollToNewlyAddedAddressForPIFlow(boolean scroll, AcceptanceStatus  newAddress)
    {
        needToScrollToNewlyAddedAddressForPIFlow = scroll;

        if (needToScrollToNewlyAddedAddressForPIFlow)
        {
            // scroll positions are counted from the end of the list
            List<AcceptanceStatus> addresses = mIntentData.getAddresses();
            if (newAddress != null && newAddress.getId() != null && newAddress.getId().length() > 0)
            {
                for (int i = 0; i < addresses.size(); i++)
                {
                    if (newAddress.getId().equals(addresses.get(i).getId()))
                    {
                        mAddressPositionToScrollToForPIFlow = addresses.size() - 1 - i;
                        break;
                    }
                }
            }
            else
            {
                mAddressPositionToScrollToForPIFlow = addresses.size() - 1;
            }
        }
    }

    public boolean isNeedToScrollToNewlyAddedAddress()
    {
        return needToScrollToNewlyAddedAddress;
    }

    public boolean isNeedToScrollToNewlyAddedAddressForPIFlow()
    {
        return needToScrollToNewlyAddedAddressForPIFlow;
    }

    public boolean isSignUpFlow()
    {
        return mIsSignUpFlow;
    }

    public void setSignUpFlow(boolean isSignUpFlow)
    {
        this.mIsSignUpFlow = isSignUpFlow;
    }
    
    public boolean isShellAccount()
    {
        return mIsShellAccount;
    }
    
    /**
     * Setting true also marks ConfigManager as initialized. Setting false leaves ConfigManager
     * untouched.
     */
    public void setShellAccount(boolean isShellAccount)
    {
        this.mIsShellAccount = isShellAccount;
        
        if(mIsShellAccount) {
            ConfigManager.getInstance().setInitialized(true);
        }
    }
    
    public AddressProfile getNewAddressBackup()
    {
        return mNewAddressBackup;
    }

    public void setNewAddressBackup(AddressProfile newAddressBackup)
    {
        this.mNewAddressBackup = newAddressBackup;
    }

    public AddressProfile getBABackup()
    {
        return mBABackup;
    }

    public void setBABackup(AddressProfile BABackup)
    {
        this.mBABackup = BABackup;
    }

    public PaymentInstrument getEditPaymentInstrument()
    {
        return mEditPaymentInstrument;
    }
    
    public void setEditPaymentInstrument(PaymentInstrument editPaymentInstrument)
    {
        this.mEditPaymentInstrument = editPaymentInstrument;
    }
    
    /**
     * Keeps the position in the range 0 to size - 1 and stores the corrected value. Example: with
     * 3 cards and the initial -1, it returns 2. An empty list returns -1.
     */
    public int getCardPositionToScrollTo()
    {
        int additionalCardCount = mIntentData.getPaymentInstruments().size() - 1;

        if (mCardPositionToScrollTo < 0 || mCardPositionToScrollTo > additionalCardCount)
        {
            mCardPositionToScrollTo = additionalCardCount;
        }

        return mCardPositionToScrollTo;
    }
    
    public int getAddressPositionToScrollTo()
    {
        // As with cards, an out-of-range value, -1 included, becomes the last index. With no
        // addresses the result is -1.
        int additionalAddressCount = mIntentData.getAddresses().size() - 1;
        
        if (mAddressPositionToScrollTo < 0 || mAddressPositionToScrollTo > additionalAddressCount)
        {
            mAddressPositionToScrollTo = additionalAddressCount;
        }
        
        return mAddressPositionToScrollTo;
    }

    public int getAddressPositionToScrollToForPIFlow()
    {
        // Same clamping as the plain address getter, applied to the payment-instrument flow's own
        // position.
        int additionalAddressCount = mIntentData.getAddresses().size() - 1;

        if (mAddressPositionToScrollToForPIFlow < 0 || mAddressPositionToScrollToForPIFlow > additionalAddressCount)
        {
            mAddressPositionToScrollToForPIFlow = additionalAddressCount;
        }

        return mAddressPositionToScrollToForPIFlow;
    }

    public String getNewBillingAddressError()
    {
        return mNewBillingAddressError;
    }
    
    public void setNewBillingAddressError(String newBillingAddressError)
    {
        this.mNewBillingAddressError = newBillingAddressError;
    }
    
    public String getShellAccountError()
    {
        return mShellAccountError;
    }

    public void setShellAccountError(String shellAccountErrorString)
    {
        this.mShellAccountError = shellAccountErrorString;
    }
    
    public String getNewBillingAddressId()
    {
        return mNewBillingAddressId;
    }
    
    public void setNewBillingAddressId(String newBillingAddressId)
    {
        this.mNewBillingAddressId = newBillingAddressId;
    }
    
    public PaymentInstrument getCurrentlySelectedPi()
    {
        return currentlySelectedPi;
    }
    
    public void setCurrentlySelectedPi(PaymentInstrument currentlySelectedPi)
    {
        this.currentlySelectedPi = currentlySelectedPi;
    }
    
    public AcceptanceStatus getCurrentlySelectedShippingAddress()
    {
        return currentlySelectedShippingAddress;
    }
    
    public void setCurrentlySelectedShippingAddress(AcceptanceStatus currentlySelectedShippingAddress)
    {
        this.currentlySelectedShippingAddress = currentlySelectedShippingAddress;
    }

    /**
     * Static, and null-safe along the whole chain. It returns false before any instance exists or
     * after reset, without creating one.
     */
    public static boolean hasUserData() {
        return (mFlowData != null && mFlowData.mIntentData != null && mFlowData.mIntentData.getIntentCreateResponse() != null
                     && mFlowData.mIntentData.getIntentCreateResponse().getUserInfo() != null
                     && mFlowData.mIntentData.getIntentCreateResponse().getUserInfo().getUserData() != null);
    }
    
    public String getCurrentOTPUserId()
    {
        return currentOTPUserId;
    }
    
    public void setCurrentOTPUserId(String currentOTPUserId)
    {
        this.currentOTPUserId = currentOTPUserId;
    }
    
    public String getAuthType()
    {
        return authType;
    }
    
    public void setAuthType(String authType)
    {
        this.authType = authType;
    }

    /**
     * True while the session is signed in through OAuth, with a password or a fingerprint.
     */
    public boolean isOauthLogin()
    {
        // Any auth type that begins with this prefix counts, including values that carry a suffix.
        return authType.startsWith("OAUTH_LOGIN");
    }

    public void resetAuthType() {
        this.authType = "UN_AUTHORIZED";
    }
    
        
    public void setSuggestedAddress(ChangedFields suggestedAddress)
    {
        this.suggestedAddress = suggestedAddress;
    }
    
    public ChangedFields getSuggestedAddress()
    {
        return suggestedAddress;
    }
    
    public void setAddress(AcceptanceStatus address)
    {
        this.address = address;
    }
    
    public AcceptanceStatus getAddress()
    {
        return address;
    }
    
    public boolean isAlreadyRnCActionTaken()
    {
        return isAlreadyRnCActionTaken;
    }

    public void setAlreadyRnCActionTaken(boolean isAlreadyRnCActionTaken)
    {
        this.isAlreadyRnCActionTaken = isAlreadyRnCActionTaken;
    }
    
    public List<String> getCardBins() {

        // Returns null, not an empty list, when no bin data has been set.
        return this.cardBinsData != null ? cardBinsData.getEloBins() : null;
    }
    
    public void setCardBinsData(EloBinList cardsBinsData)
    {
        this.cardBinsData = cardsBinsData;
    }
    
    public void setThreeDS(ThreeDSChallenge transactionUid) {
        this.threeDS = transactionUid;
    }
    
    public ThreeDSChallenge getThreeDS() {
        return this.threeDS;
    }

	public MerchantConfigResponse getMerchantConfigResponse() {
		return mMerchantConfigResponse;
	}

	public void setMerchantConfigResponse(MerchantConfigResponse mMerchantConfigResponse) {
		this.mMerchantConfigResponse = mMerchantConfigResponse;
	}
	public void setPaymentInstrumentBackup(PaymentInstrument paymentInstrumentBackup) {
        this.paymentInstrumentBackup = paymentInstrumentBackup;
    }

    public PaymentInstrument getPaymentInstrumentBackup() {
        return paymentInstrumentBackup;
    }

    public void setPaymentType(PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public boolean isChallengeFlow() {
        return mIsChallengeFlow;
    }

    /**
     * Nothing shown sets this back to false; only a reset that replaces the whole instance clears
     * it.
     */
    public void enableChallengeFlow() {
        this.mIsChallengeFlow = true;
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }

    public void setMxNeighborhoods(ArrayList<String> mxNeighborhoods)
    {
        this.mMxNeighborhoods = mxNeighborhoods;
    }  
    
    public ArrayList<String> getMxNeighborhoods()
    {
        return mMxNeighborhoods;
    }
    
    public void setMxAddresses(ArrayList<AddressDetails> mxAddresses)
    {
        this.mMxAddresses = mxAddresses;
    }  
    
    public ArrayList<AddressDetails> getMxAddresses()
    {
        return mMxAddresses;
    }

}
