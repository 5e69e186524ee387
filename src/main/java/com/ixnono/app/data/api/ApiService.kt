/*
 * Declares, for Retrofit, the HTTP calls the app makes to its backend. Some use fixed app/ and
 * token/ paths; many GET calls instead take their whole address at call time through @Url.
 * Retrofit generates the implementation. Each suspend method sends one request and hands back a
 * Response wrapper, so callers check isSuccessful, code and body themselves rather than catching
 * HTTP errors. Data travels either as query parameters, where a null argument drops that
 * parameter, or as a caller-built Gson JsonObject sent as a JSON body. Login, registration and
 * password-reset calls take a JWT argument and send it in a BearerToken header.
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
import com.ixnono.app.data.responses.setUp2FA.verify2FA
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
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @GET
    suspend fun callRenewNumberAPI(@Url urls: String,
                                   @Query("key") apiKey: String,
                                   @Query("number") page: String
    ): Response<RenewNumberResponse>

    /**
     * The complete URL, with any parameters already inside it, is passed in as is, and nothing is
     * appended to it.
     */
    @GET
    suspend fun checkSmsFunctionalityAvailableOrNot(@Url url: String): Response<CommonResponse>

    @GET
    suspend fun checkCountrySmsRate(@Url profileKey: String) : Response<CheckCountrySmsRateResponse>



    /**
     * Query names go out exactly as written: Type, Page, PageSize. Passing null for Page or
     * PageSize omits that parameter, so the request can carry only Type.
     */
    @GET("app/getrentednumbers")
    suspend fun getMyNumberListing(
        @Query("Type") type: String,
        @Query("Page") page: String?,
        @Query("PageSize") pageSize: String?
    ):Response<MyNumberResponse>


    /**
     * These are lower-case page and pageSize. Retrofit does not normalise case, so they are
     * different parameters from the capitalised Page and PageSize used by other calls. Both are
     * omitted when null.
     */
    @GET("app/getdeposits")
    suspend fun getDepositHistory( @Query("page") page: String?,
                                   @Query("pageSize") pageSize: String?
    ):Response<DepositHistoryResponse>


    /**
     * Builds one GET whose query carries the sender (cli), destination (ddi), country, sid,
     * message text and key. Retrofit URL-encodes each value, so the message may contain spaces and
     * punctuation.
     */
    @GET
    suspend fun sendMessage(@Url url:String,
                            @Query("cli") startNoId: String,
                            @Query("ddi") destinationNo: String,
                            @Query("country") country: String,
                            @Query("sid") securityId: String,
                            @Query("message") strMessage:String,
                            @Query("key") profileKey:String ):Response<SendMessageResponse>


    @GET
    suspend fun getCallForwardingRentedNumber( @Url profileKey: String):Response<CallFowardingNumberResponse>

    /**
     * destination carries the number whose forwarding rate is requested, and key is appended after
     * it.
     */
    @GET
    suspend fun getCallForwardingRate(@Url urls: String,
                                      @Query("destination") phonenumber: String,
                                      @Query("key") profileKey: String
    ):Response<CheckRateResponse>


    /**
     * The four country calls below differ only in the URL string passed in, and all decode into
     * CountryResponse.
     */
    @GET
    suspend fun getSMSCountries(@Url profileKey: String):Response<CountryResponse>

    @GET
    suspend fun getSMSPremiumCountries(@Url profileKey: String):Response<CountryResponse>

    @GET
    suspend fun getVoiceCountries(@Url profileKey: String):Response<CountryResponse>

    @GET
    suspend fun getVoicePremiumCountries(@Url profileKey: String):Response<CountryResponse>


    /**
     * Every paging, number and search value is nullable and is left out of the query when null.
     * That lets one method serve both a plain listing and a filtered search; key is always sent.
     */
    @GET
    suspend fun getReuseNumberServiceListing(@Url urls: String,
                                               @Query("key") apiKey: String,
                                               @Query("Page") page: String?,
                                               @Query("PageSize") pageSize: String?,
                                               @Query("number") phoneNumber: String?,
                                               @Query("search") searchString: String?
    ): Response<ServiceListResponse>


    /**
     * The arguments named page, pageSize and phoneNumber go out as number, iso and serv
     * respectively. All are required here, whereas getSmsVerificationCountryPrice lets iso be
     * null.
     */
    @GET
    suspend fun getReuseNumberDetail( @Url urls: String,
                                          @Query("key") apiKey: String,
                                          @Query("number") page: String,
                                          @Query("iso") pageSize: String,
                                          @Query("serv") phoneNumber: String,
    ): Response<SmsVerificationGetNumberResponse>



    /**
     * For the JSON-body methods the Content-Type header is fixed, and the JsonObject is sent as
     * the body without change, so the caller must put every field the endpoint reads into it.
     */
    @Headers("Content-Type: application/json")
    @POST("app/smscttokenwithdraw")
    suspend fun getWithdrawTokenData(@Body jsonObject: JsonObject):Response<WithdrawTokenResponse>
    /**
     * Shares its path and response type with getConvertUsdAmtToToken below. Only the JsonObject
     * the caller builds distinguishes a token-to-USD request from a USD-to-token one.
     */
    @Headers("Content-Type: application/json")
    @POST("app/smscttokentrade")
    suspend fun getConvertTokenToUSD(@Body jsonObject: JsonObject):Response<SwapUsdToTokenResponse>
    @Headers("Content-Type: application/json")
    @POST("app/smscttokentrade")
    suspend fun getConvertUsdAmtToToken(@Body jsonObject: JsonObject):Response<SwapUsdToTokenResponse>

    /**
     * Posts the caller's payment parameters to app/createpayment and decodes the reply into
     * CreatePaymentResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("app/createpayment")
    suspend fun createPayment(@Body params: JsonObject):Response<CreatePaymentResponse>

    @Headers("Content-Type: application/json")
    @POST("app/createpayment")
    suspend fun createPaymentNew(@Body params: JsonObject):Call<JsonObject>

    /**
     * The rate endpoint is chosen by urls, with key and number appended to it. The reply is read
     * as CommonResponseString rather than a dedicated rate type.
     */
    @GET
    suspend fun getVoiceCallRate(@Url urls: String,
                                 @Query("key") apiKey: String,
                                 @Query("number") number: String
    ):Response<CommonResponseString>

    /**
     * enable2fa, remove2FA and update2fa each post a caller-built JsonObject and all decode into
     * CommonResponse. Callers can tell their outcomes apart only by that response's contents.
     */
    @Headers("Content-Type: application/json")
    @POST("app/enable2fa")
    suspend fun enable2fa(@Body params: JsonObject):Response<CommonResponse>

    @Headers("Content-Type: application/json")
    @POST("app/remove2fa")
    suspend fun remove2FA(@Body params: JsonObject):Response<CommonResponse>

    @Headers("Content-Type: application/json")
    @POST("app/update2fa")
    suspend fun update2fa(@Body params: JsonObject):Response<CommonResponse>

    @Headers("Content-Type: application/json")
    @POST("app/passwordchange")
    suspend fun changePassword(@Body params: JsonObject):Response<CommonResponse>

    /**
     * sip is a Boolean and is sent as the text true or false. serv and destination are dropped
     * from the query when null, while key and iso are always sent.
     */
    @GET
    suspend fun getVoiceVerificationRate(@Url url: String,
                                         @Query("key") profileKey: String,
                                         @Query("iso") countryIso: String,
                                         @Query("serv") serviceId: String?,
                                         @Query("sip") boolSip: Boolean,
                                         @Query("destination") destination: String?
    ): Response<GetVoiceRateResponse>

    /**
     * Combines a runtime URL with a JSON body; the body is sent as the request content and is not
     * merged into the URL.
     */
    @Headers("Content-Type: application/json")
    @POST
    suspend fun suggestSmsService(@Url url: String,@Body params: JsonObject):Response<CommonResponseString>

    /**
     * cid, type and key are all required. Retrofit appends them to urls in the order they are
     * declared.
     */
    @GET
    suspend fun rentVoiceNumber(@Url urls: String,
                                @Query("cid") cId: String,
                                @Query("type") type: String,
                                @Query("key") profileKey: String
    ): Response<PurchaseSMSNumberResponse>


    /**
     * The only method that is not a suspend function. It returns a Call that the caller must
     * execute or enqueue, and a null part is omitted from the multipart body.
     */
    @Multipart
    @POST("app/updateprofileimage")
    fun updateProfilePicture(@Part desc: MultipartBody.Part?): Call<ProfileResponse>

    /**
     * The argument named apiKey goes out as sid and the one named page as fid. The reply decodes
     * into the same type as getSmsVerificationMessage.
     */
    @GET
    suspend fun makeCallForwardingAPI(@Url urls: String, @Query("sid") apiKey: String, @Query("fid") page: String): Response<SmsVerificationMessageResponse>

    /**
     * Takes the same key and number parameters as getSpecificNumberHistory, but decodes into
     * NumberMessageHistoryResponse instead of NumberMessageCallHistoryResponse.
     */
    @GET
    suspend fun getCallMessagesHistory(@Url url: String,
                                     @Query("key") profileAPIKey: String,
                                     @Query("number") number: String): Response<NumberMessageHistoryResponse>




    //********Main application related calls*************///

    @GET("token/testencrypt")
    suspend fun encryptUsernameAndPassword(@Query("login") emailPassword:String): Response<String>

    /**
     * Takes no arguments. The secid query is written into the annotation path, so it is sent on
     * every call and cannot be changed per call.
     */
    @GET("token/appkeyv3?secid=YOUR_SECURITY_ID")
    suspend fun getEncryptionKey(): Response<String>

  //Login with email and password
    @Headers("Content-Type: application/json")
    @POST("token/userlogin2fav3")
    suspend fun login(@Header("BearerToken") jwtToken: String,@Body params: JsonObject):Response<LoginResponse>
    /**
     * Unlike login, this takes no BearerToken argument, so the request carries only the fixed
     * header and the JSON body built by the caller.
     */
    @Headers("Content-Type: application/json")
    @POST("token/userloginverify2fav3")
    suspend fun userLoginVerify2FA(@Body params: JsonObject):Response<LoginResponse>
    /**
     * Sends the JWT in the BearerToken header together with the JSON registration body, and
     * decodes into CommonResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("app/register")
    suspend fun registerUser1(@Header("BearerToken") jwtToken: String,@Body params: JsonObject):Response<CommonResponse>
    /**
     * Takes a raw RequestBody instead of a JsonObject, so the caller supplies the already encoded
     * bytes and their media type.
     */
    @Headers("Content-Type: application/json")
    @POST("app/resendemailconfirmation")
    suspend fun registerResendEmail(@Header("BearerToken") jwtToken: String,@Body params: RequestBody):Response<CommonResponse>

    //This call get the JWT Token from server side for rest api communication
    @GET("token/apploginv3")
    suspend fun getJwtToken(@Query("hash") hashKey: String, @Query("os") os:String , @Query("version") version: String): Response<AppLoginV3Response>




