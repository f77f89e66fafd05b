/*
 * Registers a client device against an account. The constructor sets only opcode reg_account_term
 * and opcmd w, and callers fill account_id and the device description fields through setters
 * before serialization. Because it extends DataPublish, Gson writes the inherited envelope keys
 * alongside these nine, leaving out any that are null under default settings.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;

import com.google.gson.annotations.SerializedName;

public class CloudPhoneInfoPublish extends DataPublish {

    @SerializedName("account_id")
    private String accountId;
    /**
     * manufacturer, manufacturerOs and manufacturerVersion are sent under keys beginning with
     * manufactor, exactly as the annotations write them.
     */
    @SerializedName("manufactor")
    private String manufacturer;
    @SerializedName("manufactor_os")
    private String manufacturerOs;
    @SerializedName("manufactor_version")
    private String manufacturerVersion;
    private String os;
    @SerializedName("os_version")
    private String osVersion;
    /**
     * The field other is written under the key ther, so readers of the JSON must look for that
     * key, not other.
     */
    @SerializedName("ther")
    private String other;
    @SerializedName("term_name")
    private String termName;
    @SerializedName("term_type")
    private String termType;

    public CloudPhoneInfoPublish() {
        setOpCode("reg_account_term");
        setOpCmd("w");
    }

    public String getAccountId() {
        return accountId;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getManufacturerOs() {
        return manufacturerOs;
    }

    public String getManufacturerVersion() {
        return manufacturerVersion;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getOther() {
        return other;
    }

    public String getTermName() {
        return termName;
    }

    public String getTermType() {
        return termType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setManufacturerOs(String manufacturerOs) {
        this.manufacturerOs = manufacturerOs;
    }

    public void setManufacturerVersion(String manufacturerVersion) {
        this.manufacturerVersion = manufacturerVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setTermName(String termName) {
        this.termName = termName;
    }

    public void setTermType(String termType) {

        this.termType = termType;
    }

    /**
     * Lists only the nine fields declared here, in a different order from their declarations, and
     * shows none of the inherited opcode, opcmd or other envelope values. A null field prints as
     * the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "CloudPhoneInfoPublish{" +
                "accountId='" + accountId + '\'' +
                ", termType='" + termType + '\'' +
                ", termName='" + termName + '\'' +
                ", os='" + os + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", manufacturer='" + manufacturer + '\'' +
                ", manufacturerOs='" + manufacturerOs + '\'' +
                ", manufacturerVersion='" + manufacturerVersion + '\'' +
                ", other='" + other + '\'' +
                '}';
    }
}
