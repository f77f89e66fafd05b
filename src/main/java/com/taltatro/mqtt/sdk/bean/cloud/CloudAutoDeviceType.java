/*
 * Pairs a request with its reply for a device-type query. Publish is a standalone request object,
 * not derived from DataPublish; its constructor takes only a manufacturer code and fixes opcode
 * and opcmd. Recv is filled by Gson from the reply and nests three levels: the reply holds version
 * strings and a list of AutoDeviceType entries, and each entry may hold one Special block of extra
 * attributes. Nothing here validates or converts values, and apart from two int fields in Special
 * every value stays the raw string from the JSON.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * The outer class has no fields or methods of its own and only groups the nested request and reply
 * types.
 */
public class CloudAutoDeviceType {

    /**
     * Serialized on its own, so the JSON holds only manufacturer_code, opcode and opcmd, with none
     * of the host_id, user_id or type envelope that DataPublish subclasses send.
     */
    public static class Publish {

        @SerializedName("manufacturer_code")
        private String manufacturerCode;
        @SerializedName("opcode")
        private String opCode;
        @SerializedName("opcmd")
        private String opCmd;

        /**
         * opCode and opCmd are set here rather than at declaration; calling their setters
         * afterwards changes what is sent.
         */
        public Publish(String manufacturerCode) {
            this.manufacturerCode = manufacturerCode;
            opCode = "qry_device_type";
            opCmd = "01";
        }

        public String getManufacturerCode() {
            return manufacturerCode;
        }

        public String getOpCmd() {
            return opCmd;
        }

        public String getOpCode() {
            return opCode;
        }

        public void setManufacturerCode(String manufacturerCode) {
            this.manufacturerCode = manufacturerCode;
        }

        public void setOpCmd(String opCmd) {
            this.opCmd = opCmd;
        }

        public void setOpCode(String opCode) {
            this.opCode = opCode;
        }

    }

    /**
     * Has no retcode field, unlike DataRecv subclasses, so any status value in the reply is not
     * captured by this type.
     */
    public static class Recv {

        /**
         * Both version values are strings, so any comparison between versions must be done by the
         * caller on the text.
         */
        @SerializedName("android_support_version")
        private String androidSupportVersion;
        /**
         * The JSON key devlist fills a field named config, so getConfig and setConfig work on the
         * device list.
         */
        @SerializedName("devlist")
        private List<AutoDeviceType> config;
        @SerializedName("config_version")
        private String configVersion;

        public String getAndroidSupportVersion() {
            return androidSupportVersion;
        }

        /**
         * Returns the list Gson built, or null when the reply has no devlist key; an empty JSON
         * array yields an empty list.
         */
        public List<AutoDeviceType> getConfig() {
            return config;
        }

        public String getConfigVersion() {
            return configVersion;
        }

        public void setAndroidSupportVersion(String androidSupportVersion) {
            this.androidSupportVersion = androidSupportVersion;
        }

        /**
         * Stores the given reference, so later changes to the caller's list are visible through
         * getConfig.
         */
        public void setConfig(List<AutoDeviceType> config) {
            this.config = config;
        }

        public void setConfigVersion(String configVersion) {
            this.configVersion = configVersion;
        }

        /**
         * One device-type entry; each field is bound to its snake_case key, and a key missing from
         * the JSON leaves its field null.
         */
        public static class AutoDeviceType {

