/*
 * Describes one media entry by URL and type, with mutable date and time strings and replay
 * settings.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

data class Playlists(
    val id: Int,
    val title: String,
    val fileUrl: String,
    val fileType: String,
    var endDate: String,
    var endTime: String,
    var playAtTime: String,
    var playStartDate: String,
    val reply: Boolean,
    val replyForever: Boolean,
    val replyTimes: Int
)
