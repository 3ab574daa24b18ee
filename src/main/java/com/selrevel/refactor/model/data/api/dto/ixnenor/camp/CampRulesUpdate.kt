/*
 * Request body carrying a camp's name and its three rule title and description pairs under the
 * snake-case JSON keys Gson writes. Every text field defaults to an empty string, so any slot left
 * unset is sent empty.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor.camp

import com.google.gson.annotations.SerializedName

/**
 * The method field defaults to "PATCH" and is serialized as "_method" with every update.
 */
data class CampRulesUpdate(@SerializedName("name")
                      var name: String = "",
                      @SerializedName("rule_title_1")
                      var ruleTitle1: String = "",
                      @SerializedName("rule_title_2")
                      var ruleTitle2: String = "",
                      @SerializedName("rule_title_3")
                      var ruleTitle3: String = "",
                      @SerializedName("rule_description_1")
                      var ruleDescription1: String = "",
                      @SerializedName("rule_description_2")
                      var ruleDescription2: String = "",
                      @SerializedName("rule_description_3")
                      var ruleDescription3: String = "",
                      @SerializedName("_method")
                      val method: String = "PATCH")
