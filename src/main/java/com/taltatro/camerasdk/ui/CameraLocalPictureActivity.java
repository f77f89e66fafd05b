/*
 * Lists the pictures saved under the app's picture cache directory in a two-column grid. initView
 * reads the vst_camera folder once, keeps the files accepted by LocalPictureFileFilter, wraps each
 * one in a RecordFile and gives the list to RecordFileAdapter, and item clicks go to a
 * MultiTargetListener. onDestroy detaches the adapter from the list.
 */
package com.taltatro.camerasdk.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonix.camerasdk.R;
import com.taltatro.camerasdk.bean.RecordFile;
import com.taltatro.camerasdk.util.CameraCacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import camera.list.RecordFileAdapter;
import app.camera2.LocalPictureFileFilter;
import app.ui.settings.MultiTargetListener;

public class CameraLocalPictureActivity extends CameraBaseActivity {
    public String cameraId;
    public RecyclerView pictureList;
    public RecordFileAdapter pictureAdapter;

    @Override
    public void onDestroy() {
        // Detaching the adapter before the base teardown drops the list's hold on the adapter and
        // its items.
        pictureList.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        cameraId = intent.getStringExtra("cameraId");

        Toolbar toolbar = findViewById(R.id.camera_local_picture_toolbar);
        setSupportActionBar(toolbar);
        setupActionBar();
        applyStatusBarTheme(toolbar);

        pictureList = findViewById(R.id.camera_local_picture_rv);
        pictureList.setLayoutManager(new GridLayoutManager(this, 2));
        pictureList.setItemAnimator(new DefaultItemAnimator());
        pictureList.setHasFixedSize(true);
        pictureAdapter = new RecordFileAdapter();
        pictureAdapter.setOnItemClickListener(new MultiTargetListener(this, 9));
        pictureList.setAdapter(pictureAdapter);
        // The folder is the app's picture cache directory plus /vst_camera; if it is missing or
        // not a directory, nothing is loaded and the grid stays empty.
        String localPic = CameraCacheUtils.getDiskFileCacheDir(CameraLocalPictureActivity.this, Environment.DIRECTORY_PICTURES) + "/vst_camera";
        File pictureDirs = new File(localPic);
        if (pictureDirs.exists() && pictureDirs.isDirectory()) {
            File[] files = pictureDirs.listFiles(new LocalPictureFileFilter(this));
            ArrayList<RecordFile> recordFiles = new ArrayList<>();
            for (File f : files) {
                // Each file becomes a RecordFile with its name, its absolute path and 0.
                RecordFile rf = new RecordFile(f.getName(), f.getAbsolutePath(), 0);
                recordFiles.add(rf);
            }
            // Reversed so the entries last in the listing appear first.
            Collections.reverse(recordFiles);
            // The list is assigned directly, and notifyDataSetChanged redraws the whole grid.
            pictureAdapter.records = recordFiles;
            pictureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity_local_picture;
    }
}
