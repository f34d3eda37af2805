/*
 * Callback that receives the Int position of a chosen item.
 */
package com.torvolio.restomenu.interfaces

interface SelectItem {
    fun selectedData(position: Int);
}
