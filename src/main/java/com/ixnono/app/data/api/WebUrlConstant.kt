/*
 * Holds the app's server addresses as compile-time string constants: four API bases, full endpoint
 * addresses for SMS rental and verification, outbound SMS, voice numbers, call forwarding and
 * payments, and a few page addresses. Each const val is inlined wherever it is used, so an edit
 * only takes effect once those callers are recompiled. Constants ending in an equals sign expect
 * one query value to be concatenated directly onto them. The others are complete paths whose
 * parameters have to be supplied some other way.
 */
package com.ixnono.app.data.api

object WebUrlConstant {

    /**
     * The base addresses end in a slash, so under standard URL resolution a relative path is added
     * after /api/ and does not replace its last segment; keep the trailing slash when editing.
     */
    const val BASE_URL = "https://app.service.example/api/"
    const val DASHBOARD_BASE_URL = "https://dashboard.service.example/api/"
    /**
     * TOKEN_BASE_URL and BASE_URL_PROFILE hold the same value, but they are separate constants, so
     * changing one leaves the other as it was.
     */
    const val TOKEN_BASE_URL = "https://mapp.service.example/api/"
    const val BASE_URL_PROFILE = "https://mapp.service.example/api/"


    /**
     * This entry, CHAT_BOAT_URL, HOW_TO_RENT and CALLING_FAQ sit outside any /api/ path, unlike
     * the endpoint constants around them.
     */
    const val CLICK_HERE_TRANSFER = "https://dashboard.service.example/account/appsmsct"
    const val CANCEL_SMS_NUMBER = "https://mapp.service.example/api/sms/cancelrentednumber"
    const val CANCEL_VOICE_NUMEBR = "https://mapp.service.example/api/voice/cancelrentednumber"
    const val CONFIRM_CANCEL_SMS_NUMBER =
        "https://mapp.service.example/api/sms/confirmcancelrentednumber"
    const val CONFIRM_CANCEL_VOICE_NUMEBR =
        "https://mapp.service.example/api/voice/confirmcancelrentednumber"
    /**
     * A ?key= suffix expects the key to be appended as is, for example
     * GET_SMS_VERIFICATION_BALANCE + key; a key containing characters reserved in URLs would need
     * encoding before it is joined.
     */
    const val GET_SMS_VERIFICATION_BALANCE =
        "https://mapp.service.example/api/sms/GetBalance?key="
    const val GET_SMS_VERIFICATION_SERVICE_LIST =
        "https://mapp.service.example/api/sms/SearchServiceCodeLogos"
    const val GET_SMS_VERIFICATION_COUNTRY =
        "https://mapp.service.example/api/sms/GetServiceCountryCodes"
    const val GET_SMS_VERIFICATION_COUNTRY_PRICES =
        "https://mapp.service.example/api/sms/GetServiceNumber"
    /**
     * GET_REUSE_GET_SMS holds the identical value, so both constants must be edited together if
     * they are to stay aligned.
     */
    const val GET_SMS_VERIFICATION_GET_SMS =
        "https://mapp.service.example/api/sms/GetSMS"
    const val GET_SMS_VERIFICATION_HISTORY =
        "https://mapp.service.example/api/sms/GetNumberHistory"
    const val GET_SMS_COUNTRY_PRICE = "https://mapp.service.example/api/outboundsms/GetOutboundRate?countryid="
    const val POST_SEND_SMS = "https://mapp.service.example/api/outboundsms/Send"
    const val GET_SEND_SMS_NUMBERS = "https://mapp.service.example/api/outboundsms/GetOutboundClis?key="
    const val GET_SMS_NUMBER_HISTORY = "https://mapp.service.example/api/sms/numberhistory"
    const val GET_SMS_COUNTRY_LIST = "https://mapp.service.example/api/outboundsms/GetOutboundCountryList?key="

