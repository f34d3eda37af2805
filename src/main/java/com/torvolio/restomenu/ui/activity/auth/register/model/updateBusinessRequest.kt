/*
 * Bundles a business's ID, flags, brand name, address, email, IP address, language ids and logo
 * file for an update.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

/**
 * Business and account IDs are strings here, while language IDs are integers.
 */
data class updateBusinessRequest(
    val business_ID: String,
    val business_Active: Boolean,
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
