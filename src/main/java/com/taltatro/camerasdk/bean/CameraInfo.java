/*
 * Serializable holder for a camera's id, Wi-Fi value, name and password, with plain getters and
 * setters and no checks.
 */
package com.taltatro.camerasdk.bean;

import java.io.Serializable;

public class CameraInfo implements Serializable {
    private String mCameraId;
    private String mWifi;
    private String mCameraName;
    private String mCameraPassword;

    /**
     * Leaves all four fields null until they are set.
     */
    public CameraInfo() {

    }

    /**
     * Sets only the id and Wi-Fi; the name and password stay null.
     */
    public CameraInfo(String cameraId, String wifi) {
        mCameraId = cameraId;
        mWifi = wifi;
    }

    public String getCameraId() {
        return mCameraId;
    }

    public void setCameraId(String cameraId) {
        mCameraId = cameraId;
    }

    public String getCameraName() {
        return mCameraName;
    }

    public void setCameraName(String cameraName) {
        mCameraName = cameraName;
    }

    public String getWifi() {
        return mWifi;
    }

    public void setWifi(String wifi) {
        mWifi = wifi;
    }

    public String getmCameraPassword() {
        return mCameraPassword;
    }

    public void setmCameraPassword(String mCameraPassword) {
        this.mCameraPassword = mCameraPassword;
    }


}
