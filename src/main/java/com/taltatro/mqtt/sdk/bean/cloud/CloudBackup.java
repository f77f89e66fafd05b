/*
 * Groups the request and reply types for saving, listing, loading and deleting backups. The four
 * Publish classes extend DataPublish and set only opcode and opcmd: each uses opcmd "01", with
 * opcodes back_save, back_list, back_load and back_del. Their user, host, config, subtype and type
 * fields stay null unless set. The Recv classes extend DataRecv and add each reply's payload.
 */
package com.taltatro.mqtt.sdk.bean.cloud;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CloudBackup {

    /**
     * Requests the backup list for one account, filtered by back_type.
     */
    public static class CheckPublish extends DataPublish {

        @SerializedName("account_id")
        private String accountId;
        @SerializedName("back_type")
        private String backupType;

        /**
         * Only the two payload fields and the opcode pair are set; under Gson's default settings
         * the unset envelope fields are left out of the JSON.
         */
        public CheckPublish(String accountId, String backupType) {
            this.accountId = accountId;
            this.backupType = backupType;
            setOpCode("back_list");
            setOpCmd("01");
        }

        public String getAccountId() {
            return accountId;
        }

        public String getBackupType() {
            return backupType;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBackupType(String backupType) {
            this.backupType = backupType;
        }

    }

    public static class CheckRecv extends DataRecv {

        /**
         * The list is read only from the key exactly as written in the annotation, bakc_list; a
         * reply using any other key leaves this field null.
         */
        @SerializedName("bakc_list")
        private List<BackupItem> backupList;

        public List<BackupItem> getBackupList() {
            return backupList;
        }

        public void setBackupList(List<BackupItem> backupList) {
            this.backupList = backupList;
        }

        /**
         * One listed backup. Its back_id uses the same key that DeletePublish and DownloadPublish
         * send. back_datetime stays a string, so ordering or age checks need the caller to parse
         * it.
         */
        public static class BackupItem {

            @SerializedName("back_datetime")
            private String backupDateTime;
            @SerializedName("back_filename")
            private String backupFileName;
            @SerializedName("back_id")
            private String backupId;
            @SerializedName("back_type")
            private String backupType;

            public String getBackupDateTime() {
                return backupDateTime;
            }

            public String getBackupFileName() {
                return backupFileName;
            }

            public String getBackupId() {
                return backupId;
            }

            public String getBackupType() {
                return backupType;
            }

            public void setBackupDateTime(String backupDateTime) {
                this.backupDateTime = backupDateTime;
            }

            public void setBackupFileName(String backupFileName) {
                this.backupFileName = backupFileName;
            }

            public void setBackupId(String backupId) {
                this.backupId = backupId;
            }

            public void setBackupType(String backupType) {
                this.backupType = backupType;
            }

        }

    }

    /**
     * Carries the same single back_id field as DownloadPublish and differs only in opcode,
     * back_del against back_load.
     */
    public static class DeletePublish extends DataPublish {

        @SerializedName("back_id")
        private String backupId;

        public DeletePublish(String backupId) {
            this.backupId = backupId;
            setOpCode("back_del");
            setOpCmd("01");
        }

        public String getBackupId() {
            return backupId;
        }

        public void setBackupId(String backupId) {
            this.backupId = backupId;
        }

    }

    public static class DownloadPublish extends DataPublish {

        @SerializedName("back_id")
        private String backupId;

        public DownloadPublish(String backupId) {
            this.backupId = backupId;
            setOpCode("back_load");
            setOpCmd("01");
        }

        public String getBackupId() {
            return backupId;
        }

        public void setBackupId(String backupId) {
            this.backupId = backupId;
        }

    }

    /**
     * Reply to a download; content holds the data as one string, and back_type uses the same key
     * as the upload and list types.
     */
    public static class DownloadRecv extends DataRecv {

        @SerializedName("back_type")
        private String backupType;
        private String content;

        public String getBackupType() {
            return backupType;
        }

        public String getContent() {
            return content;
        }

        public void setBackupType(String backupType) {
            this.backupType = backupType;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Stores a backup; account_id, back_type and back_filename use the same keys as CheckPublish
     * and BackupItem.
     */
    public static class UploadPublish extends DataPublish {

        @SerializedName("account_id")
        private String accountId;
        @SerializedName("back_type")
        private String backupType;
        @SerializedName("back_filename")
        private String backupFileName;
        private String content;

        /**
         * All four values are stored unchanged, and content is sent as one JSON string, so the
         * caller must first encode any structured data to text.
         */
        public UploadPublish(String accountId, String backupType, String backupFileName, String content) {
            this.accountId = accountId;
            this.backupType = backupType;
            this.backupFileName = backupFileName;
            this.content = content;
            setOpCode("back_save");
            setOpCmd("01");
        }

        public String getAccountId() {
            return accountId;
        }

        public String getBackupFileName() {
            return backupFileName;
        }

        public String getBackupType() {
            return backupType;
        }

        public String getContent() {
            return content;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public void setBackupFileName(String backupFileName) {
            this.backupFileName = backupFileName;
        }

        public void setBackupType(String backupType) {
            this.backupType = backupType;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }

    /**
     * Reply to an upload; it carries the back_id key, the same one that DeletePublish and
     * DownloadPublish send.
     */
    public static class UploadRecv extends DataRecv {

        @SerializedName("back_id")
        private String backupId;

        public String getBackupId() {
            return backupId;
        }

        public void setBackupId(String backupId) {
            this.backupId = backupId;
        }

    }

}
