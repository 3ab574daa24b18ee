/*
 * Gson model of legal-entity and payout-account details. Each field maps to a flat JSON key that
 * joins nested names with hyphens, such as legal_entity-address-city for the city or
 * external_account-routing_number for the routing number.
 */
package com.selrevel.datasource.api.data.profile

import com.google.gson.annotations.SerializedName
/**
 * firstName is the only mutable field and defaults to blank. The four external_account fields are
 * nullable and default to null, so callers may leave them out. Every other field has no default
 * and must be passed on construction.
 */
data class UserStripe(
    @SerializedName("legal_entity-first_name")
    var firstName: String = "",
    @SerializedName("legal_entity-last_name")
    val lastName: String,
    @SerializedName("legal_entity-phone")
    val phone: String,
    @SerializedName("legal_entity-address-line1")
    val addressLine1: String,
    @SerializedName("legal_entity-address-line2")
    val addressLine2: String,
    @SerializedName("legal_entity-address-city")
    val addressCity: String,
    @SerializedName("legal_entity-address-state")
    val addressState: String,
    @SerializedName("legal_entity-address-postal_code")
    val addressPostalCode: String,
    @SerializedName("legal_entity-personal_id_number")
    val personalIdNumber: String,
    @SerializedName("legal_entity-dob")
    val entityDob: String,
    @SerializedName("external_account-debit_card")
    val debitCard: String? = null,
    @SerializedName("external_account-debit_expiration")
    val debitExpiration: String? = null,
    @SerializedName("external_account-routing_number")
    val routingNumber: String? = null,
    @SerializedName("external_account-account_number")
    val accountNumber: String? = null,
    @SerializedName("legal_entity-company-tax_id")
    val legalEntityCompanyTaxId: String,
    @SerializedName("legal_entity-company_name")
    val companyName: String
)
