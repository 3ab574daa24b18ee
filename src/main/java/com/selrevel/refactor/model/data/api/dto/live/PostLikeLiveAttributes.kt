/*
 * Maps the attributes returned for a live like: love counts, liked flag, user id and a nested
 * billing status.
 */
package com.selrevel.refactor.model.data.api.dto.live

import com.google.gson.annotations.SerializedName

class PostLikeLiveAttributes {

    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("loves_amount")
    var lovesAmount: Float = 0f

    @SerializedName("gived_loves")
    var givedLoves: Int = 0

    @SerializedName("liked")
    var liked: Boolean = false

    /**
     * Unlike the numeric fields, this has no default, so reading it throws when the key was
     * missing.
     */
    @SerializedName("billing_status")
    lateinit var billingStatus: PostLikeLiveBillingStatus

    @SerializedName("user_id")
    var userId: Int = 0

}
