/*
 * A sealed result, so a when can cover both cases: a token string or an error string.
 */
package com.torvolio.restomenu.ui.activity.auth.login

sealed class TokenResult {
    data class Success(val token: String) : TokenResult()
    data class Failure(val error: String) : TokenResult()
}
