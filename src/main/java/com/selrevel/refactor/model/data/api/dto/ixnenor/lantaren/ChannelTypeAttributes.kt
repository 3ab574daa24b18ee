/*
 * Carries a channel type's name and permission flags as parsed by Gson. Every flag is stored as a
 * String rather than a Boolean, so callers compare text values. Any unset lateinit property throws
 * when read.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import com.google.gson.annotations.SerializedName

class ChannelTypeAttributes {

    @SerializedName("is_stage_available")
    lateinit var is_stage_available: String

    @SerializedName("is_allowed_to_make_public")
    lateinit var is_allowed_to_make_public: String

    @SerializedName("is_visible_for_all")
    lateinit var is_visible_for_all: String

    @SerializedName("is_free_for_all")
    lateinit var is_free_for_all: String
    @SerializedName("is_publishable")
    lateinit var is_publishable: String
    @SerializedName("is_visible_for_master_moderator_followed_users")
    lateinit var is_visible_for_master_moderator_followed_users: String

    @SerializedName("is_free_for_master_moderator_followed_users")
    lateinit var is_free_for_master_moderator_followed_users: String

    @SerializedName("is_visible_for_moderator_followed_users")
    lateinit var is_visible_for_moderator_followed_users: String

    /**
     * The key and the property share the spelling "suscribers". Renaming the property alone is
     * harmless, but the key must match the JSON exactly.
     */
    @SerializedName("is_free_for_master_moderator_suscribers")
    lateinit var is_free_for_master_moderator_suscribers: String

    @SerializedName("is_free_for_moderator_followed_users")
    lateinit var is_free_for_moderator_followed_users: String

    @SerializedName("name")
    lateinit var name: String

}
