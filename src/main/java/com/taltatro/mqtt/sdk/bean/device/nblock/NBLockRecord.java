/*
 * Groups the paged log-list request and its reply. Publish asks for one page of records for a
 * lock. Recv reads the reply's loglist, where each entry has the same shape as a state report.
 */
package com.taltatro.mqtt.sdk.bean.device.nblock;

import com.taltatro.mqtt.sdk.bean.base.DataPublish;
import com.taltatro.mqtt.sdk.bean.base.DataRecv;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NBLockRecord {

  public static class Recv extends DataRecv {

    /**
     * Reuses NBLockState.Recv for each entry, so a field added there also becomes parseable here.
     */
    @SerializedName("loglist")
    private List<NBLockState.Recv> logList;

    public List<NBLockState.Recv> getLogList() {
      return logList;
    }

    public void setLogList(List<NBLockState.Recv> logList) {
      this.logList = logList;
    }
  }

  public static class Publish extends DataPublish {

    @SerializedName("device_code")
    private String deviceId;

    /**
     * Sent as page_num exactly as passed; no lower bound or starting index is checked here.
     */
    @SerializedName("page_num")
    private int pageIndex;

    public Publish(String userId, String hostId, String deviceId, int pageIndex) {
      this.deviceId = deviceId;
      this.pageIndex = pageIndex;
      setUserId(userId);
      setHostId(hostId);
      setConfig("");
      setOpCmd("01");
      setOpCode("get_log_list");
      setSubtype("");
      setType("");
    }

    public String getDeviceId() {
      return deviceId;
    }

    public int getPageIndex() {
      return pageIndex;
    }

    public void setDeviceId(String deviceId) {
      this.deviceId = deviceId;
    }

    public void setPageIndex(int pageIndex) {
      this.pageIndex = pageIndex;
    }
  }
}
