/*
 * Holds a table number, TV code and table status, all as strings.
 */
package com.torvolio.restomenu.ui.activity.home.home.model

data class TableItem(
    val tableNo: String,
    val tvCode: String  ,
    val tableStatus: String
)
