/*
 * Declares the suspending network operations the app's data layer calls. They cover registration
 * and login, two-factor setup, token and credit purchases, rented numbers, SMS sending and
 * verification, call forwarding, and notifications. Most methods return a Retrofit Response, so
 * callers check the HTTP status and treat the body as nullable before reading it. Exactly two
 * return an unexecuted Call that the caller must still execute or enqueue. Some methods take the
 * endpoint address as a url argument on each call, while others take only keys, tokens, paging
 * values or a Gson JsonObject body. The interface holds no state and fixes no call order;
 * implementations decide how arguments become requests.
 */
package com.ixnono.app.data.api

import com.google.gson.JsonObject
import com.ixnono.app.data.responses.CommonResponse
import com.ixnono.app.data.responses.CommonResponseString
import com.ixnono.app.data.responses.buyCredits.BuyCreditMethodResponse
import com.ixnono.app.data.responses.buyCredits.BuyCreditProductsResponse
import com.ixnono.app.data.responses.buyCredits.CreatePaymentResponse
import com.ixnono.app.data.responses.buyCredits.PaymentResponse
import com.ixnono.app.data.responses.callForwarding.CallFowardingNumberResponse
import com.ixnono.app.data.responses.callForwarding.CheckRateResponse
import com.ixnono.app.data.responses.callLogs.CallLogsResponse
import com.ixnono.app.data.responses.closeAccount.CloseAccountResponse
import com.ixnono.app.data.responses.countries.CountryResponse
import com.ixnono.app.data.responses.dashboard.DashboardResponse
import com.ixnono.app.data.responses.deposiitHistory.DepositHistoryResponse
import com.ixnono.app.data.responses.forwardBalance.CallForwardingBalanceResponse
import com.ixnono.app.data.responses.login.AppLoginV3Response
import com.ixnono.app.data.responses.login.LoginResponse
import com.ixnono.app.data.responses.myNumbers.AutoRenewResponse
import com.ixnono.app.data.responses.myNumbers.CancelNumberResponse
import com.ixnono.app.data.responses.myNumbers.MyNumberResponse
import com.ixnono.app.data.responses.myNumbers.PurchaseSMSNumberResponse
import com.ixnono.app.data.responses.myNumbers.RenewNumberResponse
import com.ixnono.app.data.responses.notification.NotificationResponse
import com.ixnono.app.data.responses.notification.ReadAllNotification
import com.ixnono.app.data.responses.numberMessageAndCallHistory.NumberMessageCallHistoryResponse
import com.ixnono.app.data.responses.numberMessageAndCallHistory.NumberMessageHistoryResponse
import com.ixnono.app.data.responses.profile.ProfileResponse
import com.ixnono.app.data.responses.sendsms.checkCountrySmsRate.CheckCountrySmsRateResponse
import com.ixnono.app.data.responses.sendsms.countryList.SendSmsCountryResponse
import com.ixnono.app.data.responses.sendsms.histroy.SmsHistoryResponse
import com.ixnono.app.data.responses.sendsms.numberList.SendSmsNumberListResponse
import com.ixnono.app.data.responses.sendsms.sendSMS.SendMessageResponse
import com.ixnono.app.data.responses.serviceList.ServiceListResponse
import com.ixnono.app.data.responses.setUp2FA.getUsers2FAResponse
import com.ixnono.app.data.responses.setUp2FA.setUp2FAResponse
import com.ixnono.app.data.responses.smsVerificationCountryPrice.SmsVerificationGetNumberResponse
import com.ixnono.app.data.responses.smsVerificationMessage.SmsVerificationMessageResponse
import com.ixnono.app.data.responses.smsVerificationMessageHistory.SmsVerificationMessageHistory
import com.ixnono.app.data.responses.tokenBuy.PaymentTokenBuyResponse
import com.ixnono.app.data.responses.tokenBuy.TokenBuyResponse
import com.ixnono.app.data.responses.tokenDeposit.DepositTokenResponse
import com.ixnono.app.data.responses.tokenEarnSms.EarnPostDataResponse
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsDetailWithIDResponse
import com.ixnono.app.data.responses.tokenEarnSms.EarnSmsResponse
import com.ixnono.app.data.responses.tokenHistroy.TokenHistoryResponse
import com.ixnono.app.data.responses.tokenSwap.SwapTokenResponse
import com.ixnono.app.data.responses.tokenSwap.SwapUsdToTokenResponse
import com.ixnono.app.data.responses.tokenTransfer.TransferTokenResponse
import com.ixnono.app.data.responses.tokenWithdraw.WithdrawTokenResponse
import com.ixnono.app.data.responses.transactionHistory.TransactionHistoryResponse
import com.ixnono.app.data.responses.voiceVerification.GetVoiceRateResponse
import okhttp3.MultipartBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Response

