/*
 * Adapts the ApiHelper interface onto the injected ApiService: nearly every method forwards its
 * arguments unchanged and returns the service's result as is. Only four methods build a request
 * body themselves. login, registerUser and forgotPasswordSendEmail fill an org.json JSONObject and
 * reparse its text into a Gson JsonObject, while registerResendEmail wraps an ArrayMap as a JSON
 * RequestBody. The class keeps no state beyond the service reference, so its methods can be called
 * in any order. Tokens, keys and endpoint URLs all arrive as arguments, so fetching them first is
 * left to the caller.
 */
package com.ixnono.app.data.api

import android.util.ArrayMap

import com.google.gson.JsonObject
import com.google.gson.JsonParser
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

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Response

/**
 * The ApiService is supplied through constructor injection and is the only collaborator. All
 * overrides are suspend functions, and callers run them from a coroutine.
 */
class ApiHelperImpl @Inject constructor(private val apiService: ApiService) : ApiHelper {

    /**
     * Sends the JWT separately from a JSON body that holds the hash, a fixed device type and the
     * device token. For example, hashString "h1" and deviceToken "t1" give
     * {"hash":"h1","deviceType":"Android","deviceToken":"t1"}. The result is a Response, so an
     * HTTP error status comes back with a null body() rather than an exception, and callers check
     * isSuccessful.
     */
    override suspend fun login(jwtToken: String,hashString: String,deviceToken : String): Response<LoginResponse> {

        val body:JSONObject= JSONObject()
        body.put("hash",hashString)
        // The device type is hard-coded, so every call from this class reports the same platform
        // whatever the caller passes.
        body.put("deviceType","Android")
        body.put("deviceToken",deviceToken)

        // Serialising the org.json object and parsing it back turns it into the Gson type the
        // service method takes. The cast cannot fail, because a JSONObject always prints as a JSON
        // object.
        val gsonObject: JsonObject = JsonParser().parse(body.toString()) as JsonObject
        return apiService.login(jwtToken,gsonObject)
    }

    /**
     * Packs all eight registration fields into one JSON body. The keys are capitalised, unlike the
     * lower-case keys that login uses. None of the parameters is nullable, so every key is always
     * present, even when its value is an empty string.
     */
    override suspend fun registerUser(
        jwtToken: String,
        emailId: String,
        password: String,
        confirmPassword: String,
        isAccept: Boolean,
        referralEmail: String,
        isReferred: Boolean,
        voucher: String,
        affiliate: String
    ): Response<CommonResponse> {

        val body:JSONObject= JSONObject()
        body.put("Email",emailId)
        body.put("Password",password)
        body.put("ConfirmPassword",confirmPassword)
        // Boolean values go in as JSON true/false, not strings. For example, isAccept = true
        // yields "AcceptTerms":true, and the Gson reparse keeps it as a boolean primitive.
        body.put("AcceptTerms",isAccept)
        body.put("ReferralEmail",referralEmail)
        body.put("IsReferral",isReferred)
        body.put("Voucher",voucher)
        body.put("Affiliate",affiliate)

        val gsonObject: JsonObject = JsonParser().parse(body.toString()) as JsonObject

        // The body goes to the service's registerUser1 method, not to a method named registerUser.
        return apiService.registerUser1(jwtToken,gsonObject)
    }

    /**
     * The hash, OS and version are passed through as separate arguments with no JSON body. The
     * result is the AppLoginV3Response that carries the token data later calls need.
     */
    override suspend fun getJwtToken(hash: String,os: String,version: String): Response<AppLoginV3Response> {
        return apiService.getJwtToken(hash,os,version)
    }

    /**
     * Takes no arguments, and the response body is typed as a plain String rather than a parsed
     * model.
     */
    override suspend fun getEncryptionKey(): Response<String> {
        return apiService.getEncryptionKey()
    }

