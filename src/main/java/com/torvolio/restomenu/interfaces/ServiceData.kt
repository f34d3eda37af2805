/*
 * Callback that takes a Playlist together with a type string.
 */
package com.torvolio.restomenu.interfaces

import com.torvolio.restomenu.ui.activity.auth.login.model.Playlist

interface ServiceData {
    fun activeData(playlist: Playlist,type:String)
}
