/*
 * Declares a read-only integer control state and its two named constant values.
 */
package com.alnonix.lmiotappv4.model.inf

interface IControllable {
    val controlState: Int

    companion object {
        const val CONTROL_STATE_DEFAULT = 0
        const val CONTROL_STATE_CONTROLLING = 1
    }
}
