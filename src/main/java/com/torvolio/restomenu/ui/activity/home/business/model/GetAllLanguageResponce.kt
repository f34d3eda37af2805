package com.torvolio.restomenu.ui.activity.home.business.model

class GetAllLanguageResponce : ArrayList<GetAllLanguageResponceItem>(){
    /**
     * Index-based removal delegating to removeAt; an out-of-range index throws rather than
     * returning null.
     */
    @JvmName("removeIndex") // ArrayList already has remove(int) on the JVM
    fun remove(index: Int): GetAllLanguageResponceItem {
        return removeAt(index)
    }
}
