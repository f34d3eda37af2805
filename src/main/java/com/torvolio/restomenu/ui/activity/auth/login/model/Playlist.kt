/*
 * Models one playlist entry read from JSON by Gson: a media file's location, name and type, plus
 * its scheduling and repeat settings. Each annotated field accepts any of several key spellings.
 * Dates and times stay as raw strings, so any parsing or comparing happens wherever an entry is
 * used.
 */
package com.torvolio.restomenu.ui.activity.auth.login.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * start from. A missing key therefore leaves 0, false, an empty string or null. If one JSON object
 * carries two spellings of the same field, Gson keeps the value it reads last.
 */
data class Playlist(
    val id: Int = 0,
    val title: String = "",
    
    // FileUrl
    @SerializedName(value = "fileUrl", alternate = ["FileUrl", "fileURL", "url"])
    val fileUrl: String? = null,
    
    // FileName
    @SerializedName(value = "fileName", alternate = ["FileName", "name"])
    val fileName: String? = null,
    
    // FileType
    @SerializedName(value = "fileType", alternate = ["FileType", "type"])
    val fileType: String? = null,
    
    // Bussiness_ID
    @SerializedName(value = "bussiness_ID", alternate = ["bussinessId", "business_ID", "businessId", "Bussiness_ID"])
    val bussiness_ID: Int = 0,
    
    // PlayAtTime
    @SerializedName(value = "playAtTime", alternate = ["PlayAtTime", "play_At_Time"])
    val playAtTime: String? = null,
    
    // PlayStartDate
    @SerializedName(value = "playStartDate", alternate = ["PlayStartDate", "startDate", "StartDate"])
    val playStartDate: String? = null,
    
    // EndTime
    @SerializedName(value = "endTime", alternate = ["EndTime", "end_Time"])
    val endTime: String? = null,
    
    // EndDate
    @SerializedName(value = "endDate", alternate = ["EndDate", "finishDate", "FinishDate"])
    val endDate: String? = null,
    
    // Reply
    @SerializedName(value = "reply", alternate = ["Reply"])
    val reply: Boolean = false,
    
    // ReplyForever
    @SerializedName(value = "replyForever", alternate = ["ReplyForever"])
    val replyForever: Boolean = false,
    
    // ReplyTimes
    @SerializedName(value = "replyTimes", alternate = ["ReplyTimes"])
    val replyTimes: Int = 0,
    
    // TV_Menu_Playlist_StreamPlayLive
    @SerializedName(value = "tv_Menu_Playlist_StreamPlayLive", alternate = ["tvMenuPlaylistStreamPlayLive", "TV_Menu_Playlist_StreamPlayLive"])
    val tv_Menu_Playlist_StreamPlayLive: Boolean = false,
    
    // IgnoreEndDate
    @SerializedName(value = "ignoreEndDate", alternate = ["IgnoreEndDate", "ignore_End_Date"])
    val ignoreEndDate: Boolean = false
)
