package com.selrevel.datasource.api.data.profile

import app.gallery.model2.CategoryItem
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

class ProfileIncluded {
    @SerializedName("tabs")
    var tabs: TabsResponse = TabsResponse()

    @SerializedName("categories")
    lateinit var categories: ArrayList<CategoryItem>

    @SerializedName("metrics")
    lateinit var metrics: ProfileMetrics

    @SerializedName("is_blocked")
    var wasBlockedByThem: Boolean = false

    @SerializedName("im_blocker")
    var blockedByMe: Boolean = false

    @SerializedName("subscription")
    var subscription: UserSubscriptionResponse? = null

    @SerializedName("revenue_badge")
    var revenueBadge: RevenueBadge = RevenueBadge()
}
