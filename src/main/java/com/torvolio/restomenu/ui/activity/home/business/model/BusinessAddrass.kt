/*
 * Holds one business record as an immutable value whose generated equals and hashCode compare all
 * nineteen properties, including the nested AddressX.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

/**
 * Both language properties are typed Any, so readers must check and cast them before use.
 */
data class BusinessAddrass(
    val address: AddressX,
    val bLogo_File_Bytes: String,
    val bLogo_File_name: String,
    val business_Account_Rigister_date: String,
    val business_Active: Boolean,
    val business_BrandName: String,
    val business_Email: String,
    val business_Establishment_date: String,
    val business_IP_Address: String,
    val business_Is_Main: Boolean,
    val  business_Languges: Any,
    val business_Languges_id: Any,
    val business_LegalName: String,
    val business_Password: String,
    val business_PhoneNumber: String,
    val business_Subscription_id: String,
    val business_Type: String,
    val forgetPwdCode: String,
    val id: Int
)