interface ApiHelper {
    @Throws(JSONException::class)
    suspend fun registerUser(
        jwtToken: String,
        emailId: String,
        password: String,
        confirmPassword: String,
        isAccept: Boolean,
        referralEmail: String,
        isReferred: Boolean,
        voucher: String,
        affiliate: String
    ): Response<CommonResponse>

    /**
     * Takes the same jwtToken and emailId shape as registerUser, so a caller can pass the same two
     * values again.
     */
    suspend fun registerResendEmail(
        jwtToken: String,
        emailId: String
    ): Response<CommonResponse>

    /**
     * Needs both the current token and the refresh token. It returns the same LoginResponse type
     * as login and userLoginVerify2FA, so one handler can read all three results.
     */
    suspend fun loginRefreshToken(
        token: String,
        refreshToken: String
    ): Response<LoginResponse>

    suspend fun getAccountRemovalConfirmation(
        code: String
    ): Response<CloseAccountResponse>

    /**
     * The body is a bare Int rather than a wrapper object, so the rate arrives as a single number.
     * getSwapUsdToTokenRate has the same shape, while getSwapTokenToUsdRate yields a Double.
     */
    suspend fun getBuySmsTokenRate(
        apiKey: String
    ): Response<Int>

    /**
     * Shares SwapUsdToTokenResponse with getConvertTokenToUSD. The direction of conversion is
     * carried only by which method is called and by what the JsonObject contains.
     */
    suspend fun getConvertUsdAmtToToken(jsonObject: JsonObject): Response<SwapUsdToTokenResponse>

    suspend fun postEarnData(
        jsonObject: JsonObject
    ): Response<EarnPostDataResponse>

    suspend fun getEarnDetailWithID(
        programID: String
    ): Response<EarnSmsDetailWithIDResponse>

    suspend fun getWithdrawTokenData(
        jsonObject: JsonObject
    ): Response<WithdrawTokenResponse>

    suspend fun getConvertTokenToUSD(
        jsonObject: JsonObject
    ): Response<SwapUsdToTokenResponse>

    suspend fun postTransferSMSTokenData(
        jsonObject: JsonObject
    ): Response<TransferTokenResponse>

    suspend fun getEarnTokenListing(): Response<EarnSmsResponse>

    suspend fun getAccountRemoval(): Response<CloseAccountResponse>

    suspend fun getBuySmsTokenListing(): Response<TokenBuyResponse>

    /**
     * Page number and size are non-null Strings here. getNotificationList and getDepositHistory
     * accept nullable Strings, and getServiceListWithPagination takes Ints, so callers must supply
     * whichever type each method declares.
     */
    suspend fun getSmsTokeListing(
        pageNo: String,
        pageSize: String
    ): Response<TokenHistoryResponse>

    suspend fun getSwapTokenToUsdRate(
        apiKey: String
    ): Response<Double>

    suspend fun getDepositSmsTokenListing(): Response<DepositTokenResponse>

    suspend fun getSwapUsdToTokenRate(
        apiKey: String
    ): Response<Int>

    suspend fun getSwapTokenAmountListing(): Response<SwapTokenResponse>

    suspend fun getPaymentBuySmsTokenListing(): Response<PaymentTokenBuyResponse>

