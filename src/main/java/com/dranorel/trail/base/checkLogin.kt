/*
 * Holds a login check's result: user details, message and status flag.
 */
package com.dranorel.trail.base

data class checkLogin(
    val email: String,
    val mobile: String,
    val msg: String,
    val name: String,
    val status: Boolean,
    val userId: String
)
