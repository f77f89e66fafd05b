/*
 * Pairs a type with a subtype; both are required, non-null strings.
 */
package com.alnonix.lmiotappv4.data.js

data class H5Type(val type: String, val subtype: String)
