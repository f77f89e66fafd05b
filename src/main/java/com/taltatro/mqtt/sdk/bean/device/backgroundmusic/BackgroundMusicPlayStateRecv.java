/*
 * Re-types a generic string reply as a background music play-state reply by copying its fields.
 */
package com.taltatro.mqtt.sdk.bean.device.backgroundmusic;

import com.taltatro.mqtt.sdk.bean.device._485._485Recv;

public class BackgroundMusicPlayStateRecv extends _485Recv<String> {
    /**
     * Copies only the six fields declared in _485Recv, so whatever DataRecv holds is not carried
     * over.
     */
    public BackgroundMusicPlayStateRecv(_485Recv<String> base) {
        super.setSeq(base.getSeq());
        super.setDeviceId(base.getDeviceId());
        super.setDeviceSubtype(base.getDeviceSubtype());
        super.setDeviceType(base.getDeviceType());
        super.setSubCmd(base.getSubCmd());
        super.setValue(base.getValue());
    }
}