    const val GET_SMS_COUNTRIES = "https://mapp.service.example/api/sms/GetRentalCountryFlags?key="
    const val GET_PREMIUM_SMS_COUNTRIES = "https://mapp.service.example/api/sms/GetPremiumCountryFlags?key="
    const val GET_VOICE_COUNTRIES = "https://mapp.service.example/api/voice/GetRentalCountriesFlags?key="
    const val GET_PREMIUM_VOICE_COUNTRIES = "https://mapp.service.example/api/voice/GetRentalPremiumCountriesFlags?key="
    /**
     * GET_SMS_SERVICE_LIST_PAGINATION is this same path without ?key=, so its key and paging
     * values cannot simply be concatenated on.
     */
    const val GET_SMS_SERVICE_LIST = "https://mapp.service.example/api/sms/GetServiceCodeLogos?key="
    const val GET_SMS_SERVICE_LIST_PAGINATION = "https://mapp.service.example/api/sms/GetServiceCodeLogos"
    const val RENT_SMS_SINGLE_SERVICE_NUMBER = "https://mapp.service.example/api/sms/RentNumber"
    const val RENT_ALL_SERVICE_NUMBER = "https://mapp.service.example/api/sms/RentNumberAllServices"
    const val RENT_PREMIUM_SMS_SERVICE_NUMBER = "https://mapp.service.example/api/sms/RentNumberPremium"
    const val GET_SMS_RENEW_NUMBER = "https://mapp.service.example/api/sms/renewrentednumber"
    /**
     * The ReuseNumber path appears twice: here on the host of TOKEN_BASE_URL, and as
     * CHECK_REUSE_NUMBER on the host of DASHBOARD_BASE_URL; the host is the only difference.
     */
    const val GET_REUSE_SERVICES = "https://mapp.service.example/api/sms/ReuseNumber"
    const val GET_REUSE_NUMBER_MESSAGE = "https://dashboard.service.example/api/sms/GetSMSSecondary"
    const val GET_REUSE_GET_SMS = "https://mapp.service.example/api/sms/GetSMS"
    const val GET_REUSE_SERVICE_DETAIL = "https://mapp.service.example/api/sms/ReuseServiceNumber"
    const val RESERVE_NUMBER = "https://mapp.service.example/api/sms/ReserveNumber"
    const val POST_SUGGEST_SERVICE = "https://mapp.service.example/api/sms/newservicesuggest"
    const val RENT_VOICE_NUMBER = "https://mapp.service.example/api/voice/GetRentalNumber"
    const val GET_VOICE_NUMBER = "https://mapp.service.example/api/voice/GetServiceNumber"

    const val VOICE_CALL_FORWARDING =
        "https://mapp.service.example/api/voice/GetVoiceForward"
    /**
     * IMAGEURL has neither a trailing slash nor an /api/ path, so a relative path concatenated
     * onto it must begin with a slash to form a valid URL.
     */
    const val IMAGEURL = "https://dashboard.service.example"

    const val CHECK_CALL_FORWARDING_RATE =
        "https://mapp.service.example/api/voice/GetCallForwardingRate"

    const val GET_CALL_FORWARDING_RENTED_NUMBER =
        "https://mapp.service.example/api/voice/GetCallForwarding?key="

    const val VOICE_CALL_FORWARDING_CANCEL =
        "https://mapp.service.example/api/voice/ResetVoiceForward"
    const val VOICE_CALL_RATE =
        "https://mapp.service.example/api/voice/getcallingrate"
    const val CHAT_BOAT_URL = "https://livechat.service.example/assets/tawk.html"
    const val CHECK_REUSE_NUMBER = "https://dashboard.service.example/api/sms/ReuseNumber"
    const val GET_VOICE_NUMBER_HISTORY = "https://mapp.service.example/api/voice/GetNumberCallLogs"
    const val GET_VOICE_RENEW_NUMBER = "https://mapp.service.example/api/voice/renewrentednumber"
    const val GET_CALL_LOGS = "https://mapp.service.example/api/voice/getcdrs"
    const val GET_VOICE_VERIFICATION_SERVICE_LIST =
        "https://mapp.service.example/api/voice/GetServiceCodesLogos"
    const val GET_VOICE_SMS_NUMBER_HISTORY =
        "https://mapp.service.example/api/voice/numberhistory"
    const val GET_VOICE_VERIFICATION_COUNTRY =
        "https://mapp.service.example/api/voice/GetServiceCountryCodes"

    const val CHECK_SMS_SEND_ALLOWED = "https://mapp.service.example/api/outboundsms/CheckOutboundAccess?key="

    const val SAVE_CALL_FORWARDING = "https://mapp.service.example/api/voice/UpdateCallForwarding"
    const val SEND_MSG_HISTORY = "https://mapp.service.example/api/outboundsms/GetOutboundLog"
    const val CHECK_CALLING_ACCESS = "https://mapp.service.example/api/voice/callingaccess?key="
    /**
     * The rate lookups each take one value appended directly: pid, usd or tokens. For example,
     * CHECK_TOKEN_RATE + "10" yields a URL ending in usd=10.
     */
    const val SMS_TOKEN_RATE = "https://mapp.service.example/api/payments/gettokenbuyrate?pid="

    const val CHECK_TOKEN_RATE = "https://mapp.service.example/api/payments/gettokenrate?usd="
    const val CHECK_USD_RATE = "https://mapp.service.example/api/payments/getusdrate?tokens="

    /**
     * The trailing slash lets an image file name be concatenated straight onto this constant.
     */
    const val SERVICE_LIST_IMAGE =
        "https://dashboard.service.example/assets/images/services/"
    const val HOW_TO_RENT= "https://dashboard.service.example/numbers/apphowtorent"
    const val CALLING_FAQ= "https://dashboard.service.example/voicenumbers/appcallingfaq"

    }
