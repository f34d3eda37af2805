package com.dranorel.trail.interfaces

interface TrackingClickInterface {

    /** Mentions the required functionalities for the interface.*/

    fun trackingClickEvent(userId : String)

    /**
     * Both values are passed as strings, including the status.
     */
    fun demoUserListClickEvent(userId : String , userStatus : String)

}