    /**
     * Unlike its neighbours, this method hands the service a raw OkHttp RequestBody instead of a
     * Gson JsonObject.
     */
    override suspend fun registerResendEmail(jwtToken: String, emailId: String): Response<CommonResponse> {

        val parms = ArrayMap<String, String>()

        parms["Email"] = emailId

        // JSONObject's map constructor builds the JSON text, which is then wrapped with an
        // explicit UTF-8 JSON content type. The media-type string is a fixed valid literal, so
        // toMediaTypeOrNull returns a non-null type here.
        val body: RequestBody = RequestBody.create(
            "application/json; charset=utf-8".toMediaTypeOrNull(),
            JSONObject(parms as Map<*, *>).toString()
        )

        return apiService.registerResendEmail(jwtToken,body)
    }

    /**
     * Builds the same single "Email" key as registerResendEmail but sends it as a Gson JsonObject.
     * The two methods therefore hand the service different body types for similar payloads.
     */
    override suspend fun forgotPasswordSendEmail(
        jwtToken: String,
        emailId: String
    ): Response<CommonResponse> {

        val body:JSONObject= JSONObject()
        body.put("Email",emailId)

        val gsonObject: JsonObject = JsonParser().parse(body.toString()) as JsonObject

        return apiService.forgotPasswordSendEmail(jwtToken,gsonObject)
    }

    /**
     * Only emailId is forwarded, and the reply is returned as an untyped String body.
     */
    override suspend fun encryptUsernamePassword(emailId: String): Response<String> {
        return apiService.encryptUsernameAndPassword(emailId)
    }


    override suspend fun getProfileDetail(bearerToken: String): Response<ProfileResponse> {
        return apiService.getProfileDetail()
    }



    /**
     * Unlike login or registerUser, the caller builds the whole JSON body for a password change.
     * The field names therefore live with the caller, not in this class.
     */
    override suspend fun changePassword(jsonObject: JsonObject): Response<CommonResponse> {
        return apiService.changePassword(jsonObject)
    }

    /**
     * page and pageSize are nullable Strings and are handed on unchanged, null included. Other
     * listings, such as getTransactionHistoryListing, take non-null page values.
     */
    override suspend fun getNotificationList(
        page: String?,
        pageSize: String?
    ): Response<NotificationResponse> {
        return apiService.getNotificationList(page,pageSize)
    }

    /**
     * Delegates to the service method with the 1 suffix.
     */
    override suspend fun getDashboardDetail(): Response<DashboardResponse> {
        return apiService.getDashboardDetail1()
    }

    /**
     * Marks notifications read in bulk. The method takes no ids, so it applies to whatever set the
     * server associates with the current session.
     */
    override suspend fun getReadAll(): Response<ReadAllNotification> {
        return apiService.getReadAll()
    }

    override suspend fun updateProfile(jsonObject: JsonObject): Response<ProfileResponse> {
        return apiService.updateProfile(jsonObject)
    }

    /**
     * Returns a retrofit2 Call rather than a Response. Nothing is sent until the caller runs
     * execute() or enqueue() on it, and a Call can run only once. A null image part is passed
     * through unchanged.
     */
    override suspend fun updateProfilePicture(image: MultipartBody.Part?): Call<ProfileResponse> {
        return apiService.updateProfilePicture(image)
    }

    /**
     * type picks the kind of number listing and is required, while pageNo and pageSize may be
     * null.
     */
    override suspend fun getMyNumberListing(type:String,pageNo:String?,pageSize:String?): Response<MyNumberResponse> {
        return apiService.getMyNumberListing(type,pageNo,pageSize)
    }

    override suspend fun getTransactionHistoryListing(
        pageNo: String,
        pageSize: String
    ): Response<TransactionHistoryResponse> {
        return apiService.getTransactionHistoryListing( pageNo,pageSize)
    }

    /**
     * The name says Toke listing, but it delegates to getTokenHistoryListing and returns
     * TokenHistoryResponse.
     */
    override suspend fun getSmsTokeListing(
        pageNo: String,
        pageSize: String
    ): Response<TokenHistoryResponse> {
        return apiService.getTokenHistoryListing( pageNo,pageSize)
    }

