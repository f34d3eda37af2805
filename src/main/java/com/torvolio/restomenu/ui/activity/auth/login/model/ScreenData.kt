/*
 * Describes one screen: its title and timezone, its open and turn-off times kept as raw strings,
 * and its Playlist entries. The annotated fields accept several key spellings. A missing playlists
 * key leaves an empty list, not null, so callers can iterate it without a check.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

import com.google.gson.annotations.SerializedName

data class ScreenData(
    val id: Int = 0,
    val title: String = "",
    val timezone: String = "",
    
    // Screen open time
    @SerializedName(value = "openTime", alternate = ["OpenTime", "open_Time", "Open_Time"])
    val openTime: String? = null,
    
    // Screen turn-off time
    @SerializedName(value = "turnOffTime", alternate = ["TurnOffTime", "turnOff_Time", "TurnOff_Time"])
    val turnOffTime: String? = null,
    
    // Playlists array
    @SerializedName(value = "playlists", alternate = ["Playlists", "playlist", "Playlist"])
    val playlists: List<Playlist> = emptyList()
)
