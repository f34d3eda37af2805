/*
 * Describes one language by its id, its name, its ISO name and its flag file.
 */
package com.torvolio.restomenu.ui.activity.home.business.model

data class GetAllLanguageResponceItem(
    val id: Int,
    val languge_Flag_file_bytes: String,
    val languge_Flag_file_name: String,
    val languge_name: String,
    val languge_name_iso: String
)
