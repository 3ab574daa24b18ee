/*
 * Holds one campaign's love-bonus totals, per-user bonus, expiration dates and status values, each
 * property tagged with VE1 and its snake_case key. Dates stay plain strings and are never parsed
 * here.
 */
package com.selrevel.refactor.model.data.api.dto.bonusloves

import unnamed.VE1

/**
 * Every property has a default. usersBonusRemaining and expirationDate may hold null but start at
 * 0 and empty, while userBonusStatus starts as null.
 */
data class CampaingsAttributes (

        @VE1("campaign_name")
        var campaignName : String = "",
        @VE1("campaign_love_bonus_total")
        var campaignLoveBonusTotal : Int = 0,
        @VE1("love_bonus_per_user")
        var loveBonusPerUser : Int = 0,
        @VE1("campaign_expiration_date")
        var campaignExpirationDate : String = "",
        @VE1("campaign_active")
        var campaignActive : Boolean = false,
        @VE1("users_bonus_love_active")
        var usersBonusLoveActive : Boolean = false,
        @VE1("users_bonus_remaining")
        var usersBonusRemaining : Int? = 0,
        @VE1("expiration_date")
        var expirationDate : String? = "",
        @VE1("campaing_status")
        var campaignStatus : Int = 0,
        @VE1("user_bonus_status")
        var userBonusStatus : Int? = null
)
