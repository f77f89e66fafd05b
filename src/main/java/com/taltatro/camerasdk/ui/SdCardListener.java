package com.taltatro.camerasdk.ui;

import com.taltatro.camerasdk.BridgeService;

/**
 * Holds the SD card screen. It is released once that screen clears the listener.
 */
public class SdCardListener implements BridgeService.SdCardInterface {

   public final CameraSdCardActivity activity;

   public SdCardListener(CameraSdCardActivity activity) {
       this.activity = activity;
   }

}
