/*
 * Lets the user view and change a camera's motion alarm and the mail account that alarm reports go
 * to. initView registers an alarm callback and a mail callback with BridgeService, then asks the
 * camera for two parameter groups. The replies fill alarmSetting, the alarm switch, the
 * sensitivity label and its tag, the mail fields and the receiver list. A click on either switch
 * sends the whole alarm parameter set back through NativeCaller, and turning the alarm on also
 * resends the mail settings. onDestroy unregisters both callbacks.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.AlarmSetting;
import com.taltatro.camerasdk.util.CameraDensityUtils;

import java.util.ArrayList;

import app.camera2.CameraConfirmDeleteListener;
import app.camera2.CameraInputDialogListener;
import app.camera2.PopupMenuItemListener;
import dialogs.DialogConfirmListener;
import taltatro.blewifi.devicelambdas.FormatConfirmListener;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import vstc2.nativecaller.NativeCaller;

/**
 * A single onClick handles every view registered in initView and dispatches on the view id.
 */
public class CameraAlarmSettingsActivity extends CameraBaseActivity implements View.OnClickListener {
    public static final int NONE = 0;
    /**
     * Camera id and password come from the launching intent; cameraId filters every bridge
     * callback by comparing it with the reported id.
     */
    public String     cameraId;
    public String     cameraPwd;
    /**
     * Last alarm values reported by the camera. saveAlarmSettings copies its input, IO, preset,
     * snapshot and record values back unchanged, so a save changes only the armed state, the
     * sensitivity and the mail photo flag.
     */
    public final AlarmSetting alarmSetting     = new AlarmSetting();
    /**
     * Shows the sensitivity label; its tag holds the numeric level that onClick casts to int and
     * sends, so the tag must always hold an Integer.
     */
    public TextView     sensitivityValue;
    public LinearLayout mailReceiverLayout;
    public TextView     mailServiceValue;
    public Switch       alarmSwitch;
    public Switch       mailPhotoSwitch;

    /**
     * Mail account as reported by the camera or set locally; onMailSetting never fills
     * mailPassword, so it stays null until something else assigns it.
     */
    public String mailServer;
    public int    mailPort;
    public String mailUser;
    public String mailPassword;
    public String mailSender;
    /**
     * At most four receiver addresses. onMailSetting rebuilds the list from the four reported
     * slots, and the add dialog is refused once four are present.
     */
    public final ArrayList<String> mailReceivers = new ArrayList<>();