    suspend fun getTransactionHistoryListing(
        pageNo: String,
        pageSize: String,
    ): Response<TransactionHistoryResponse>

    suspend fun getSMSCountries(
        apiKey: String
    ): Response<CountryResponse>

    suspend fun getVoiceCountries(
        apiKey: String
    ): Response<CountryResponse>

    suspend fun get2faSetUp(): Response<setUp2FAResponse>

    suspend fun getUsers2FA(): Response<getUsers2FAResponse>

    suspend fun enable2FA(
        jsonObject: JsonObject
    ): Response<CommonResponse>

    suspend fun update2FA(
        jsonObject: JsonObject
    ): Response<CommonResponse>

    /**
     * Unlike enable2FA, update2FA and remove2FA, which also send a JsonObject but return
     * CommonResponse, this returns a LoginResponse, the same type login produces.
     */
    suspend fun userLoginVerify2FA(
        jsonObject: JsonObject
    ): Response<LoginResponse>

    suspend fun remove2FA(
        jsonObject: JsonObject
    ): Response<CommonResponse>

    /**
     * Both paging values may be null, so a caller can omit them rather than inventing defaults.
     */
    suspend fun getNotificationList(
        page: String?,
        pageSize: String?,
    ): Response<NotificationResponse>

    suspend fun getReadAll(): Response<ReadAllNotification>

    /**
     * Takes one id and returns a NotificationResponse, the same type as the listing call, rather
     * than a CommonResponse.
     */
    suspend fun removeNotifications(
        id: String,
    ): Response<NotificationResponse>


    suspend fun getPremiumSMSCountries(
        apiKey: String
    ): Response<CountryResponse>

    suspend fun getPremiumVoiceCountries(
        apiKey: String
    ): Response<CountryResponse>


    suspend fun getSmsPurchaseCountryListing(
        apikey: String
    ): Response<SendSmsCountryResponse>

    suspend fun getSmsPurchaseNumberListing(
        apikey: String
    ): Response<SendSmsNumberListResponse>

    suspend fun getDepositHistory(
        page: String?,
        pageSize: String?
    ): Response<DepositHistoryResponse>

    /**
     * Like every method with a url parameter, the endpoint address comes from the caller on each
     * call. It returns PurchaseSMSNumberResponse, which is shared with rentSingleServiceNumber and
     * rentVoiceNumber.
     */
    suspend fun rentSMSMultipleServiceNumber(
        url: String,
        profileKey: String,
        countryIso: String
    ): Response<PurchaseSMSNumberResponse>


    suspend fun getSmsHistoryListing(
        url: String,
        profileKey: String,
        page: String?,
        pageSize: String?,
    ): Response<SmsHistoryResponse>

    suspend fun checkCountrySmsRate( apikey: String, ): Response<CheckCountrySmsRateResponse>

    /**
     * All seven parameters are Strings, so argument order is the only guard. Swapping, for
     * example, destinationNo and country still compiles but sends the wrong values.
     */
    suspend fun postSendMessage(
        url: String,
        startNoId: String,
        destinationNo: String,
        country: String,
        securityId: String,
        strMessage: String,
        profileKey: String

    ): Response<SendMessageResponse>


    suspend fun getPaymentMethodListing(): Response<BuyCreditMethodResponse>
    suspend fun createPayment(
        jsonObject: JsonObject,
    ): Response<CreatePaymentResponse>

    /**
     * Unlike createPayment, this yields a retrofit2 Call of raw JsonObject. Nothing is sent until
     * the caller runs execute or enqueue, and the caller must read fields from the JsonObject
     * itself. A Retrofit Call can run only once, so a retry needs clone.
     */
    suspend fun createPaymentNew(
        jsonObject: JsonObject,
    ): Call<JsonObject>

    suspend fun getPayStatus(apiKey: String): Response<PaymentResponse>

    suspend fun getRechargeProductListing(): Response<BuyCreditProductsResponse>

    suspend fun getUserAccountBalance(): Response<CommonResponse>

