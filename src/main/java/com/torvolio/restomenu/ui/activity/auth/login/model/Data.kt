/*
 * Holds a title, an opening time, an untyped turn-off time and a list of playlists.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class Data(
    val openTime: String,
    val playlists: List<Playlists>,
    val title: String,
    val turnOffTime: Any
)