    override suspend fun getBuySmsTokenListing(): Response<TokenBuyResponse> {
        return apiService.getBuyTokenListing()
    }

    /**
     * The body is a bare Int rather than a wrapper object, so any decimal part of this rate cannot
     * be represented.
     */
    override suspend fun getBuySmsTokenRate(apiKey:String): Response<Int> {
        return apiService.getBuyTokenRate(apiKey)
    }

    /**
     * Also an Int body, like the buy rate.
     */
    override suspend fun getSwapUsdToTokenRate(apiKey: String): Response<Int> {
        return apiService.getSwapUsdToTokenRate(apiKey)
    }

    /**
     * This rate comes back as a Double, unlike the two Int rates above.
     */
    override suspend fun getSwapTokenToUsdRate(apiKey: String): Response<Double> {
        return apiService.getSwapTokenToUsdRate(apiKey)
    }

    override suspend fun getSwapTokenAmountListing(): Response<SwapTokenResponse> {
        return apiService.getSwapTokenAmountListing()
    }

    /**
     * The USD-to-token and token-to-USD conversions share SwapUsdToTokenResponse as their result
     * type, so callers read both directions from one model.
     */
    override suspend fun getConvertUsdAmtToToken(jsonObject: JsonObject): Response<SwapUsdToTokenResponse> {
        return apiService.getConvertUsdAmtToToken(jsonObject)
    }

    override suspend fun getConvertTokenToUSD(jsonObject: JsonObject): Response<SwapUsdToTokenResponse> {
        return apiService.getConvertTokenToUSD(jsonObject)
    }

    override suspend fun getWithdrawTokenData(jsonObject: JsonObject): Response<WithdrawTokenResponse> {
        return apiService.getWithdrawTokenData(jsonObject)
    }

    override suspend fun postTransferSMSTokenData(jsonObject: JsonObject): Response<TransferTokenResponse> {
        return apiService.postTransferSMSTokenData(jsonObject)
    }

    override suspend fun getEarnTokenListing(): Response<EarnSmsResponse> {
        return apiService.getEarnTokenListing()
    }

    /**
     * programID is a String and is forwarded as is to fetch one earn program's detail.
     */
    override suspend fun getEarnDetailWithID(programID: String): Response<EarnSmsDetailWithIDResponse> {
        return apiService.getEarnDetailWithID(programID)
    }

    override suspend fun postEarnData(jsonObject: JsonObject): Response<EarnPostDataResponse> {
        return apiService.postEarnData(jsonObject)
    }

    override suspend fun getPaymentBuySmsTokenListing(): Response<PaymentTokenBuyResponse> {
        return apiService.getPaymentBuySmsTokenListing()
    }

    override suspend fun getDepositSmsTokenListing(): Response<DepositTokenResponse> {
        return apiService.getDepositSmsTokenListing()
    }

    /**
     * The four country lookups that follow all return CountryResponse and differ only in the
     * service method. The SMS premium and voice premium variants map to service names ordered
     * differently from the helper's names.
     */
    override suspend fun getSMSCountries(apiKey: String): Response<CountryResponse> {
        return apiService.getSMSCountries(apiKey)
    }

    override suspend fun getPayStatus(apiKey: String): Response<PaymentResponse> {
        return apiService.getPayStatus(apiKey)
    }

    override suspend fun getPremiumSMSCountries(apiKey: String): Response<CountryResponse> {
        return apiService.getSMSPremiumCountries(apiKey)
    }

    override suspend fun getVoiceCountries(apiKey: String): Response<CountryResponse> {
        return apiService.getVoiceCountries(apiKey)
    }

    override suspend fun getPremiumVoiceCountries(apiKey: String): Response<CountryResponse> {
        return apiService.getVoicePremiumCountries(apiKey)
    }

    override suspend fun getServiceList(apiKey: String): Response<ServiceListResponse> {
        return apiService.getServiceList(apiKey)
    }