    /**
     * Identifies the user by a bearer token, whereas getProfileDetailUsingKey takes an apiKey.
     * Both return ProfileResponse, as updateProfile does.
     */
    suspend fun getProfileDetail(
        bearerToken: String,
    ): Response<ProfileResponse>

    suspend fun getProfileDetailUsingKey(
        apiKey: String,
    ): Response<ProfileResponse>

    suspend fun updateProfile(
        jsonObject: JsonObject
    ): Response<ProfileResponse>

    suspend fun changePassword(
        jsonObject: JsonObject
    ): Response<CommonResponse>

    /**
     * image is nullable. Like createPaymentNew, this returns a Call, so the upload happens only
     * when the caller executes or enqueues it, and the result arrives through that Call rather
     * than as a Response.
     */
    suspend fun updateProfilePicture(
        image: MultipartBody.Part?
    ): Call<ProfileResponse>

    /**
     * type selects which numbers are listed, and the two paging values are nullable Strings.
     */
    suspend fun getMyNumberListing(type: String, pageNo: String?, pageSize: String?): Response<MyNumberResponse>

    /**
     * The body is a plain String rather than a response object, as it also is for
     * getEncryptionKey.
     */
    suspend fun encryptUsernamePassword(emailId: String): Response<String>

    suspend fun getEncryptionKey(): Response<String>

    suspend fun getJwtToken(
        hash: String,
        os: String,
        version: String,
    ): Response<AppLoginV3Response>

    /**
     * ntype is passed as a String. In getAutoRenew the auto flag is a String too, not a Boolean,
     * so the caller controls its exact text.
     */
    suspend fun getRenew(number: String,ntype: String): Response<AutoRenewResponse>

    suspend fun getAutoRenew(number: String,ntype: String,auto: String): Response<AutoRenewResponse>

    suspend fun getCallForwardingRentedNumber(id: String): Response<CallFowardingNumberResponse>

    suspend fun referFriend(
        jsonObject: JsonObject
    ): Response<CommonResponse>

    suspend fun transferBalanceAnotherAccount(
        jsonObject: JsonObject
    ): Response<CommonResponse>

    suspend fun postSuggestService(
        url: String,
        jsonObject: JsonObject
    ): Response<CommonResponseString>

    suspend fun transferCallForwardingBalance(
        jsonObject: JsonObject
    ): Response<CallForwardingBalanceResponse>

    @Throws(JSONException::class)
    suspend fun login(
        jwtToken: String,
        hashString: String,
        deviceToken: String,
    ): Response<LoginResponse>

    suspend fun rentSingleServiceNumber(
        url: String,
        profileKey: String,
        countryIso: String,
        serviceId: String
    ): Response<PurchaseSMSNumberResponse>

    suspend fun rentVoiceNumber(
        url: String,
        cID: String,
        type: String,
        profileKey: String
    ): Response<PurchaseSMSNumberResponse>

    suspend fun getCallForwardingRate(
        url: String,
        phoneNumber: String,
        profileKey: String
    ): Response<CheckRateResponse>

    suspend fun saveCallForwardingDetail(
        url: String,
        rentedNumber: String,
        destinationNo: String,
        forwardKey: String,
        profileKey: String
    ): Response<CallFowardingNumberResponse>

    /**
     * Besides the url and apiKey, type and selectedNumber narrow the log, while page and pageSize
     * may be null.
     */
    suspend fun getCallLogsHistory(
        url: String,
        apiKey: String,
        page: String?,
        pageSize: String?,
        type: String,
        selectedNumber: String
    ): Response<CallLogsResponse>

    suspend fun getCallMessagesHistory(
        url: String,
        profileKey: String,
        phoneNumber: String,
    ): Response<NumberMessageHistoryResponse>

    /**
     * Has exactly the same parameters and return type as callConfirmCancelNumberApi. The two are
     * told apart only by name, so picking the wrong one still compiles.
     */
    suspend fun callCancelNumberApi(
        url: String, key: String, numberId: String,
    ): Response<CancelNumberResponse>

    suspend fun getSpecificNumberHistory(
        url: String,
        profileKey: String,
        phoneNumber: String,
    ): Response<NumberMessageCallHistoryResponse>