            @SerializedName("add_device_subtype")
            private String addDeviceSubtype;
            @SerializedName("add_device_type")
            private String addDeviceType;
            @SerializedName("app_device_subtype")
            private String appDeviceSubtype;
            @SerializedName("app_device_type")
            private String appDeviceType;
            /**
             * Keys are matched exactly as written in the annotations, create_aotumation_action and
             * create_aotumation_trigger, which differ from the Java names, so searching for the
             * key text must use the annotation.
             */
            @SerializedName("create_aotumation_action")
            private String createAutoAction;
            @SerializedName("create_aotumation_trigger")
            private String createAutoTrigger;
            @SerializedName("create_scene")
            private String createScene;
            @SerializedName("device_img_code")
            private String deviceImgCode;
            @SerializedName("device_name")
            private String deviceName;
            @SerializedName("device_subtype")
            private String deviceSubtype;
            @SerializedName("device_type")
            private String deviceType;
            @SerializedName("mode_subtype")
            private String modeSubtype;
            @SerializedName("mode_type")
            private String modeType;
            @SerializedName("modify_img_code")
            private String modifyImgCode;
            /**
             * Unannotated, so it binds to a JSON object under the key special; if that key is
             * absent getSpecial returns null, and callers must check for null before reading its
             * fields.
             */
            private Special special;

            public String getAddDeviceSubtype() {
                return addDeviceSubtype;
            }

            public String getAddDeviceType() {
                return addDeviceType;
            }

            public String getAppDeviceSubtype() {
                return appDeviceSubtype;
            }

            public String getAppDeviceType() {
                return appDeviceType;
            }

            public String getCreateAutoAction() {
                return createAutoAction;
            }

            public String getCreateAutoTrigger() {
                return createAutoTrigger;
            }

            public String getCreateScene() {
                return createScene;
            }

            public String getDeviceImgCode() {
                return deviceImgCode;
            }

            public String getDeviceName() {
                return deviceName;
            }

            public String getDeviceSubtype() {
                return deviceSubtype;
            }

            public String getDeviceType() {
                return deviceType;
            }

            public String getModeSubtype() {
                return modeSubtype;
            }

            public String getModeType() {
                return modeType;
            }

            public String getModifyImgCode() {
                return modifyImgCode;
            }

            public Special getSpecial() {
                return special;
            }

            public void setAddDeviceSubtype(String addDeviceSubtype) {
                this.addDeviceSubtype = addDeviceSubtype;
            }

            public void setAddDeviceType(String addDeviceType) {
                this.addDeviceType = addDeviceType;
            }

            public void setAppDeviceSubtype(String appDeviceSubtype) {
                this.appDeviceSubtype = appDeviceSubtype;
            }

            public void setAppDeviceType(String appDeviceType) {
                this.appDeviceType = appDeviceType;
            }

            public void setCreateAutoAction(String createAutoAction) {
                this.createAutoAction = createAutoAction;
            }

            public void setCreateAutoTrigger(String createAutoTrigger) {
                this.createAutoTrigger = createAutoTrigger;
            }

            public void setCreateScene(String createScene) {
                this.createScene = createScene;
            }

            public void setDeviceImgCode(String deviceImgCode) {
                this.deviceImgCode = deviceImgCode;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }

            public void setDeviceSubtype(String deviceSubtype) {
                this.deviceSubtype = deviceSubtype;
            }

            public void setDeviceType(String deviceType) {
                this.deviceType = deviceType;
            }

            public void setModeSubtype(String modeSubtype) {
                this.modeSubtype = modeSubtype;
            }

            public void setModeType(String modeType) {
                this.modeType = modeType;
            }

            public void setModifyImgCode(String modifyImgCode) {
                this.modifyImgCode = modifyImgCode;
            }

            public void setSpecial(Special special) {
                this.special = special;
            }

            /**
             * Extra per-device attributes nested under special. Unlike the enclosing entry, many
             * fields here have no annotation and bind by their Java names, for example color, hum,
             * lumen, tem and enableBind, so renaming any of them changes the expected key.
             */
            public static class Special {

