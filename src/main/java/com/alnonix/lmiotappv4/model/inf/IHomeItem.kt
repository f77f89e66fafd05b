/*
 * Contract for objects that expose an id and a host id and can build a HomeItem.
 */
package com.alnonix.lmiotappv4.model.inf

import com.alnonix.lmiotappv4.model.HomeItem

interface IHomeItem {
    val homeItemId: String
    val homeItemHostId: String
    fun createHomeItem(entityId: Int? = null): HomeItem
}