    suspend fun callConfirmCancelNumberApi(
        url: String, key: String, numberId: String
    ): Response<CancelNumberResponse>

    suspend fun getReuseServiceListing(
        url: String,
        profileKey: String,
        page: String?,
        pageSize: String?,
        phoneNumber: String?,
        searchString: String?
    ): Response<ServiceListResponse>

    suspend fun callApiForReserveNumber(
        url: String,
        userApiKey: String,
        number: String,
        serviceId: String,
        iso: String
    ): Response<CommonResponseString>

    @Throws(JSONException::class)
    suspend fun forgotPasswordSendEmail(
        jwtToken: String,
        emailId: String,
    ): Response<CommonResponse>

    suspend fun getServiceList(
        apiKey: String,
    ): Response<ServiceListResponse>

    /**
     * Paging is typed as Int here, unlike the String or nullable String paging used by the other
     * listing methods.
     */
    suspend fun getServiceListWithPagination(
        url: String,
        apiKey: String,
        pageNo: Int,
        pageSize: Int
    ): Response<ServiceListResponse>

    suspend fun checkCallingAcces(
        id: String,
    ): Response<CommonResponseString>

    suspend fun callRenewNumberApi(
        url: String, key: String, number: String,
    ): Response<RenewNumberResponse>

    suspend fun getVoiceCallRate(
        url: String,
        apiKey: String,
        number: String,
    ): Response<CommonResponseString>

    suspend fun getSmsVerificationServiceListing(
        url: String,
        searchText: String?,
        apiKey: String,
        page: String?,
        pageSize: String?,
    ): Response<ServiceListResponse>

    suspend fun checkSmsFunctionalityAvailableOrNot(
        url: String,
    ): Response<CommonResponse>


    /**
     * boolSip is the only Boolean input, while serviceId and destination may be null. The result
     * is a GetVoiceRateResponse, not the CommonResponseString that getVoiceCallRate returns.
     */
    suspend fun getVoiceVerificationRate(
        url: String,
        profileKey: String,
        countryIso: String,
        serviceId: String?,
        boolSip: Boolean,
        destination: String?
    ): Response<GetVoiceRateResponse>

    suspend fun getReuseNumberDetail(
        url: String,
        profileKey: String,
        number: String,
        country: String,
        serviceId: String,
    ): Response<SmsVerificationGetNumberResponse>

    /**
     * key comes before serviceId here. In getSmsVerificationCountryPrice, key is the last
     * argument, so positional calls between the two are easy to mix up.
     */
    suspend fun getSmsVerificationCountryList(
        url: String,
        key: String,
        serviceId: String
    ): Response<CountryResponse>

    /**
     * country is nullable while serviceId and key are not. The result type is shared with
     * getReuseNumberDetail.
     */
    suspend fun getSmsVerificationCountryPrice(
        url: String,
        country: String?,
        serviceId: String,
        key: String
    ): Response<SmsVerificationGetNumberResponse>

    /**
     * Takes a securityId and a number and returns a CommonResponse. The outcome has to be read
     * from that body.
     */
    suspend fun callCheckReuseNumberAvailableOrNot(
        url: String,
        securityId: String,
        number: String,
    ): Response<CommonResponse>

    suspend fun getSmsVerificationBalance(
        url: String,
    ): Response<CommonResponseString>

    suspend fun getSmsVerificationMessage(
        url: String, key: String, serviceId: String,
    ): Response<SmsVerificationMessageResponse>

    suspend fun getSmsVerificationHistory(
        url: String,
        profileKey: String,
        page: String?,
        pageSize: String?,
    ): Response<SmsVerificationMessageHistory>

    suspend fun getDashboardDetail(
    ): Response<DashboardResponse>

    /**
     * Returns SmsVerificationMessageResponse, the same type as getSmsVerificationMessage, so its
     * body is parsed with that model.
     */
    suspend fun makeCallForwardingAPI(
        url: String,
        securityId: String,
        phoneNo: String
    ): Response<SmsVerificationMessageResponse>
}
