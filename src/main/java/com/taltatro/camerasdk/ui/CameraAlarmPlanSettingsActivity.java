/*
 * Lets the user view, add, edit and delete up to 21 motion-detection alarm plans for one camera.
 * Plans are requested through NativeCaller in requestPlans. The reply arrives in
 * pushTimingCallback, which refills the shared planIds list and the adapter on the main thread. A
 * timing panel is inflated once, stacked on top of container, and edits one plan at a time; its
 * save and remove buttons carry the edited AlarmPlan as their tag, or null when adding. Save or
 * remove rewrites planIds, pads it with -1 and sends all 21 slots in savePlans, then re-requests
 * the list after one second so the screen shows what the camera now holds.
 */
package com.taltatro.camerasdk.ui;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.AlarmPlan;

import camera.list.AlarmPlanAdapter;
import executor.AppExecutors;
import app.ui.settings.MultiTargetListener;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeSet;

import vstc2.nativecaller.NativeCaller;

/**
 * 摄像头 <设置 — 报警计划>
 */
public class CameraAlarmPlanSettingsActivity extends CameraBaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Used as the group, item id and order of the add menu item, and as the id removed while the
     * panel is on top.
     */
    public static final int ZERO = 0;

    // 父布局
    public ConstraintLayout container;
    // ToolBar & 摄像头 ID
    public Toolbar toolbar;
    public String cameraId;

    /**
     * Camera password taken from the launching intent and appended as loginpas to every command
     * string.
     */
    public String cameraPwd;
    // 计划列表
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView planList;
    public AlarmPlanAdapter adapter;   // 计划列表适配器
    // 时间设置栏
    public ConstraintLayout timingPanel;
    // 时 & 分 选择
    public TextView startTimeView;
    public TextView endTimeView;
    // 时间设置：星期选择器
    public CheckBox weekBox1;
    public CheckBox weekBox2;
    public CheckBox weekBox3;
    public CheckBox weekBox4;
    public CheckBox weekBox5;
    public CheckBox weekBox6;
    public CheckBox weekBox7;
    // 保存 & 删除
    public Button saveButton;
    public Button removeButton;
    // 选中的颜色
    public int checkedColor;

    /**
     * Plan codes in adapter order. After a refresh it holds only real plans (no -1), so an
     * AlarmPlan's code can be found here to edit or remove it. Before sending, it is padded with
     * -1 to fill the unused slots.
     */
    public final List<Integer> planIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_alarm_plan_setting;
    }

    /**
     * Returns true only when the timing panel is the topmost child of container and has just been
     * removed. onBackPressed relies on this to close the panel before leaving the activity.
     */
    public final boolean hideTimingPanel() {
        // 最上层是时间设置面板时，移除面板
        if (container.getChildAt(container.getChildCount() - 1) == timingPanel) {
            container.removeView(timingPanel);
            // 刷新 ActionBar
            supportInvalidateOptionsMenu();
            // 重置 toolbar 标题
            toolbar.setTitle("移动侦测报警计划");
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open timing panel; the activity finishes only when no panel is on
        // top.
        if (!hideTimingPanel()) {
            super.onBackPressed();
        }
    }

    public final void requestPlans() {
        // Asks the camera for its plans; the answer arrives asynchronously in pushTimingCallback,
        // matched by cameraId.
        NativeCaller.TransferMessage(cameraId, "trans_cmd_string.cgi?cmd=2017&command=11&mark=147258369&type=2&loginuse=admin&loginpas=" + cameraPwd, 1);
    }

    // 提交计划
    public final void savePlans() {
        // Precondition: planIds must hold at least 21 entries, because indices 0 to 20 are read,
        // one per motion_push_plan slot; onClick pads with -1 before calling. The progress dialog
        // is dismissed only when pushTimingCallback receives the next reply.
        showProgressDialog("稍等");
        final StringBuilder builder = new StringBuilder("trans_cmd_string.cgi?cmd=2017&command=2&mark=147258369&motion_push_plan1=");
        builder.append(planIds.get(0)).append("&motion_push_plan2=");
        builder.append(planIds.get(1)).append("&motion_push_plan3=");
        builder.append(planIds.get(2)).append("&motion_push_plan4=");
        builder.append(planIds.get(3)).append("&motion_push_plan5=");
        builder.append(planIds.get(4)).append("&motion_push_plan6=");
        builder.append(planIds.get(5)).append("&motion_push_plan7=");
        builder.append(planIds.get(6)).append("&motion_push_plan8=");
        builder.append(planIds.get(7)).append("&motion_push_plan9=");
        builder.append(planIds.get(8)).append("&motion_push_plan10=");
        builder.append(planIds.get(9)).append("&motion_push_plan11=");
        builder.append(planIds.get(10)).append("&motion_push_plan12=");
        builder.append(planIds.get(11)).append("&motion_push_plan13=");
        builder.append(planIds.get(12)).append("&motion_push_plan14=");
        builder.append(planIds.get(13)).append("&motion_push_plan15=");
        builder.append(planIds.get(14)).append("&motion_push_plan16=");
        builder.append(planIds.get(15)).append("&motion_push_plan17=");
        builder.append(planIds.get(16)).append("&motion_push_plan18=");
        builder.append(planIds.get(17)).append("&motion_push_plan19=");
        builder.append(planIds.get(18)).append("&motion_push_plan20=");
        builder.append(planIds.get(19)).append("&motion_push_plan21=");
        // After the last slot the command also sets motion_push_plan_enable to 1, followed by the
        // camera password.
        builder.append(planIds.get(20)).append("&motion_push_plan_enable=1&loginuse=admin&loginpas=");
        builder.append(cameraPwd);
        NativeCaller.TransferMessage(cameraId, builder.toString(), -1);
        // 延迟1秒后关闭面板并重新请求计划
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The refreshed list does not come from the send call. requestPlans leads to
                // pushTimingCallback, which rebuilds planIds and the adapter.
                hideTimingPanel();
                requestPlans();
            }
        }, 1000);
    }

    /**
     * Shows the panel for editing plan, or for adding a new one when plan is null. Views are
     * looked up once, on first use, and reused afterwards.
     */
    @SuppressLint("InflateParams")
    public final void showTimingPanel(final AlarmPlan plan) {
        if (timingPanel == null) {
            timingPanel = (ConstraintLayout) getLayoutInflater().inflate(R.layout.camera_dialog_timing_setting, null);
            // An empty click listener keeps taps on the panel from reaching the plan list beneath
            // it.
            timingPanel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 消费点击事件
                }
            });
            // 时间设置栏：查找
            // 星期选择
            weekBox1 = timingPanel.findViewById(R.id.timing_setting_week_1);
            weekBox2 = timingPanel.findViewById(R.id.timing_setting_week_2);
            weekBox3 = timingPanel.findViewById(R.id.timing_setting_week_3);
            weekBox4 = timingPanel.findViewById(R.id.timing_setting_week_4);
            weekBox5 = timingPanel.findViewById(R.id.timing_setting_week_5);
            weekBox6 = timingPanel.findViewById(R.id.timing_setting_week_6);
            weekBox7 = timingPanel.findViewById(R.id.timing_setting_week_7);
            weekBox1.setOnCheckedChangeListener(this);
            weekBox2.setOnCheckedChangeListener(this);
            weekBox3.setOnCheckedChangeListener(this);
            weekBox4.setOnCheckedChangeListener(this);
            weekBox5.setOnCheckedChangeListener(this);
            weekBox6.setOnCheckedChangeListener(this);
            weekBox7.setOnCheckedChangeListener(this);
            // 时间选择器
            startTimeView = timingPanel.findViewById(R.id.timing_setting_start_et);
            endTimeView = timingPanel.findViewById(R.id.timing_setting_end_et);
            // 时间的 Tag 存储内容为计算后的分钟数
            startTimeView.setTag(0);
            endTimeView.setTag(0);
            startTimeView.setOnClickListener(this);
            endTimeView.setOnClickListener(this);
            // 保存 & 删除
            saveButton = timingPanel.findViewById(R.id.timing_setting_save);
            saveButton.setOnClickListener(this);
            removeButton = timingPanel.findViewById(R.id.timing_setting_remove);
            removeButton.setOnClickListener(this);
        }

        // Edit mode: the plan rides on both button tags so onClick can find its code in planIds.
        // Times and tags come from the plan's start (true) and end (false).
        if (plan != null) {
            saveButton.setTag(plan);
            removeButton.setTag(plan);
            startTimeView.setText(plan.getReadableTime(true));
            startTimeView.setTag(plan.getTimeCalculateMin(true));
            endTimeView.setText(plan.getReadableTime(false));
            endTimeView.setTag(plan.getTimeCalculateMin(false));
            // All boxes are cleared first so days from a previously shown plan do not stay
            // checked. Day 0 maps to weekBox7 and days 1 to 6 map to weekBox1 to weekBox6, the
            // same mapping onClick uses when saving.
            weekBox7.setChecked(false);
            weekBox1.setChecked(false);
            weekBox2.setChecked(false);
            weekBox3.setChecked(false);
            weekBox4.setChecked(false);
            weekBox5.setChecked(false);
            weekBox6.setChecked(false);
            TreeSet<Integer> weeks = plan.getWeekdaysSet();
            if (weeks.contains(0)) {
                weekBox7.setChecked(true);
            }
            if (weeks.contains(1)) {
                weekBox1.setChecked(true);
            }
            if (weeks.contains(2)) {
                weekBox2.setChecked(true);
            }
            if (weeks.contains(3)) {
                weekBox3.setChecked(true);
            }
            if (weeks.contains(4)) {
                weekBox4.setChecked(true);
            }
            if (weeks.contains(5)) {
                weekBox5.setChecked(true);
            }
            if (weeks.contains(6)) {
                weekBox6.setChecked(true);
            }
            removeButton.setVisibility(View.VISIBLE);
        } else {
            // Add mode: null button tags mark a new plan, and null time tags make save demand both
            // times before continuing.
            saveButton.setTag(null);
            removeButton.setTag(null);
            startTimeView.setText("");
            startTimeView.setTag(null);
            endTimeView.setText("");
            endTimeView.setTag(null);
            weekBox7.setChecked(false);
            weekBox1.setChecked(false);
            weekBox2.setChecked(false);
            weekBox3.setChecked(false);
            weekBox4.setChecked(false);
            weekBox5.setChecked(false);
            weekBox6.setChecked(false);
            removeButton.setVisibility(View.GONE);
        }

        // A height of 0, with the top tied below the bar layout and the bottom tied to the parent,
        // makes the panel fill the space under the bar.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.topToBottom = R.id.camera_alarm_plan_bar_layout;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        // The panel is added only if it is not already attached, since adding a view that already
        // has a parent throws.
        if (timingPanel.getParent() == null) {
            container.addView(timingPanel, params);
        }
        // Hide -> Show
        timingPanel.setAlpha(0);
        timingPanel.animate().alpha(1).setDuration(300);
        // 刷新 ActionBar
        supportInvalidateOptionsMenu();
        // 重置 toolbar 标题
        toolbar.setTitle("设置移动侦测报警计划");
    }

    // 时间选择器
    @SuppressLint("SetTextI18n")
    public final void pickTime(final TextView timeView) {
        // Pre-fills the dialog with the current time in 24-hour mode. On set, the text is
        // zero-padded and the tag holds minutes since midnight; for example, 9:07 shows "09:07"
        // and stores 547.
        TimePickerDialog dialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hour = hourOfDay < 10 ? "0" + hourOfDay : String.valueOf(hourOfDay);
                String min = minute < 10 ? "0" + minute : String.valueOf(minute);
                timeView.setText(hour + ":" + min);
                timeView.setTag(hourOfDay * 60 + minute);
            }
        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), true);
        dialog.show();
    }

    // 改变星期选中的颜色
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked weekdays take the theme's primary color, resolved in initView; unchecked ones
        // turn black.
        buttonView.setTextColor(isChecked ? checkedColor : Color.BLACK);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == startTimeView.getId()) {
            pickTime(startTimeView);
        } else if (id == endTimeView.getId()) {
            pickTime(endTimeView);
        } else if (id == saveButton.getId()){
            // Null tags occur only in add mode, before both times have been picked.
            if (startTimeView.getTag() == null || endTimeView.getTag() == null) {
                showToast("请设置时间");
                return;
            }

            int startCode = (int) startTimeView.getTag();
            int endCode = (int) endTimeView.getTag();
            // Collects the checked days, with weekBox7 as 0; at least one day is required.
            TreeSet<Integer> weeks = new TreeSet<>();
            if (weekBox7.isChecked()) {
                weeks.add(0);
            }
            if (weekBox1.isChecked()) {
                weeks.add(1);
            }
            if (weekBox2.isChecked()) {
                weeks.add(2);
            }
            if (weekBox3.isChecked()) {
                weeks.add(3);
            }
            if (weekBox4.isChecked()) {
                weeks.add(4);
            }
            if (weekBox5.isChecked()) {
                weeks.add(5);
            }
            if (weekBox6.isChecked()) {
                weeks.add(6);
            }
            if (weeks.isEmpty()) {
                // 没有选中星期！
                showToast("请选择星期");
                return;
            }

            // Start minutes, end minutes and the day set become the single int stored in planIds.
            int finalCode = AlarmPlan.calculatePlan(startCode, endCode, weeks);

            // Editing replaces the old code at its index; adding appends a new code.
            if (saveButton.getTag() != null) {
                // 修改
                AlarmPlan tag = (AlarmPlan) saveButton.getTag();
                int i = planIds.indexOf(tag.getPlan());
                planIds.set(i, finalCode);
            } else {
                // 添加
                planIds.add(finalCode);
            }
            // More than 21 plans cannot be sent. For example, 21 plans plus an added one gives 22,
            // so the new code is removed again and the list is left unchanged.
            int size = planIds.size();
            if (size > 21) {
                if (saveButton.getTag() == null) {
                    planIds.remove(size - 1);
                }
                showToast("移动侦测报警计划项目不能大于21个");
                return;
            }
            // Pads with -1 from index size-1 up to 20, so savePlans can read 21 entries; with 3
            // plans, 19 values are added.
            for (int i = size - 1; i < 21; i++) {
                planIds.add(-1);
            }

            savePlans();
        } else if (id == removeButton.getId() && removeButton.getTag() != null) {
            AlarmPlan tag = (AlarmPlan) removeButton.getTag();

            // Only the first entry equal to the plan's code is removed, so if two plans are
            // identical, one copy remains.
            if (planIds.contains(tag.getPlan())) {
                // 删除
                int i = planIds.indexOf(tag.getPlan());
                if (i >= 0) {
                    planIds.remove(i);
                }
            }
            // Same padding as when saving: with 4 plans left, indices 3 to 20 add 18 values of -1.
            int lack = planIds.size() - 1;
            for (int i = lack; i < 21; i++) {
                planIds.add(-1);
            }

            savePlans();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 最上层是时间设置面板时不显示添加按钮
        if (container.getChildAt(container.getChildCount() - 1) == timingPanel) {
            menu.removeItem(ZERO);
        } else {
            MenuItem item = menu.add(ZERO, ZERO, ZERO, "添加");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            item.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add item is matched by its title text, the same string set in onCreateOptionsMenu.
        if (TextUtils.equals(item.getTitle().toString(), "添加")) {
            // 添加时间
            showTimingPanel(null);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // Clears the adapter and the refresh listener before the activity is destroyed.
        planList.setAdapter(null);
        refreshLayout.setOnRefreshListener(null);
        BridgeService.setCallBack_AlarmParamsInterfaceToNull();
        super.onDestroy();
    }

    /**
     * PushTiming 计划回调
     */
    public final BridgeService.PushTimingCallback pushTimingCallback = new BridgeService.PushTimingCallback() {
        @Override
        public void onPushTiming(String did,
                                 String command,
                                 String mark,
                                 String motion_push_plan1,
                                 String motion_push_plan2,
                                 String motion_push_plan3,
                                 String motion_push_plan4,
                                 String motion_push_plan5,
                                 String motion_push_plan6,
                                 String motion_push_plan7,
                                 String motion_push_plan8,
                                 String motion_push_plan9,
                                 String motion_push_plan10,
                                 String motion_push_plan11,
                                 String motion_push_plan12,
                                 String motion_push_plan13,
                                 String motion_push_plan14,
                                 String motion_push_plan15,
                                 String motion_push_plan16,
                                 String motion_push_plan17,
                                 String motion_push_plan18,
                                 String motion_push_plan19,
                                 String motion_push_plan20,
                                 String motion_push_plan21,
                                 String motion_push_plan_enable) {

            // Replies for other cameras are ignored.
            if(!TextUtils.equals(did, cameraId)){
                return;
            }

            // The list is rebuilt from all 21 reported slots, each passed to PlanUtils.addPlan
            // with planIds as the target.
            planIds.clear();
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan1, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan2, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan3, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan4, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan5, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan6, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan7, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan8, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan9, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan10, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan11, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan12, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan13, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan14, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan15, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan16, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan17, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan18, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan19, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan20, planIds);
            util.PlanUtils.addPlan(CameraAlarmPlanSettingsActivity.this, motion_push_plan21, planIds);

            // Adapter and dialog changes run on the main-thread executor.
            AppExecutors.getInstance().mainThread.execute(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();

                    // Non -1 codes become AlarmPlan items, in order. Every -1 is then removed from
                    // planIds, one occurrence per loop pass, so planIds lines up with the adapter
                    // list.
                    ArrayList<AlarmPlan> alarmPlanList = new ArrayList<>();
                    ArrayList<Integer> toRemoves = new ArrayList<>();
                    for (Integer i : planIds) {
                        if (i != -1) {
                            alarmPlanList.add(new AlarmPlan(i));
                        } else {
                            toRemoves.add(i);
                        }
                    }
                    for (Integer i : toRemoves) {
                        planIds.remove(i);
                    }

                    adapter.plans = alarmPlanList;
                    adapter.notifyDataSetChanged();
                    // Stops the pull-to-refresh spinner when this reply answers a swipe.
                    if (refreshLayout != null &&
                            refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        }
    };

    @Override
    public void initView(Bundle savedInstanceState) {
        // Resolves the theme's colorPrimary attribute to the color resource used for checked
        // weekday text.
        TypedValue value = new TypedValue();
        this.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        checkedColor = ContextCompat.getColor(this, value.resourceId);
        // Toolbar + StatusBar
        toolbar = findViewById(R.id.camera_alarm_plan_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);
        // 获取摄像头 ID 和密码
        final Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        cameraPwd = intent.getStringExtra("cameraPwd");
        // findViewById
        container = findViewById(R.id.camera_alarm_plan_container);
        // 主列表
        refreshLayout = findViewById(R.id.camera_alarm_plan_srl);
        // Swipe-to-refresh only re-sends the request; the spinner is stopped in
        // pushTimingCallback.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestPlans();
            }
        });
        planList = findViewById(R.id.camera_alarm_plan_rv);
        planList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new AlarmPlanAdapter();

        adapter.setOnItemClickListener(new MultiTargetListener(this, 8));

        planList.setAdapter(adapter);
        // Registered before the first request, whose answer arrives through this callback.
        BridgeService.setPushTimingInterface(pushTimingCallback);

        requestPlans();
    }
}
