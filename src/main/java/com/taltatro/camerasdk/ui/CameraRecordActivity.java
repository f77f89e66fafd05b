/*
 * Lists recorded videos for one camera, either from a local movies cache folder or page by page
 * from the camera's SD card. initView reads the camera id and mode from the intent, then queues
 * the mode-specific setup. Local mode scans the folder once. Remote mode registers
 * playBackTFListener with BridgeService and requests 20 entries starting at startIndex.
 * RecordCallback appends each reported file to the shared recordFiles list and, when a page ends,
 * queues UI work on the main thread. onDestroy detaches the adapter and clears the registered
 * callback.
 */
package com.taltatro.camerasdk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.BridgeService;
import com.taltatro.camerasdk.bean.RecordFile;
import com.taltatro.camerasdk.util.CameraCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.camera2.CameraFileFilter;
import app.camera2.RecordListListener;
import app.camera2.RecordOpenListener;
import camera.list.LoadMoreScrollListener;
import camera.list.RemoteRecordAdapter;

import vstc2.nativecaller.NativeCaller;

/**
 * 录像文件列表界面
 *
 */
public class CameraRecordActivity extends CameraBaseActivity {

    public static final int DEFAULT_INDEX = 0;

    //刷新界面
    public SwipeRefreshLayout refreshLayout;
    //列表
    public RecyclerView recyclerView;
    //数据适配器
    public RemoteRecordAdapter adapter;

    //设备标识
    public String cameraId;

    //打开录像文件页面, type 为 1 时显示本地录像, 为 2 时显示远程录像
    public static void start(Context context, String cameraId, int type) {
        // The type is stored under the "flag" extra. initView falls back to 1 (local) when the
        // extra is missing. Any value other than 1 or 2 sets no title and loads nothing.
        Intent intent = new Intent(context, CameraRecordActivity.class);
        intent.putExtra("cameraId", cameraId);
        intent.putExtra("flag", type);
        context.startActivity(intent);
    }

    /**
     * First entry index passed with the SD card list request. It starts at 0, so the first request
     * asks for entries 0 to 19.
     */
    public int startIndex = 0;

    /**
     * Accumulates remote entries across pages through RecordCallback. The local branch builds its
     * own separate list and never touches this one.
     */
    public final List<RecordFile> recordFiles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_remote_record;
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter before super.onDestroy lets the RecyclerView release it while the
        // activity is still intact.
        recyclerView.setAdapter(null);
        // Clearing the bridge callback stops later search results from reaching this destroyed
        // activity.
        BridgeService.setPlayBackTFInterface(null);
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");
        // With no "flag" extra this defaults to 1, so the local list is shown.
        int flag = intent.getIntExtra("flag", 1);

        Toolbar toolbar = findViewById(R.id.camera_remote_record_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        refreshLayout = findViewById(R.id.camera_remote_record_srl);
        recyclerView = findViewById(R.id.camera_remote_record_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        adapter = new RemoteRecordAdapter();
        recyclerView.setAdapter(adapter);

        // The branch below runs later on the main thread, after initView has returned and the
        // toolbar and list are already set up.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                if (flag == 1) {
                    setTitle("本地录像文件");
                    // The local list is a one-time folder scan, so pull-to-refresh is turned off.
                    refreshLayout.setEnabled(false);
                    recyclerView.setHasFixedSize(true);

                    //点击事件
                    adapter.setOnItemClickListener(new RecordOpenListener(CameraRecordActivity.this));

                    //扫描文件夹
                    String targetPath = CameraCacheUtils.getDiskFileCacheDir(CameraRecordActivity.this,
                            Environment.DIRECTORY_MOVIES);
                    // Local recordings are looked up in the vst_camera subfolder of the movies
                    // cache directory.
                    targetPath = targetPath + "/vst_camera";

                    File file = new File(targetPath);
                    // This is true only for an existing directory. Otherwise the adapter is left
                    // untouched and the list stays empty.
                    boolean isFile = file.exists() && file.isDirectory();
                    if (isFile) {
                        // Only files accepted by CameraFileFilter are listed. Each becomes a
                        // RecordFile with size 0, because no file length is read here.
                        File[] files = file.listFiles(new CameraFileFilter(CameraRecordActivity.this));
                        List<RecordFile> recordFiles = new ArrayList<>();
                        for (File f : files) {
                            recordFiles.add(new RecordFile(f.getName(), f.getAbsolutePath(), 0));
                        }

                        // Reverses whatever order listFiles returned; for example, a listing of a,
                        // b, c is shown as c, b, a.
                        Collections.reverse(recordFiles);

                        // Replaces the adapter's list as a whole, so a full refresh is needed
                        // rather than an item-range notify.
                        adapter.records = recordFiles;
                        adapter.notifyDataSetChanged();
                    }

                } else if (flag == 2) {
                    // Remote mode keeps pull-to-refresh. The callback is registered before the
                    // first list request, so the first page's results have a receiver.
                    setTitle("远程录像文件");

                    //刷新事件
                    refreshLayout.setOnRefreshListener(new RecordListListener(CameraRecordActivity.this));

                    //设置加载更多
                    adapter.host = new RecordOpenListener(CameraRecordActivity.this);
                    // The scroll listener drives paging through the adapter, whose host was set
                    // just above.
                    recyclerView.addOnScrollListener(new LoadMoreScrollListener(adapter));

                    //点击事件
                    adapter.setOnItemClickListener(new RecordListListener(CameraRecordActivity.this));

                    //注册回调
                    BridgeService.setPlayBackTFInterface(playBackTFListener);

                    //获取数据
                    NativeCaller.PPPPGetSDCardRecordFileList(cameraId, startIndex, 20);
                }
            }
        });
    }

    /**
     * Built at field initialisation with a reference to this activity. It receives results only
     * after the remote branch registers it.
     */
    public final BridgeService.PlayBackTFInterface playBackTFListener = new RecordCallback(this);

    /**
     * Collects the SD card's file list page by page; at the end of a page the list is shown and
     * loading more stops once every file of the card is there.
     */
    public static class RecordCallback implements BridgeService.PlayBackTFInterface {
        public final CameraRecordActivity activity;

        public RecordCallback(CameraRecordActivity activity) {
            this.activity = activity;
        }

        @Override
        public void callBackRecordFileSearchResult(String did, String fileName, int fileSize, int recordCount, int pageCount,
                                                   int pageIndex, int pageSize, int bEnd) {
            // Results for any other camera id are ignored.
            if (!activity.cameraId.equals(did)) {
                return;
            }
            // A null or empty file name adds no entry, but its bEnd flag is still honoured below.
            if (!android.text.TextUtils.isEmpty(fileName)) {
                activity.recordFiles.add(new RecordFile(fileName, "", fileSize));
            }
            // bEnd of 1 ends a page. Two runnables are queued in this order: first refresh the
            // list, then compare it with recordCount to decide whether to keep loading.
            if (bEnd == 1) {
                activity.runOnUiThread(new RecordListUpdater(this));
                activity.runOnUiThread(new RecordLoadMoreChecker(this, recordCount));
            }
        }
    }
}