    /**
     * Appends a 32dp-high row showing the address to mailReceiverLayout. Tapping the row opens a
     * delete confirmation, and CameraConfirmDeleteListener receives both the row view and the
     * address.
     */
    public final void addMailReceiverView(String mailReceiver) {
        TextView tv = new TextView(this);
        tv.setText(mailReceiver);
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is read from the tapped row's text when the row is clicked.
                final String recv = ((TextView) v).getText().toString();
                AlertDialog.Builder builder = new MaterialAlertDialogBuilder(CameraAlarmSettingsActivity.this);
                builder.setTitle("注意");
                builder.setMessage(String.format("是否删除 %s", recv));
                builder.setPositiveButton("确定", new CameraConfirmDeleteListener(CameraAlarmSettingsActivity.this, v, recv));
                builder.setNegativeButton("取消", null);
                builder.show();
            }
        });
        mailReceiverLayout.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, CameraDensityUtils.dp2px(32)));
    }

    /**
     * Of all the reported values, only motion arm, sensitivity, input arm, msg, cloud storage, IO
     * linkage, IO output level and mail are kept; the 32 schedule values are ignored here.
     */
    public final BridgeService.AlarmParamsCallBack alarmParamsCallback = new BridgeService.AlarmParamsCallBack() {
        @Override
        public void onAlarmParams(final String did, 
                                  int motionArmed, 
                                  int schedule_enable, 
                                  final int motionSensitivity, 
                                  final int input_armed, 
                                  int iolinkage, 
                                  int ioout_level, 
                                  int mail, 
                                  final int msg, 
                                  final int bCloudStorage, 
                                  final int bLocalStorage, 
                                  int recordLevel, 
                                  int ftpEnable, 
                                  int mailInterval, 
                                  int p2pEnable, 
                                  int schedule0, 
                                  int schedule1, 
                                  int schedule2, 
                                  int schedule3, 
                                  int schedule4, 
                                  int schedule5, 
                                  int schedule6, 
                                  int schedule7, 
                                  int schedule8, 
                                  int schedule9, 
                                  int schedule10, 
                                  int schedule11, 
                                  int schedule12, 
                                  int schedule13, 
                                  int schedule14, 
                                  int schedule15, 
                                  int schedule16, 
                                  int schedule17, 
                                  int schedule18, 
                                  int schedule19, 
                                  int schedule20, 
                                  int schedule21, 
                                  int schedule22, 
                                  int schedule23, 
                                  int schedule24, 
                                  int schedule25, 
                                  int schedule26, 
                                  int schedule27, 
                                  int schedule28, 
                                  int schedule29, 
                                  int schedule30, 
                                  int schedule31) {
            // Replies for other cameras are ignored.
            if (cameraId.equals(did)) {
                // The view updates and the first five setters run on the UI thread, while the
                // three setters after this block run at once on the callback's thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        alarmSetting.setInput(input_armed);
                        alarmSetting.setIsArmed(motionArmed);
                        alarmSetting.setSnapshot(msg);
                        alarmSetting.setRecord(bCloudStorage);
                        alarmSetting.setSensitivity(motionSensitivity);
                        alarmSwitch.setChecked(motionArmed != 0);
                        // Only 0, 5 and 9 map to the high, medium and low labels, the same ids the
                        // sensitivity menu uses. A reported 3, for example, shows unknown and
                        // leaves the tag at its previous value, which is then what the next save
                        // sends.
                        switch (motionSensitivity) {
                            case 0:
                                sensitivityValue.setText("高");
                                sensitivityValue.setTag(0);
                                break;
                            case 5:
                                sensitivityValue.setText("中");
                                sensitivityValue.setTag(5);
                                break;
                            case 9:
                                sensitivityValue.setText("低");
                                sensitivityValue.setTag(9);
                                break;

                            default:
                                sensitivityValue.setText("未知");
                                break;
                        }
                    }
                });
                alarmSetting.setIoLinkage(iolinkage);
                alarmSetting.setIoOutputLevel(ioout_level);
                alarmSetting.setPresetsit(mail);
            }

        }
    };

    /**
     * Receives the camera's mail settings and the result of a set request.
     */
    public final BridgeService.MailCallback mailCallback = new BridgeService.MailCallback() {
        @Override
        public void onMailSetting(final String id, final String smtpServer, final int smtpPort, String username, String sender, int encry_type, String receiver, String reserver, String reserver1, String reserver2) {
            if (cameraId.equals(id)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Server and port are assigned on the UI thread together with the label
                        // update that reads the server.
                        mailServer = smtpServer;
                        mailPort = smtpPort;
                        updateMailServiceLabel(smtpServer);
                    }
                });
                mailUser = username;
                mailSender = sender;
                // The list is rebuilt from the reported slots with empty ones skipped; for
                // example, slots a, empty, b, empty give the list [a, b].
                mailReceivers.clear();
                for (String address : new String[]{receiver, reserver, reserver1, reserver2}) {
                    if (!TextUtils.isEmpty(address)) {
                        mailReceivers.add(address);
                    }
                }
                // The reloader is posted only after the list has been rebuilt, so it runs against
                // the new receivers.
                runOnUiThread(new AlarmItemsReloader(new MailCallback(CameraAlarmSettingsActivity.this)));
            }
        }

        @Override
        public void callBackSetSystemParamsResult(String did, int result) {
            // Only a result of 1 for this camera reaches the success notifier; any other result is
            // dropped without a message.
            if (cameraId.equals(did) && result == 1) {
                runOnUiThread(new SettingSuccessNotifier(new MailCallback(CameraAlarmSettingsActivity.this)));
            }
        }
    };

    /**
     * Sends the full alarm parameter set. The armed flag and sensitivity come from the arguments,
     * mailPhotoChecked goes in as 1 or 0, the kept values come from alarmSetting, and the long run
     * of -1 and 0 constants is always passed as is.
     */
    public final void saveAlarmSettings(boolean isChecked, int sensitivity, boolean mailPhotoChecked) {
        int isArmed = isChecked ? 1 : 0;
        NativeCaller.PPPPAlarmSetting(cameraId, 0, isArmed, sensitivity, alarmSetting.getInput(), alarmSetting.getIoInputLevel(), alarmSetting.getIoLinkage(),
                alarmSetting.getIoOutputLevel(), alarmSetting.getPresetsit(), 1, alarmSetting.getSnapshot(), alarmSetting.getRecord(), mailPhotoChecked ? 1 : 0, 1, -1, -1, -1,
                -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, -1);
        // Turning the alarm on also pushes the mail settings; turning it off leaves the camera's
        // mail settings untouched.
        if (isChecked) {
            sendMailSettings();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.camera_alarm_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        // The extras are read before the callbacks are registered, because both callbacks compare
        // against cameraId.
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        cameraPwd = intent.getStringExtra("cameraPwd");

        alarmSwitch = findViewById(R.id.camera_alarm_fun_switch);
        sensitivityValue = findViewById(R.id.camera_alarm_fun_sensitivity_value_tv);
        // The tag starts at 0, so a switch click before any reply still finds an Integer to cast
        // and sends level 0.
        sensitivityValue.setTag(0);
        mailReceiverLayout = findViewById(R.id.camera_alarm_fun_mail_receiver_layout);
        mailServiceValue = findViewById(R.id.camera_alarm_fun_mail_service_value_tv);
        mailPhotoSwitch = findViewById(R.id.camera_alarm_fun_mail_photo_switch);
        // Both switches share this activity as listener, so any click saves all three values
        // together.
        alarmSwitch.setOnClickListener(this);
        mailPhotoSwitch.setOnClickListener(this);
        findViewById(R.id.camera_alarm_fun_title_tv).setOnClickListener(this);
        findViewById(R.id.camera_alarm_fun_sensitivity_title_tv).setOnClickListener(this);
        findViewById(R.id.camera_alarm_fun_plan_title_tv).setOnClickListener(this);
        findViewById(R.id.camera_alarm_fun_mail_receiver_title_tv).setOnClickListener(this);
        findViewById(R.id.camera_alarm_fun_mail_service_title).setOnClickListener(this);
        // The callbacks are registered before the requests are sent, so an early reply already has
        // a receiver.
        BridgeService.setCallBack_AlarmParamsInterface(alarmParamsCallback);
        BridgeService.setMailInterface(mailCallback);
        NativeCaller.PPPPGetSystemParams(cameraId, 4);
        NativeCaller.PPPPGetSystemParams(cameraId, 32);
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_alarm_setting;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // A Switch toggles itself before its click listener runs, so isChecked already gives the
        // new state here.
        if (viewId == alarmSwitch.getId() || viewId == mailPhotoSwitch.getId()) {
            saveAlarmSettings(alarmSwitch.isChecked(), (int) sensitivityValue.getTag(), mailPhotoSwitch.isChecked());
        } else if (viewId == R.id.camera_alarm_fun_sensitivity_title_tv) {
            PopupMenu menu = new PopupMenu(CameraAlarmSettingsActivity.this, v);
            Menu src = menu.getMenu();
            // Each menu item's id is the sensitivity level itself, matching the tags set from
            // camera replies.
            src.add(0, 0, 0, "高");
            src.add(0, 5, 0, "中");
            src.add(0, 9, 0, "低");
            menu.setOnMenuItemClickListener(new PopupMenuItemListener(CameraAlarmSettingsActivity.this, menu));
            menu.show();
        } else if (viewId == R.id.camera_alarm_fun_mail_receiver_title_tv) {
            // The limit of four matches the four receiver slots that sendMailSettings fills.
            if (mailReceivers.size() >= 4) {
                showToast("最多设置四个邮箱，点击下方邮箱可进行删除");
                return;
            }
            View contentView = findContentView();
            // The layout is inflated with the content view as parent only for its layout params,
            // and it is not attached to it; the dialog then holds it.
            View emailInput = LayoutInflater.from(this).inflate(R.layout.dialog_input_layout, (ViewGroup) contentView, false);
            EditText editText = emailInput.findViewById(R.id.edit_text);
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(CameraAlarmSettingsActivity.this);
            builder.setTitle("注意");
            builder.setMessage("添加接收者邮箱地址");
            builder.setView(emailInput);
            builder.setPositiveButton("添加", new CameraInputDialogListener(CameraAlarmSettingsActivity.this, editText, 1));
            builder.show();
        } else if (viewId == R.id.camera_alarm_fun_mail_service_title) {
            AlertDialog.Builder builder = new MaterialAlertDialogBuilder(CameraAlarmSettingsActivity.this);
            builder.setTitle("注意");
            // updateMailServiceLabel refreshes the label and also says whether the current server
            // is the built-in one, which picks the dialog text.
            boolean isDefault = updateMailServiceLabel(mailServer);
            String msg = isDefault ? "当前使用 APP 提供的默认邮箱服务" : "当前用户自定义的邮箱服务";
            builder.setMessage(msg);
            builder.setPositiveButton("使用默认邮箱服务", new DialogConfirmListener(CameraAlarmSettingsActivity.this, 2));
            builder.setNegativeButton("自定义邮箱服务", new FormatConfirmListener(CameraAlarmSettingsActivity.this, 1));
            builder.setNeutralButton("取消", null);
            builder.show();
        } else if (viewId == R.id.camera_alarm_fun_plan_title_tv) {
            // Opens the schedule screen for the same camera and passes on its id and password.
            String cameraId = this.cameraId;
            String cameraPwd = this.cameraPwd;
            Intent intent = new Intent(CameraAlarmSettingsActivity.this, CameraAlarmPlanSettingsActivity.class);
            intent.putExtra("cameraId", cameraId);
            intent.putExtra("cameraPwd", cameraPwd);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters both bridge callbacks registered in initView.
        BridgeService.setCallBack_AlarmParamsInterfaceToNull();
        BridgeService.setMailInterface(null);
    }

    /**
     * True only for an exact match with the built-in server address; null or any other server
     * shows the custom label.
     */
    public final boolean updateMailServiceLabel(String mailServer) {
        boolean isDefault = TextUtils.equals(mailServer, "smtp.exmail.qq.com");
        mailServiceValue.setText(isDefault ? "默认" : "自定义");
        return isDefault;
    }

    /**
     * Runs when the alarm is turned on. It may replace all five mail fields with the built-in
     * account before sending, and it ends by refreshing the label from the server that was sent.
     */
    public final void sendMailSettings() {
        // fall back to the built-in mail account when no server is configured, or when the
        // built-in server is set and its password is not known
        if (TextUtils.isEmpty(mailServer)
                || (mailPassword == null && TextUtils.equals(mailServer, "smtp.exmail.qq.com"))) {
            mailServer = "smtp.exmail.qq.com";
            mailPort = 465;
            mailUser = "sender@mail.example";
            mailPassword = "YOUR_MAIL_PASSWORD";
            mailSender = "sender@mail.example";
        }
        // The camera does not report the password, so a custom server is resent only once one is known.
        if (mailPassword == null) {
            return;
        }
        int size = mailReceivers.size();
        // Empty strings mark free slots, and any slot still empty is sent as an empty string.
        String r1 = "";
        String r2 = "";
        String r3 = "";
        String r4 = "";
        // fill the four receiver slots in order
        for (int i = 0; i < size; i++) {
            // Each address goes to the first empty slot; for example, [a, b] gives r1=a, r2=b and
            // leaves r3 and r4 empty, while any address past the fourth is dropped.
            if (TextUtils.isEmpty(r1)) {
                r1 = mailReceivers.get(i);
            } else if (TextUtils.isEmpty(r2)) {
                r2 = mailReceivers.get(i);
            } else if (TextUtils.isEmpty(r3)) {
                r3 = mailReceivers.get(i);
            } else if (TextUtils.isEmpty(r4)) {
                r4 = mailReceivers.get(i);
            }
        }
        NativeCaller.PPPPMailSetting(cameraId, mailServer, mailPort, mailUser, mailPassword, 2, mailSender, r1, r2, r3, r4);
        updateMailServiceLabel(mailServer);
    }

    /**
     * The activity a mail report or mail setting result is shown on.
     */
    public static class MailCallback {
        public final CameraAlarmSettingsActivity activity;

        public MailCallback(CameraAlarmSettingsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The activity an alarm report refreshes.
     */
    public static class AlarmRefreshCallback {
        public final CameraAlarmSettingsActivity activity;

        public AlarmRefreshCallback(CameraAlarmSettingsActivity activity) {
            this.activity = activity;
        }
    }
}