    /**
     * Here pageNo and pageSize are non-null Ints, unlike the nullable String paging used elsewhere
     * in this class. The full url comes from the caller.
     */
    override suspend fun getServiceListWithPagination(
        url: String,
        apiKey: String,
        pageNo: Int,
        pageSize: Int
    ): Response<ServiceListResponse> {
        return apiService.getServiceListWithPagination(url,apiKey,pageNo,pageSize)
    }

    /**
     * The url, phone number and profile key are forwarded as given.
     */
    override suspend fun getCallForwardingRate(
        url: String,
        phoneNumber: String,
        profileKey: String
    ): Response<CheckRateResponse> {
        return apiService.getCallForwardingRate(url,phoneNumber,profileKey)
    }

    /**
     * Five String arguments are passed by position. The order here must match the service
     * signature, because swapping two of them still compiles.
     */
    override suspend fun saveCallForwardingDetail(
        url: String,
        rentedNumber: String,
        destinationNo: String,
        forwardKey: String,
        profileKey: String
    ): Response<CallFowardingNumberResponse> {
        return apiService.saveCallForwardingDetail(
            url,rentedNumber,destinationNo,forwardKey,profileKey
        )
    }

    override suspend fun removeNotifications(id: String): Response<NotificationResponse> {
        return apiService.removeNotification(id)
    }

    /**
     * Shares CallFowardingNumberResponse with saveCallForwardingDetail, so one model serves both
     * the number lookup and the save result.
     */
    override suspend fun getCallForwardingRentedNumber(id: String): Response<CallFowardingNumberResponse> {
        return apiService.getCallForwardingRentedNumber(id)
    }

    /**
     * The single-service, multiple-service and voice rentals all return PurchaseSMSNumberResponse.
     * The single-service form adds serviceId to the profile key and country code.
     */
    override suspend fun rentSingleServiceNumber(
        url: String,
        profileKey: String,
        countryIso: String,
        serviceId: String
    ): Response<PurchaseSMSNumberResponse> {
        return apiService.rentSingleServiceNumber(url,profileKey,countryIso,serviceId)
    }

    override suspend fun rentSMSMultipleServiceNumber(
        url: String,
        profileKey: String,
        countryIso: String
    ): Response<PurchaseSMSNumberResponse> {
        return apiService.rentSMSMultipleServiceNumber(url,profileKey,countryIso)
    }

    /**
     * cID and type are forwarded as given, and profileKey is passed last, unlike the other rental
     * methods.
     */
    override suspend fun rentVoiceNumber(
        url: String,
        cID: String,
        type: String,
        profileKey: String
    ): Response<PurchaseSMSNumberResponse> {
        return apiService.rentVoiceNumber(url,cID,type,profileKey)
    }

    /**
     * Takes both the current token and the refresh token, and returns the same LoginResponse as
     * login.
     */
    override suspend fun loginRefreshToken(
        token: String,
        refreshToken: String
    ): Response<LoginResponse> {
        return apiService.loginRefreshToken(token,refreshToken)
    }

    /**
     * The number listing and the country listing below delegate to service methods without the
     * Purchase word in their names.
     */
    override suspend fun getSmsPurchaseNumberListing(apikey: String): Response<SendSmsNumberListResponse> {
        return apiService.getSmsNumberListing(apikey)
    }

    override suspend fun getSmsPurchaseCountryListing(apikey: String): Response<SendSmsCountryResponse> {
        return apiService.getSmsCountryListing(apikey)
    }

    override suspend fun checkCountrySmsRate(apikey: String): Response<CheckCountrySmsRateResponse> {
        return apiService.checkCountrySmsRate(apikey)
    }

    /**
     * Only the url is forwarded. The result is a CommonResponse that the caller inspects to learn
     * whether the feature is available.
     */
    override suspend fun checkSmsFunctionalityAvailableOrNot(url: String): Response<CommonResponse> {
        return apiService.checkSmsFunctionalityAvailableOrNot(url)
    }

