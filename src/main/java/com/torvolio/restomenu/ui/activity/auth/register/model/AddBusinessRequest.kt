/*
 * Holds the fields sent to add a business, with its location nested as a BusinessAddress.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

/**
 * Logo content is carried as a String next to its file name.
 */
data class AddBusinessRequest(
    val business_PAccount_id: String,
    val business_BrandName: String,
    val business_Address: BusinessAddress,
    val business_Languges_id: List<Int>,
    val business_Email: String,
    val business_IP_Address: String,
    val business_Is_Main: Boolean,
    val bLogo_File_name: String,
    val bLogo_File_Bytes: String
)
