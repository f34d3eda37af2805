/*
 * Holds the parts of a business's postal address, all as strings, nested inside
 * AddBusinessRequest.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

data class BusinessAddress(
    val address_Country: String,
    val address_City: String,
    val address_Postal_zipCode: String,
    val address_Strees_number: String,
    val address_Street_name: String,
    val address_Room_Number: String
)
