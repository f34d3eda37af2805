/*
 * Holds a PAccount next to a businesss field typed Any, which must be cast before use.
 */
package com.torvolio.restomenu.ui.activity.auth.register.model

data class Data(
    val businesss: Any,
    val pAccount: PAccount
)
