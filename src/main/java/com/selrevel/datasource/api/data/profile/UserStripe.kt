package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

/**
 * Only firstName and the four external_account values have defaults, so every other field must be
 * passed to the constructor. firstName is the only var, so changing any other field needs copy().
 */
data class UserStripe(
    @b("legal_entity-first_name")
    var firstName: String = "",
    @b("legal_entity-last_name")
    val lastName: String,
    @b("legal_entity-phone")
    val phone: String,
    @b("legal_entity-address-line1")
    val addressLine1: String,
    @b("legal_entity-address-line2")
    val addressLine2: String,
    @b("legal_entity-address-city")
    val addressCity: String,
    @b("legal_entity-address-state")
    val addressState: String,
    @b("legal_entity-address-postal_code")
    val addressPostalCode: String,
    @b("legal_entity-personal_id_number")
    val personalIdNumber: String,
    @b("legal_entity-dob")
    val entityDob: String,
    @b("external_account-debit_card")
    val debitCard: String? = null,
    @b("external_account-debit_expiration")
    val debitExpiration: String? = null,
    @b("external_account-routing_number")
    val routingNumber: String? = null,
    @b("external_account-account_number")
    val accountNumber: String? = null,
    @b("legal_entity-company-tax_id")
    val legalEntityCompanyTaxId: String,
    @b("legal_entity-company_name")
    val companyName: String
)
