package com.taltatro.mqtt.sdk.bean.base;

/**
 * The first entry of body.attributes: {"status": {"errcode": ...}}. Requests send it empty; a
 * reply carries the errcode that MessageParseTask judges.
 */
public class Status {

    private StatusBean status;

    public StatusBean getStatus() {
        return status;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean {
        private String errcode;

        public String getErrcode() {
            return errcode;
        }

        public void setErrcode(String errcode) {
            this.errcode = errcode;
        }
    }
}
