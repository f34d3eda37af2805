/*
 * Holds the parts of a postal address, each as text, plus a time zone name.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

data class AddressX(
    val address_City: String,
    val address_Country: String,
    val address_Postal_zipCode: String,
    val address_Room_Number: String,
    val address_Strees_number: String,
    val address_Street_name: String,
    val timeZoneName: String
)
