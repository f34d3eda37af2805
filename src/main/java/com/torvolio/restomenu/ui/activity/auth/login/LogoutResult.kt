/*
 * A sealed two-case result: Success carries a String, Failure only a Boolean.
 */
package com.torvolio.restomenu.ui.activity.auth.login

sealed class LogoutResult {
    data class Success(val success : String) : LogoutResult()
    data class Failure(val error : Boolean) : LogoutResult()
}
