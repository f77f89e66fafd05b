/*
 * Receives SD card callbacks for CameraSdCardActivity. Parameter reports for its camera are stored
 * in the activity's sdCard and shown through SdCardInfoUpdater on the UI thread. Set-parameter
 * results go to SettingResultHandler.
 */
package com.taltatro.camerasdk.ui;

import com.taltatro.camerasdk.BridgeService;

public class SdCardListener implements BridgeService.SdCardInterface {

   public final CameraSdCardActivity activity;

   public SdCardListener(CameraSdCardActivity activity) {
       this.activity = activity;
   }

   @Override
   public void callBackRecordSDCardParams(String did, int sdTotal, int sdFree, int recordSdStatus) {
       // Reports for other camera ids are ignored. The set-result callback below makes no such
       // check.
       if (!activity.cameraId.equals(did)) {
           return;
       }
       activity.sdCard.setSdTotal(sdTotal);
       activity.sdCard.setSdFree(sdFree);
       activity.sdCard.setRecordSdStatus(recordSdStatus);
       activity.runOnUiThread(new SdCardInfoUpdater(this));
   }

   @Override
   public void callBackSetSystemParamsResult(String did, int result) {
       activity.runOnUiThread(new SettingResultHandler(this, result));
   }

}
