package com.taltatro.camerasdk.bean;

/**
 * The motion-alarm settings one camera last reported, kept so a save can resend the values the
 * screen does not edit. The motion switch is the armed flag and the motion sensitivity is the
 * sensitivity: one value each, under the names the screens use.
 */
public class AlarmSetting {
    private int input;
    private int isArmed;
    private int snapshot;
    private int record;
    private int sensitivity;
    private int ioLinkage;
    private int ioInputLevel;
    private int ioOutputLevel;
    private int presetsit;
    private int uploadInterval;

    public int getInput() {
        return input;
    }

    public void setInput(int input) {
        this.input = input;
    }

    public void setIsArmed(int isArmed) {
        this.isArmed = isArmed;
    }

    public int getMotion() {
        return isArmed;
    }

    public int getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(int snapshot) {
        this.snapshot = snapshot;
    }

    public int getRecord() {
        return record;
    }

    public void setRecord(int record) {
        this.record = record;
    }

    public void setSensitivity(int sensitivity) {
        this.sensitivity = sensitivity;
    }

    public int getMotionSensitivity() {
        return sensitivity;
    }

    public int getIoLinkage() {
        return ioLinkage;
    }

    public void setIoLinkage(int ioLinkage) {
        this.ioLinkage = ioLinkage;
    }

    public int getIoInputLevel() {
        return ioInputLevel;
    }

    public int getIoOutputLevel() {
        return ioOutputLevel;
    }

    public void setIoOutputLevel(int ioOutputLevel) {
        this.ioOutputLevel = ioOutputLevel;
    }

    public int getPresetsit() {
        return presetsit;
    }

    public void setPresetsit(int presetsit) {
        this.presetsit = presetsit;
    }

    public int getUploadInterval() {
        return uploadInterval;
    }
}