/**
 * No parameters: the request is just the fixed path.
 */
@GET("app/getdashboard")
suspend fun getDashboardDetail1(
 ):Response<DashboardResponse>

    /**
     * The balance endpoint comes entirely from the passed URL, and the reply is read as
     * CommonResponseString.
     */
    @GET
    suspend fun getSmsVerificationBalance(@Url url:String ):Response<CommonResponseString>

    /**
     * Uses lower-case page and pagesize, which are omitted when null. type and number are always
     * sent.
     */
    @GET
    suspend fun getCallLogsHistory(@Url urls: String,
                                   @Query("key") apiKey: String,
                                   @Query("page") page: String?,
                                   @Query("pagesize") pageSize: String?,
                                   @Query("type") type: String,
                                   @Query("number") number: String
    ): Response<CallLogsResponse>

    @GET
    suspend fun getServiceList(@Url urls: String ): Response<ServiceListResponse>

    /**
     * Paging values are non-null Ints, so Page and PageSize are always sent as decimal text. For
     * example, 1 and 20 become Page=1&PageSize=20 after any query already in urls.
     */
    @GET
    suspend fun getServiceListWithPagination(@Url urls: String,
                                             @Query("key") apiKey: String,
                                             @Query("Page") page: Int,
                                             @Query("PageSize") pageSize: Int
    ): Response<ServiceListResponse>

    /**
     * A bare URL call whose answer is read as CommonResponseString.
     */
    @GET
    suspend fun checkCallingService( @Url urls: String) : Response<CommonResponseString>

    /**
     * The service goes out under the name serviceId, whereas other calls send a service as serv or
     * serviceid. The exact spelling matters per call.
     */
    @GET
    suspend fun rentSingleServiceNumber(
        @Url urls: String,
        @Query("key") profileKey: String,
        @Query("iso") iso: String,
        @Query("serviceId") serviceId: String
    ): Response<PurchaseSMSNumberResponse>

