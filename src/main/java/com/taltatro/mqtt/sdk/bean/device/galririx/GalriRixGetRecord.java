/*
 * Groups the "get_record" request and its reply: the request sends only the shared device fields,
 * and the reply parses like the sync reply.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

/**
 * 获取开锁记录
 */
public class GalriRixGetRecord {

  /**
   * Same fields as GalriRixSyncRecord.Recv, with nothing added.
   */
  public static class Recv extends GalriRixSyncRecord.Recv {

  }

  public static class Publish extends GalriRixDataPublish {

    public Publish(String userId, String hostId, String deviceId, String deviceType, String zoneId) {
      super(userId, hostId, deviceId, deviceType, zoneId, "get_record");
    }
  }
}
