// Stands in for the lidong photopicker library: a preview of the chosen pictures, one at a time, where one can be removed.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Tapping the picture shows the next one; "删除" removes the shown one; "完成" returns the rest
 * under EXTRA_RESULT.
 */
public class PhotoPreviewActivity extends Activity {
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";

    private ArrayList<String> mPaths;
    private int mCurrent;
    private ImageView mImage;
    private TextView mCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPaths = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (mPaths == null) {
            mPaths = new ArrayList<>();
        }
        mCurrent = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.addView(button("返回", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        mCount = new TextView(this);
        bar.addView(mCount, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(button("删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaths.remove(mCurrent);
                mCurrent = Math.min(mCurrent, mPaths.size() - 1);
                show();
            }
        }));
        bar.addView(button("完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        }));
        root.addView(bar);
        mImage = new ImageView(this);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping steps to the next picture and wraps from the last to the first, for
                // example from 3/3 back to 1/3; the library's preview instead pages through the
                // pictures by swiping a ViewPager.
                mCurrent = (mCurrent + 1) % mPaths.size();
                show();
            }
        });
        root.addView(mImage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        show();
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void show() {
        if (mPaths.isEmpty()) {
            done();
            return;
        }
        mCount.setText((mCurrent + 1) + "/" + mPaths.size());
        Glide.with(this).load(new File(mPaths.get(mCurrent))).fitCenter().into(mImage);
    }

    private void done() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, mPaths);
        setResult(RESULT_OK, data);
        finish();
    }
}