    //services list
    override suspend fun getSmsVerificationServiceListing(
        url: String,
        searchText: String?,
        apiKey: String,
        page: String?,
        pageSize: String?
    ): Response<ServiceListResponse> {
        // searchText, page and pageSize may be null. The url comes first and is supplied by the
        // caller.
        return apiService.getSmsVerificationServiceList(url,searchText,apiKey,page,pageSize)
    }

    /**
     * The suggestion body is caller-built. The reply is CommonResponseString, a string-typed
     * variant of the common response.
     */
    override suspend fun postSuggestService(
        url: String,
        jsonObject: JsonObject
    ): Response<CommonResponseString> {
        return apiService.suggestSmsService(url,jsonObject)
    }

    /**
     * Six of the seven arguments are Strings passed by position. The order must match sendMessage
     * on the service, or values land in the wrong fields without any compile error.
     */
    override suspend fun postSendMessage(
        url: String,
        startNoId: String,
        destinationNo: String,
        country: String,
        securityId: String,
        strMessage: String,
        profileKey: String
    ): Response<SendMessageResponse> {
        return apiService.sendMessage(url,startNoId,destinationNo,country,securityId,strMessage,profileKey)
    }

    /**
     * Only the url is passed, and the balance comes back as a CommonResponseString.
     */
    override suspend fun getSmsVerificationBalance(url: String): Response<CommonResponseString> {
        return apiService.getSmsVerificationBalance(url)
    }

    /**
     * The country list for one service is fetched with the key and serviceId.
     */
    override suspend fun getSmsVerificationCountryList(
        url: String,
        key: String,
        serviceId: String
    ): Response<CountryResponse> {
        return apiService.getSmsVerificationCountry(url,key,serviceId)
    }

    /**
     * country may be null while serviceId and key may not. The key is placed last here, whereas
     * getSmsVerificationCountryList puts it before serviceId.
     */
    override suspend fun getSmsVerificationCountryPrice(
        url: String,
        country: String?,
        serviceId: String,
        key: String
    ): Response<SmsVerificationGetNumberResponse> {
        return apiService.getSmsVerificationCountryPrice(url,country,serviceId,key)
    }

    override suspend fun getSmsVerificationMessage(
        url: String,
        key: String,
        serviceId: String
    ): Response<SmsVerificationMessageResponse> {
        return apiService.getSmsVerificationMessage(url,key,serviceId)
    }

    /**
     * History is paged with nullable page and pageSize, the same as getSmsHistoryListing below.
     */
    override suspend fun getSmsVerificationHistory(
        url: String,
        profileKey: String,
        page: String?,
        pageSize: String?
    ): Response<SmsVerificationMessageHistory> {
        return apiService.getSmsVerificationHistory(url,profileKey,page,pageSize)
    }

    /**
     * This call and getCallMessagesHistory take identical arguments but return different models:
     * the combined message-and-call history versus message history only.
     */
    override suspend fun getSpecificNumberHistory(
        url: String,
        profileKey: String,
        phoneNumber: String
    ): Response<NumberMessageCallHistoryResponse> {
        return apiService.getSpecificNumberHistory(url,profileKey,phoneNumber)
    }

    override suspend fun getCallMessagesHistory(
        url: String,
        profileKey: String,
        phoneNumber: String
    ): Response<NumberMessageHistoryResponse> {
        return apiService.getCallMessagesHistory(url,profileKey,phoneNumber)
    }

    override suspend fun getSmsHistoryListing(
        url: String,
        profileKey: String,
        page: String?,
        pageSize: String?
    ): Response<SmsHistoryResponse> {
        return apiService.getSmsHistory(url,profileKey,page,pageSize)
    }

    /**
     * The transfer body is caller-built, and the result is the generic CommonResponse.
     */
    override suspend fun transferBalanceAnotherAccount(jsonObject: JsonObject): Response<CommonResponse> {
        return apiService.transferBalanceAnotherAccount(jsonObject)
    }

    override suspend fun getDepositHistory(
        page: String?,
        pageSize: String?
    ): Response<DepositHistoryResponse> {
        return apiService.getDepositHistory(page,pageSize)
    }

