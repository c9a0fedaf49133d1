// Stands in for the lidong photopicker library: a plain picker listing the image files of the device's pictures folder.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Tapping a row selects or unselects its picture (one tap returns at once in SINGLE mode);
 * "完成" returns the selection under EXTRA_RESULT. "拍照" (when asked for) saves the camera's
 * picture into the pictures folder and selects it.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_CAMERA = 1;

    private final ArrayList<String> mPaths = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private boolean mMulti;
    private int mMax;
    private Button mDone;
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMulti = getIntent().getSerializableExtra(EXTRA_SELECT_MODE) != SelectModel.SINGLE;
        mMax = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        if (getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST) != null) {
            mSelected.addAll(getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST));
        }
        // Only image files lying directly in the public Pictures folder are listed, newest first
        // and chosen by file extension; the photopicker library queries the device's media store
        // for its images instead.
        File[] files = picturesDir().listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|gif|webp|bmp)")) {
                    mPaths.add(f.getAbsolutePath());
                }
            }
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        TextView title = new TextView(this);
        title.setText("选择图片");
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
            bar.addView(button("拍照", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With no EXTRA_OUTPUT the camera app hands back only a small thumbnail
                        // Bitmap in the "data" extra, which onActivityResult saves as a JPEG; the
                        // library passes an output file and keeps the full-size picture.
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(PhotoPickerActivity.this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                    }
                }
            }));
        }
        mDone = button("", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        bar.addView(mDone);
        root.addView(bar);

        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<String>(this, 0, mPaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = (LinearLayout) convertView;
                if (row == null) {
                    row = new LinearLayout(PhotoPickerActivity.this);
                    int size = (int) (64 * getResources().getDisplayMetrics().density);
                    row.addView(new ImageView(PhotoPickerActivity.this), new LinearLayout.LayoutParams(size, size));
                    CheckBox check = new CheckBox(PhotoPickerActivity.this);
                    check.setClickable(false);
                    check.setFocusable(false);
                    row.addView(check);
                }
                String path = getItem(position);
                ImageView image = (ImageView) row.getChildAt(0);
                Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(image);
                CheckBox check = (CheckBox) row.getChildAt(1);
                check.setText(new File(path).getName());
                check.setChecked(mSelected.contains(path));
                return row;
            }
        };
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(mPaths.get(position));
            }
        });
        TextView empty = new TextView(this);
        empty.setText("相册中没有图片");
        root.addView(empty);
        list.setEmptyView(empty);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateDone();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private static File picturesDir() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    private void toggle(String path) {
        if (!mMulti) {
            mSelected.clear();
            mSelected.add(path);
            finishWithResult();
            return;
        }
        if (mSelected.contains(path)) {
            mSelected.remove(path);
        } else if (mSelected.size() >= mMax) {
            Toast.makeText(this, "最多只能选择" + mMax + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            mSelected.add(path);
        }
        updateDone();
        mAdapter.notifyDataSetChanged();
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMax + ")");
    }

    private void finishWithResult() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, mSelected);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || resultCode != RESULT_OK || data == null || data.getExtras() == null
                || !(data.getExtras().get("data") instanceof Bitmap)) {
            return;
        }
        File file = new File(picturesDir(), "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            picturesDir().mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (Exception e) {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        mPaths.add(0, file.getAbsolutePath());
        toggle(file.getAbsolutePath());
    }
}