/**
 * Same scheme as rentSingleServiceNumber but without a service parameter, and it decodes into the
 * same PurchaseSMSNumberResponse.
 */
@GET
    suspend fun rentSMSMultipleServiceNumber(@Url urls: String,
                                             @Query("key") profileKey: String,
                                             @Query("iso") iso:String
    ): Response<PurchaseSMSNumberResponse>


    /**
     * All four query values are required. They are appended after urls in the order key, number,
     * serviceId, iso.
     */
    @GET
    suspend fun callApiForReserveNumber(@Url urls: String,
                                        @Query("key") apiKey: String,
                                        @Query("number") number: String,
                                        @Query("serviceId") serviceId: String,
                                        @Query("iso") iso: String,
    ): Response<CommonResponseString>

    /**
     * Returns both message and call history for one number in NumberMessageCallHistoryResponse.
     */
    @GET
    suspend fun getSpecificNumberHistory(@Url url:String,
                                         @Query("key") profileAPIKey: String,
                                         @Query("number") number: String ):Response<NumberMessageCallHistoryResponse>


    /**
     * The country list and number list for sending SMS both come from single URL strings, with no
     * query added.
     */
    @GET
    suspend fun getSmsCountryListing(@Url profileKey:String ):Response<SendSmsCountryResponse>

    @GET
    suspend fun getSmsNumberListing(@Url profileKey:String ):Response<SendSmsNumberListResponse>

    /**
     * page and pageSize are nullable and omitted when null, and key is always sent.
     */
    @GET
    suspend fun getSmsHistory(@Url url:String,
                              @Query("key") profileAPIKey: String,
                              @Query("page") page: String?,
                              @Query("pageSize") pageSize: String? ):Response<SmsHistoryResponse>


    /**
     * The payment status is fetched from a full URL, and any payment identifier must already be
     * inside that string.
     */
    @GET
    suspend fun getPayStatus( @Url profileKey: String) : Response<PaymentResponse>


    /**
     * Appends number, destination, fid and key. It decodes into the same
     * CallFowardingNumberResponse as getCallForwardingRentedNumber.
     */
    @GET
    suspend fun saveCallForwardingDetail(@Url urls: String,
                                         @Query("number") number: String,
                                          @Query("destination") destinationNumber: String,
                                          @Query("fid") forwardId: String,
                                      @Query("key") profileKey: String):Response<CallFowardingNumberResponse>


    /**
     * Sends the number under key and number. callConfirmCancelNumberApi below identifies it by
     * numberid instead, and both decode into CancelNumberResponse.
     */
    @GET
    suspend fun callCancelNumberApi(@Url urls: String,
                                    @Query("key") apiKey: String,
                                    @Query("number") page: String
    ): Response<CancelNumberResponse>

    @GET
    suspend fun callConfirmCancelNumberApi(@Url urls: String,
                                           @Query("key") apiKey: String,
                                           @Query("numberid") page: String
    ): Response<CancelNumberResponse>

    /**
     * apiKey goes out as sid and page as number, and only a CommonResponse comes back.
     */
    @GET
    suspend fun callCheckReuseNumberAvailableOrNot(@Url urls: String,
                                        @Query("sid") apiKey: String,
                                        @Query("number") page: String,
    ): Response<CommonResponse>


    /**
     * search is declared first and may be null, as may Page and PageSize. key is always sent.
     */
    @GET
    suspend fun getSmsVerificationServiceList( @Url url:String,
                                               @Query("search") searchText: String?,
                                               @Query("key") profileAPIKey: String,
                                               @Query("Page") page: String?,
                                               @Query("PageSize") pageSize: String?): Response<ServiceListResponse>

    /**
     * serviceid is lower-case here, unlike serv and serviceId in other calls.
     */
    @GET
    suspend fun getSmsVerificationCountry( @Url url:String,
                                           @Query("key") profileAPIKey: String,
                                           @Query("serviceid") serviceId: String ):Response<CountryResponse>

    /**
     * iso may be null and is then omitted, leaving only serv and key on the request.
     */
    @GET
    suspend fun getSmsVerificationCountryPrice( @Url url:String,
                                                @Query("iso") country: String?,
                                                @Query("serv") serviceId: String,
                                                @Query("key") key: String ):Response<SmsVerificationGetNumberResponse>


    @GET
    suspend fun getSmsVerificationHistory( @Url url:String,
                                           @Query("key") profileAPIKey: String,
                                           @Query("page") page: String?,
                                           @Query("pageSize") pageSize: String? ):Response<SmsVerificationMessageHistory>

    /**
     * sid carries the argument named profileAPIKey, and number carries the one named serviceId.
     */
    @GET
    suspend fun getSmsVerificationMessage( @Url url:String,
                                           @Query("sid") profileAPIKey: String,
                                           @Query("number") serviceId: String ):Response<SmsVerificationMessageResponse>




    /**
     * Takes no BearerToken header. The current token and refresh token travel as the token and
     * refreshtoken query values, from the arguments named cId and type.
     */
    @GET("token/refreshlogin")
    suspend fun loginRefreshToken(@Query("token") cId: String,
                                  @Query("refreshtoken") type: String
    ): Response<LoginResponse>

    @GET("app/getprofile")
    suspend fun getProfileDetail(): Response<ProfileResponse>

    /**
     * Returns the balance inside a CommonResponse, not a numeric body.
     */
    @GET("app/getbalance")
    suspend fun getUserAccountBalance(): Response<CommonResponse>

    @GET("app/getpaymentproducts")
    suspend fun getRechargeProductList(): Response<BuyCreditProductsResponse>

    @GET("app/getpaymentmethods")
    suspend fun getPaymentMethodListing(): Response<BuyCreditMethodResponse>

    /**
     * Page and PageSize are non-null Strings here, so both are always sent.
     */
    @GET("app/gettransactions")
    suspend fun getTransactionHistoryListing( @Query("Page") page: String,
                                              @Query("PageSize") pageSize: String): Response<TransactionHistoryResponse>

    @GET("app/getbuytokenpaymentmethods")
    suspend fun getPaymentBuySmsTokenListing( ): Response<PaymentTokenBuyResponse>

    /**
     * The response body is read as a single Int rather than an object. getSwapTokenToUsdRate reads
     * a Double instead, and getSwapUsdToTokenRate reads an Int.
     */
    @GET
    suspend fun getBuyTokenRate(@Url profileKey: String): Response<Int>

    @GET
    suspend fun getSwapTokenToUsdRate(@Url apiKey: String): Response<Double>

    @GET
    suspend fun getSwapUsdToTokenRate( @Url apiKey: String): Response<Int>

    /**
     * Same path as getProfileDetail. The only difference is the extra key query value.
     */
    @GET("app/getprofile")
    suspend fun getProfileDetailUsingApiKey(
        @Query("key") apiKey: String
    ): Response<ProfileResponse>

    /**
     * The token listing calls below take no parameters and each decode into their own response
     * type.
     */
    @GET("app/getsmsctdepositaddress")
    suspend fun getDepositSmsTokenListing(): Response<DepositTokenResponse>

    @GET("app/getbuytokenproducts")
    suspend fun getBuyTokenListing(): Response<TokenBuyResponse>

    @GET("app/getsmscttokenswap")
    suspend fun getSwapTokenAmountListing(): Response<SwapTokenResponse>

    @GET("app/getsmsctprograms")
    suspend fun getEarnTokenListing(): Response<EarnSmsResponse>

    /**
     * Page and PageSize are required Strings, so neither can be omitted.
     */
    @GET("app/getsmscttokens")
    suspend fun getTokenHistoryListing(
        @Query("Page") page: String,
        @Query("PageSize") pageSize: String
    ): Response<TokenHistoryResponse>

    /**
     * Enrollment and transfer both post a caller-built JsonObject and decode into their own
     * response types.
     */
    @Headers("Content-Type: application/json")
    @POST("app/smsctprogramenrollment")
    suspend fun postEarnData(@Body jsonObject: JsonObject): Response<EarnPostDataResponse>

    @Headers("Content-Type: application/json")
    @POST("app/smscttokentransfer")
    suspend fun postTransferSMSTokenData(@Body jsonObject: JsonObject): Response<TransferTokenResponse>

    /**
     * programid selects the program whose enrollment detail is returned.
     */
    @GET("app/getsmsctprogramenroll")
    suspend fun getEarnDetailWithID(@Query("programid") id: String): Response<EarnSmsDetailWithIDResponse>



    //Get 2fa setting authentication details
    @GET("app/get2fasetup")
    suspend fun get2faSetUp(): Response<setUp2FAResponse>

    @GET("app/get2fa")
    suspend fun getUsers2fa(): Response<getUsers2FAResponse>

    @GET("app/verify2fa")
    suspend fun getVerify2fa(): Response<verify2FA>

    @Headers("Content-Type: application/json")
    @POST("app/referafriend")
    suspend fun referFriend(
        @Body params: JsonObject
    ): Response<CommonResponse>

    /**
     * Page and PageSize are nullable and omitted when null.
     */
    @GET("app/getnotifications")
    suspend fun getNotificationList(@Query("Page") page: String?,
                              @Query("PageSize") pageSize: String?): Response<NotificationResponse>

    /**
     * Removes a notification by messageid through a GET. It returns a NotificationResponse, the
     * same type as the listing.
     */
    @GET("app/removenotification")
    suspend fun removeNotification(@Query("messageid") messageId: String): Response<NotificationResponse>

    @GET("app/getreadallnotifications")
    suspend fun getReadAll(): Response<ReadAllNotification>


    /**
     * Posts the caller's JsonObject and decodes the reply as a ProfileResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("app/updateprofile")
    suspend fun updateProfile(
        @Body params: JsonObject
    ): Response<ProfileResponse>

    /**
     * Sends a JWT in BearerToken, as login and registration do, along with the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("app/passwordreset")
    suspend fun forgotPasswordSendEmail(
        @Header("BearerToken") authToken: String,
        @Body params: JsonObject
    ): Response<CommonResponse>

    /**
     * Sends the confirmation code as the code query value.
     */
    @GET("app/getaccountremovalconfirmation")
    suspend fun getAccountRemovalConfirmation(@Query("code") code: String): Response<CloseAccountResponse>

    /**
     * Declares no body parameter, so only the fixed header and the path go out with this POST.
     */
    @Headers("Content-Type: application/json")
    @POST("app/accountremoval")
    suspend fun getAccountRemoval(): Response<CloseAccountResponse>
    /**
     * Posts a caller-built JsonObject to the maketransfer2fa path and decodes the reply into
     * CommonResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("app/maketransfer2fa")
    suspend fun transferBalanceAnotherAccount(@Body jsonObject: JsonObject): Response<CommonResponse>
    /**
     * Posts the caller's JsonObject and decodes the reply into CallForwardingBalanceResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("app/callforwardbalanceupdate")
    suspend fun transferCallForwardingBalance(@Body jsonObject: JsonObject): Response<CallForwardingBalanceResponse>

    /**
     * getAutoRenew and getRenew share number and ntype and both decode into AutoRenewResponse.
     * Only getAutoRenew also sends auto.
     */
    @GET("app/getautorenew")
    suspend fun getAutoRenew(@Query("number") number: String,
                                    @Query("ntype") ntype :String,
                                    @Query("auto") auto :String): Response<AutoRenewResponse>

    @GET("app/getrenew")
    suspend fun getRenew(@Query("number") number: String,
                         @Query("ntype") ntype :String): Response<AutoRenewResponse>

}
