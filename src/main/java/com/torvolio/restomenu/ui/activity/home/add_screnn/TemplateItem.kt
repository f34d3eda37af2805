/*
 * Declares an immutable record of four non-null strings, with value-based equality from the data
 * class.
 */
package com.torvolio.restomenu.ui.activity.home.add_screnn

data class TemplateItem(
    val templateNo: String,
    val link: String,
    val tvNo: String,
    val status: String
)
