/*
 * Holds app-wide values in one singleton: user-facing messages, key-like strings, payment method
 * names with identifiers, and number-type keys. Fields declared const val are inlined where they
 * are used when compiled. Fields declared val or var are read through the object at run time. Any
 * caller can reassign the var fields, and every later reader then sees the new value.
 */
package com.ixnono.app.utils

import androidx.lifecycle.MutableLiveData

object Constants {



    var UPDATE_NOTIFICATION = "update_notification"


    const val MSG_SOMETHING_WENT_WRONG = "Something went wrong"

    const val MSG_NO_INTERNET_CONNECTION = "The internet connection appears to be offline"


    const val  HASH_KEY = "HASH_KEY_PLACEHOLDER"

    /**
     * This is a plain val rather than const, so the Int is read from the object at run time, but
     * it cannot be reassigned.
     */
    val SESSION_EXPIRE_CODE = 401

    const val SECURITY_ID = "SECURITY_ID_PLACEHOLDER"



    /**
     * This is the one observable shared state here: a LiveData created with no initial value, so
     * observers receive nothing until a caller sets or posts a String. Because the field is var,
     * assigning a new LiveData leaves existing observers attached to the old instance.
     */
    var _selected: MutableLiveData<String> = MutableLiveData()

    var DEVICE_TYPE = "android"

    var FROM = "from"
    var PROFILE_OPEN = "profile_open"
    var BUY_CREDIT ="buy_credit_open"
    var MY_NUMBERS ="my_numbers_open"

    const val LOGIN_ERROR = "Your email address has not been confirmed, please check your email."
    const val LOGIN_ERROR1 = "Login failed."

    const val APP_LOGIN_USER_PASS = "APP_LOGIN_USER_PASS_PLACEHOLDER"

    var SESSION_EXPIRED = "permission_denied"

    var SECURITY_PAGE ="security"
    var WEB_MONEY ="WebMoney"
    var BITCOIN ="Bitcoin"
    var ETHEREUM ="Ethereum"
    var IXNONO_TOKEN ="IxnoNo"
    var LITECOIN ="Litecoin"
    var PERFECT_MONEY ="PerfectMoney"
    var PAYEER ="Payeer"
    var UNION_PAY ="UnionPay"
    var GCASH ="Gcash"
    /**
     * These identifiers sit beside the method names above. Being var, they can be changed at run
     * time, and any comparison against them uses whatever value is current.
     */
    var WEB_MONEY_ID ="3365f62d-10d0-46b2-9a86-4a989b627aa2"
    var PERFECT_MONEY_ID ="e1836bd4-a20f-481c-b495-c3e625bb18db"
    var PAYEER_ID ="4d8b2fee-634b-41b2-aee2-0cf6afa5e41b"
    var GCASH_ID ="edb91ef6-a62e-4e91-a028-4fc0d2cfbd6a"
    var COIN_ID_1 ="AF41363D-962D-47F0-AAAC-9EA4F6746B3E"
    var COIN_ID_2 ="15C4C626-CD4A-43E5-8AE6-6A3BFB20F48B"
    var COIN_ID_3 ="B7947B56-0277-400E-913E-12D57B1A24E6"
    var COIN_ID_4 ="A991C5ED-CF0F-4A91-B760-6E1F22712047"
    var COIN_ID_5 ="68601BBE-126E-45F4-A127-158F61AC2686"
    var COIN_ID_6 ="6CCD54D8-4F31-4C24-AE15-2DF43A51E2FE"
    var COIN_ID_7 ="00971EA6-1E69-4AA3-853C-7491694E2D25"
    var COIN_ID_8 ="70E602DF-A7EA-4413-8D66-AB4FAB6CF466"
    var COIN_ID_9 ="9B81D390-5C29-4F2F-A930-A62FB2400BC6"
    var COIN_ID_10 ="D9DCDBE9-612E-4D71-A306-E7659248DF60"
    var COIN_ID_11 ="A71BE6B2-2BA3-4E27-A761-880AE94F0E76"
    var COIN_ID_12 ="609A266B-B340-4421-AC47-3E9DCA8E5420"
    var COIN_ID_13 ="9CC11D53-90E2-46B5-A4BB-76451A55FC15"

    /**
     * These keys are const and keep the spelling NUMEBR in their names, so callers must refer to
     * them exactly as written.
     */
    const val SMS_NUMEBR = "sms_number"

    const val PREMIUM_SMS_NUMEBR = "premium_sms_number"

    const val VOICE_NUMEBR = "voice_number"

    const val PREMIUM_VOICE_NUMEBR = "premium_voice_number"

    const val VOICE_VERIFICATION_CALL = "voice_verification_call"

}
