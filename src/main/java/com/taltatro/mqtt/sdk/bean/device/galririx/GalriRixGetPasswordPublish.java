/*
 * Request payload with action "get_user" that carries only the shared device fields, with nothing
 * added.
 */
package com.taltatro.mqtt.sdk.bean.device.galririx;

public class GalriRixGetPasswordPublish extends GalriRixDataPublish {

  public GalriRixGetPasswordPublish(String userId, String hostId, String deviceId, String deviceType,
      String zoneId) {

    super(userId, hostId, deviceId, deviceType, zoneId, "get_user");
  }
}