    /**
     * serviceId and destination may be null, while boolSip is always a concrete Boolean. All six
     * values are forwarded in order.
     */
    override suspend fun getVoiceVerificationRate(
        url: String,
        profileKey: String,
        countryIso: String,
        serviceId: String?,
        boolSip: Boolean,
        destination: String?
    ): Response<GetVoiceRateResponse> {
        return apiService.getVoiceVerificationRate(url,profileKey,countryIso,serviceId,boolSip,destination)
    }

    /**
     * Takes no arguments, so the account comes from whatever the service attaches to the request.
     */
    override suspend fun getUserAccountBalance(): Response<CommonResponse> {
        return apiService.getUserAccountBalance()
    }

    override suspend fun transferCallForwardingBalance(jsonObject: JsonObject): Response<CallForwardingBalanceResponse> {
        return apiService.transferCallForwardingBalance(jsonObject)
    }

    /**
     * createPayment returns a typed Response. createPaymentNew, below it, returns a raw Call of
     * JsonObject that the caller must execute or enqueue and then parse itself.
     */
    override suspend fun createPayment(jsonObject: JsonObject): Response<CreatePaymentResponse> {
        return apiService.createPayment(jsonObject)
    }

    override suspend fun createPaymentNew(jsonObject: JsonObject): Call<JsonObject> {
        return apiService.createPaymentNew(jsonObject)
    }

    override suspend fun getRechargeProductListing(): Response<BuyCreditProductsResponse> {
        return apiService.getRechargeProductList()
    }

    override suspend fun getPaymentMethodListing(): Response<BuyCreditMethodResponse> {
        return apiService.getPaymentMethodListing()
    }

    /**
     * Four of the arguments (page, pageSize, phoneNumber and searchString) may be null. The call
     * goes to getReuseNumberServiceListing on the service.
     */
    override suspend fun getReuseServiceListing(
        url: String,
        profileKey: String,
        page: String?,
        pageSize: String?,
        phoneNumber: String?,
        searchString: String?
    ): Response<ServiceListResponse> {
        return  apiService.getReuseNumberServiceListing(url,profileKey,page,pageSize,phoneNumber,searchString)
    }

    /**
     * Returns SmsVerificationGetNumberResponse, the same model as getSmsVerificationCountryPrice,
     * so both flows can share one number-detail parser.
     */
    override suspend fun getReuseNumberDetail(
        url: String,
        profileKey: String,
        number: String,
        country: String,
        serviceId: String
    ): Response<SmsVerificationGetNumberResponse> {
        return apiService.getReuseNumberDetail(url,profileKey,number,country,serviceId)
    }

    /**
     * Delegates to the service method spelled with an upper-case API suffix.
     */
    override suspend fun callRenewNumberApi(
        url: String,
        key: String,
        number: String
    ): Response<RenewNumberResponse> {
        return apiService.callRenewNumberAPI(url,key,number)
    }

    /**
     * The cancel and confirm-cancel calls take identical arguments and return
     * CancelNumberResponse. Only the service method they reach differs.
     */
    override suspend fun callCancelNumberApi(
        url: String,
        key: String,
        numberId: String
    ): Response<CancelNumberResponse> {
        return apiService.callCancelNumberApi(url,key,numberId)
    }

    override suspend fun callConfirmCancelNumberApi(
        url: String,
        key: String,
        numberId: String
    ): Response<CancelNumberResponse> {
        return apiService.callConfirmCancelNumberApi(url,key,numberId)
    }

    /**
     * The rate for one number comes back as a CommonResponseString.
     */
    override suspend fun getVoiceCallRate(
        url: String,
        apiKey: String,
        number: String
    ): Response<CommonResponseString> {
        return apiService.getVoiceCallRate(url,apiKey,number)
    }

    /**
     * page and pageSize may be null, while type and selectedNumber are required, and all six are
     * forwarded in order.
     */
    override suspend fun getCallLogsHistory(
        url: String,
        apiKey: String,
        page: String?,
        pageSize: String?,
        type: String,
        selectedNumber: String
    ): Response<CallLogsResponse> {
        return apiService.getCallLogsHistory(url, apiKey, page, pageSize, type, selectedNumber)
    }

