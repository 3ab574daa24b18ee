/*
 * Gson attributes of a loves result: total loves, liked flag, loves given and billing status.
 */
package com.selrevel.datasource.api.data.post.loves

import com.selrevel.refactor.model.data.api.dto.live.PostLikeLiveBillingStatus

import com.google.gson.annotations.SerializedName

class LovesAttributes {
    @SerializedName("loves")
    var loves: Int = 0

    @SerializedName("liked")
    var liked: Boolean = false

    @SerializedName("gived_loves")
    var givedLoves: Int = 0

    /**
     * Lateinit: if the body has no billing_status, this stays unset and reading it throws.
     */
    @SerializedName("billing_status")
    lateinit var billingStatus: PostLikeLiveBillingStatus
}
