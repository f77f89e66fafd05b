/*
 * Holds a plain snapshot of a bath unit's state: fourteen independent on/off flags plus four
 * integer readings. Each value is read and written through its own getter and setter, with no
 * checks, no derived values and no link between fields.
 */
package com.alnonix.lmiotappv4.data.bath;

/**
 * A fresh instance starts with every flag false, real and setting temperature at 0x19 (25), and
 * remaining time and constant temperature at 0. Setting the combined up/down flag does not change
 * the separate up or down flags, and setting those does not change it either.
 */
public class BathStatus {
    /**
     * 是否电源开关
     */
    private boolean mIsPower;

    /**
     * 是否恒温开关
     */
    private boolean mIsConstantTemp;

    /**
     * 是否蒸汽开关
     */
    private boolean mIsSteam;
    /**
     * 是否送风开关
     */
    private boolean mIsFan;
    /**
     * 是否上浴开关
     */
    private boolean mIsUpPray;

    /**
     * 是否下浴开关
     */
    private boolean mIsDownPray;
    /**
     * 是否出水开关
     */
    private boolean mIsInfluent;
    /**
     * 是否沐浴开关
     */
    private boolean mIsShower;

    /**
     * 是否排水开关
     */
    private boolean mIsDrain;

    /**
     * 是否冲浪开关
     */
    private boolean mIsSurf;
    /**
     * 是否灯光开关
     */
    private boolean mIsLight;
    /**
     * 是否臭氧开关
     */
    private boolean mIsO3;
    /**
     * 是否气泡开关
     */
    private boolean mIsBubble;
    /**
     * 是否上下浴开关
     */
    private boolean mIsUpDownPray;

    /**
     * 实际温度
     */
    private int mRealTemp = 0x19;// 25℃
    /**
     * 实际设置温度
     */
    private int mSettingTemp = 0x19;// 25℃

    /**
     * 时间
     */
    private int mRemainingTime = 0;

    /**
     * 恒温温度
     */
    private int mConstantTemp = 0;

    /**
     * Returns the stored constant-temperature value, which stays 0 until setConstantTemp(int) is
     * called.
     */
    public int getConstantTemp() {
        return mConstantTemp;
    }

    /**
     * Takes an int, so it writes the temperature value; the boolean overload of the same name
     * further down writes the on/off flag instead. A literal call such as setConstantTemp(1)
     * resolves to this overload.
     */
    public void setConstantTemp(int constantTemp) {
        this.mConstantTemp = constantTemp;
    }

    public int getRealTemp() {
        return mRealTemp;
    }

    /**
     * Stores the value as given with no range check, so a negative or out-of-range reading is kept
     * as is.
     */
    public void setRealTemp(int realTemp) {
        this.mRealTemp = realTemp;
    }

    public int getRemainingTime() {
        return mRemainingTime;
    }

    /**
     * Any int is accepted, and this class does not fix the units.
     */
    public void setRemainingTime(int remainingTime) {
        this.mRemainingTime = remainingTime;
    }

    public int getSettingTemp() {
        return mSettingTemp;
    }

    /**
     * Overwrites the default of 25; nothing keeps it in step with getRealTemp().
     */
    public void setSettingTemp(int settingTemp) {
        this.mSettingTemp = settingTemp;
    }

    public boolean isBubble() {
        return mIsBubble;
    }

    public boolean isConstantTemp() {
        return mIsConstantTemp;
    }

    public boolean isDownPray() {
        return mIsDownPray;
    }

    public boolean isDrain() {
        return mIsDrain;
    }

    public boolean isFan() {
        return mIsFan;
    }

    public boolean isInfluent() {
        return mIsInfluent;
    }

    public boolean isLight() {
        return mIsLight;
    }

    public boolean isO3() {
        return mIsO3;
    }

    public boolean isPower() {
        return mIsPower;
    }

    public boolean isShower() {
        return mIsShower;
    }

    public boolean isSteam() {
        return mIsSteam;
    }

    public boolean isSurf() {
        return mIsSurf;
    }

    public boolean isUpDownPray() {
        return mIsUpDownPray;
    }

    public boolean isUpPray() {
        return mIsUpPray;
    }

    public void setBubble(boolean bubble) {
        this.mIsBubble = bubble;
    }

    /**
     * Boolean overload: it changes only the constant-temperature flag and leaves the value from
     * setConstantTemp(int) untouched, so switching the flag off keeps the last set temperature.
     */
    public void setConstantTemp(boolean constantTemp) {
        this.mIsConstantTemp = constantTemp;
    }

    public void setDownPray(boolean downPray) {
        this.mIsDownPray = downPray;
    }

    public void setDrain(boolean drain) {
        this.mIsDrain = drain;
    }

    public void setFan(boolean fan) {
        this.mIsFan = fan;
    }

    public void setInfluent(boolean influent) {
        this.mIsInfluent = influent;
    }

    public void setLight(boolean light) {
        this.mIsLight = light;
    }

    public void setO3(boolean o3) {
        this.mIsO3 = o3;
    }

    public void setPower(boolean power) {
        this.mIsPower = power;
    }

    public void setShower(boolean shower) {
        this.mIsShower = shower;
    }

    public void setSteam(boolean steam) {
        this.mIsSteam = steam;
    }

    public void setSurf(boolean surf) {
        this.mIsSurf = surf;
    }

    /**
     * Independent of setUpPray and setDownPray; turning this on neither sets nor clears them.
     */
    public void setUpDownPray(boolean upDownPray) {
        this.mIsUpDownPray = upDownPray;
    }

    public void setUpPray(boolean upPray) {
        this.mIsUpPray = upPray;
    }
}
