/*
 * Holds one campaign's love-bonus totals, per-user bonus, expiration dates and status values, each
 * property tagged with VE1 and its snake_case key. Dates stay plain strings and are never parsed
 * here.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import com.google.gson.annotations.SerializedName
/**
 * Every property has a default. usersBonusRemaining and expirationDate may hold null but start at
 * 0 and empty, while userBonusStatus starts as null.
 */
data class CampaingsAttributes (

        @SerializedName("campaign_name")
        var campaignName : String = "",
        @SerializedName("campaign_love_bonus_total")
        var campaignLoveBonusTotal : Int = 0,
        @SerializedName("love_bonus_per_user")
        var loveBonusPerUser : Int = 0,
        @SerializedName("campaign_expiration_date")
        var campaignExpirationDate : String = "",
        @SerializedName("campaign_active")
        var campaignActive : Boolean = false,
        @SerializedName("users_bonus_love_active")
        var usersBonusLoveActive : Boolean = false,
        @SerializedName("users_bonus_remaining")
        var usersBonusRemaining : Int? = 0,
        @SerializedName("expiration_date")
        var expirationDate : String? = "",
        @SerializedName("campaing_status")
        var campaignStatus : Int = 0,
        @SerializedName("user_bonus_status")
        var userBonusStatus : Int? = null
)
