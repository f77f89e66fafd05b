package com.taltatro.camerasdk.bean;

import java.util.Map;

/**
 * A status reply of the camera, as name/value pairs (for example "ircut").
 */
public class ResultPbuf {

    public interface ResultPbufCallback {
        void result(Map<String, Integer> map);
    }
}
