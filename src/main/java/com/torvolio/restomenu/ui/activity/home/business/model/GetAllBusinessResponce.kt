/*
 * Pairs a list of business records with a status flag and a message.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

data class GetAllBusinessResponce(
    val data: List<BusinessAddrass>,
    val message: String,
    val status: Boolean
)