    /**
     * Returns SmsVerificationMessageResponse, the same model as getSmsVerificationMessage, rather
     * than a call-forwarding type.
     */
    override suspend fun makeCallForwardingAPI(
        url: String,
        securityId: String,
        phoneNo: String
    ): Response<SmsVerificationMessageResponse> {
        return apiService.makeCallForwardingAPI(url, securityId, phoneNo)
    }

    override suspend fun referFriend(jsonObject: JsonObject): Response<CommonResponse> {
        return apiService.referFriend(jsonObject)
    }

    /**
     * Forwards id to checkCallingService on the service, under a different method name.
     */
    override suspend fun checkCallingAcces(id: String): Response<CommonResponseString> {
        return apiService.checkCallingService(id)
    }

    /**
     * The url, securityId and number are forwarded, and the availability answer comes back as a
     * CommonResponse.
     */
    override suspend fun callCheckReuseNumberAvailableOrNot(
        url: String,
        securityId: String,
        number: String
    ): Response<CommonResponse> {
        return apiService.callCheckReuseNumberAvailableOrNot(url,securityId,number)
    }

    /**
     * Five String arguments are passed by position. Country code iso is last, after serviceId.
     */
    override suspend fun callApiForReserveNumber(
        url: String,
        userApiKey: String,
        number: String,
        serviceId: String,
        iso: String
    ): Response<CommonResponseString> {
        return apiService.callApiForReserveNumber(url,userApiKey,number,serviceId,iso)
    }

    /**
     * Fetches the same ProfileResponse as getProfileDetail but identifies the user by an API key
     * argument.
     */
    override suspend fun getProfileDetailUsingKey(apiKey: String): Response<ProfileResponse> {
        return apiService.getProfileDetailUsingApiKey(apiKey)
    }

    /**
     * Account removal is split into two calls. This one takes no input, and the confirmation below
     * takes a code.
     */
    override suspend fun getAccountRemoval(): Response<CloseAccountResponse> {
        return apiService.getAccountRemoval()
    }

    override suspend fun getAccountRemovalConfirmation(code: String): Response<CloseAccountResponse> {
        return apiService.getAccountRemovalConfirmation(code)
    }

    /**
     * auto is passed as a String, not a Boolean. The plain renew call below takes the same number
     * and type without it.
     */
    override suspend fun getAutoRenew(
        number: String,
        ntype: String,
        auto: String
    ): Response<AutoRenewResponse> {
        return apiService.getAutoRenew(number,ntype,auto)
    }

    override suspend fun getRenew(
        number: String,
        ntype: String
    ): Response<AutoRenewResponse> {
        return apiService.getRenew(number,ntype)
    }

    /**
     * get2faSetUp and getUsers2FA take no arguments. The enable, update and remove calls that
     * follow each take a caller-built JSON body and return CommonResponse.
     */
    override suspend fun get2faSetUp(): Response<setUp2FAResponse> {
        return apiService.get2faSetUp()
    }

    override suspend fun getUsers2FA(): Response<getUsers2FAResponse> {
        return apiService.getUsers2fa()
    }

    override suspend fun enable2FA(jsonObject: JsonObject): Response<CommonResponse> {
        return apiService.enable2fa(jsonObject)
    }

    override suspend fun update2FA(jsonObject: JsonObject): Response<CommonResponse> {
        return apiService.update2fa(jsonObject)
    }

    override suspend fun remove2FA(jsonObject: JsonObject): Response<CommonResponse> {
        return apiService.remove2FA(jsonObject)
    }

    /**
     * The 2FA login check returns LoginResponse, the same type as login and loginRefreshToken, so
     * callers handle all three through one model.
     */
    override suspend fun userLoginVerify2FA(jsonObject: JsonObject): Response<LoginResponse> {
        return apiService.userLoginVerify2FA(jsonObject)
    }

}