                @SerializedName("atom_switch")
                private String atomSwitch;
                private String color;
                @SerializedName("color_type")
                private String colorType;
                @SerializedName("edit_switch_name")
                private String editSwitchName;
                /**
                 * electricity is a string while electricityCalType below is an int, so Gson reads
                 * the two with different type adapters.
                 */
                private String electricity;
                /**
                 * Primitive int fields default to 0 when the key is absent, so a missing value
                 * cannot be told apart from a sent 0.
                 */
                private int electricityCalType;
                private int emergencyAlert;
                /**
                 * enableBind is expected in camelCase in the JSON too, since no annotation maps it
                 * to a snake_case key.
                 */
                private String enableBind;
                private String hum;
                private String light;
                @SerializedName("light_off_time")
                private String lightOffTime;
                @SerializedName("light_on_time")
                private String lightOnTime;
                private String lumen;
                /**
                 * Besides mutual_ctl, the annotated snake_case keys in this block are atom_switch,
                 * color_type, edit_switch_name, light_off_time, light_on_time, pre_dis and
                 * switch_count.
                 */
                @SerializedName("mutual_ctl")
                private String mutualCtl;
                private String power;
                @SerializedName("pre_dis")
                private String preDis;
                private String progress;
                @SerializedName("switch_count")
                private String switchCount;
                private String tem;

                public String getAtomSwitch() {
                    return atomSwitch;
                }

                public String getColor() {
                    return color;
                }

                public String getColorType() {
                    return colorType;
                }

                public String getEditSwitchName() {
                    return editSwitchName;
                }

                public String getElectricity() {
                    return electricity;
                }

                /**
                 * Returns 0 rather than null when the reply omitted the key, unlike the String
                 * getters.
                 */
                public int getElectricityCalType() {
                    return electricityCalType;
                }

                public int getEmergencyAlert() {
                    return emergencyAlert;
                }

                public String getEnableBind() {
                    return enableBind;
                }

                public String getHum() {
                    return hum;
                }

                public String getLight() {
                    return light;
                }

                public String getLightOffTime() {
                    return lightOffTime;
                }

                public String getLightOnTime() {
                    return lightOnTime;
                }

                public String getLumen() {
                    return lumen;
                }

                public String getMutualCtl() {
                    return mutualCtl;
                }

                public String getPower() {
                    return power;
                }

                public String getPreDis() {
                    return preDis;
                }

                public String getProgress() {
                    return progress;
                }

                public String getSwitchCount() {
                    return switchCount;
                }

                public String getTem() {
                    return tem;
                }

                public void setAtomSwitch(String atomSwitch) {
                    this.atomSwitch = atomSwitch;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setColorType(String colorType) {
                    this.colorType = colorType;
                }

                public void setEditSwitchName(String editSwitchName) {
                    this.editSwitchName = editSwitchName;
                }

                public void setElectricity(String electricity) {
                    this.electricity = electricity;
                }

                /**
                 * The int setters take primitives, so they cannot restore the absent state; only
                 * the String fields can be set back to null.
                 */
                public void setElectricityCalType(int electricityCalType) {
                    this.electricityCalType = electricityCalType;
                }

                public void setEmergencyAlert(int emergencyAlert) {
                    this.emergencyAlert = emergencyAlert;
                }

                public void setEnableBind(String enableBind) {
                    this.enableBind = enableBind;
                }

                public void setHum(String hum) {
                    this.hum = hum;
                }

                public void setLight(String light) {
                    this.light = light;
                }

                public void setLightOffTime(String lightOffTime) {
                    this.lightOffTime = lightOffTime;
                }

                public void setLightOnTime(String lightOnTime) {
                    this.lightOnTime = lightOnTime;
                }

                public void setLumen(String lumen) {
                    this.lumen = lumen;
                }

                public void setMutualCtl(String mutualCtl) {
                    this.mutualCtl = mutualCtl;
                }

                public void setPower(String power) {
                    this.power = power;
                }

                public void setPreDis(String preDis) {
                    this.preDis = preDis;
                }

                public void setProgress(String progress) {
                    this.progress = progress;
                }

                public void setSwitchCount(String switchCount) {
                    this.switchCount = switchCount;
                }

                /**
                 * Like the other setters here, it only assigns the field and does no parsing of
                 * the value.
                 */
                public void setTem(String tem) {
                    this.tem = tem;
                }

            }

        }

    }

}
