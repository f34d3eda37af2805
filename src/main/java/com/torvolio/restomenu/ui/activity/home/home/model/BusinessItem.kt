/*
 * Bundles a business name, street number and status as immutable strings.
 */
package com.torvolio.restomenu.ui.activity.home.home.model

data class BusinessItem(
    val businessName: String,
    val streetNo: String,
    val status: String
)
