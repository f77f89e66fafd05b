/*
 * A row in a sectioned area list, flagged either as header text or as an Area item.
 */
package com.alnonix.lmiotappv4.data.area

import com.alnonix.lmiotappv4.model.Area

data class AreaSection(
    var isHeader: Boolean = false,
    var header: String = "",
    var area: Area? = null,
)
