/*
 * Carries the SIP credentials nested in the profile reply.
 */
package com.ixnono.app.data.responses.profile

import com.google.gson.annotations.SerializedName

/**
 * sipDomain is filled from the JSON key "webrtcRealm", not a key named after the property.
 */
data class SIP(
    @SerializedName("sipUsername")
    var sipUsername: String? = null,
    @SerializedName("webrtcRealm")
    var sipDomain: String? = null,
    @SerializedName("sipPassword")
    var sipPassword: String? = null
)
