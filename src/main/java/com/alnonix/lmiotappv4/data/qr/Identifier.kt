/*
 * Wraps one non-null identifier string in a data class.
 */
package com.alnonix.lmiotappv4.data.qr

data class Identifier(val identifier: String)
