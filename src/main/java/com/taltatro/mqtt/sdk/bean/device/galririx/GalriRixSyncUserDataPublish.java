/*
 * Request payload with action "sync_user" that carries only the shared device fields, with nothing
 * added.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

public class GalriRixSyncUserDataPublish extends GalriRixDataPublish {


  public GalriRixSyncUserDataPublish(String userId, String hostId, String deviceId, String deviceType, String zoneId) {

    super(userId, hostId, deviceId, deviceType, zoneId, "sync_user");
  }
}
