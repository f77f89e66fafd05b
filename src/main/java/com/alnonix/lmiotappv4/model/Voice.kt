/*
 * A data holder for a voice command, keyed by hostId and optionally tied to a sceneId.
 */
package com.alnonix.lmiotappv4.model

/**
 * Desc: 语音
 */
data class Voice(var hostId: String = "",
                 var command: String = "",
                 var type: Int = 0,
                 var sceneId: String = "",
                 var isEnable: Boolean = false) {
    /**
     * Left out of data-class equality and copy because it sits outside the constructor.
     */
    var entityId: Int = 0

}
