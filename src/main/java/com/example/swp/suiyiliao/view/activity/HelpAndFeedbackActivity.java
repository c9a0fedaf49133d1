/*
 * Help and feedback screen. On start it asks HelpPresenter for common problems and lists them. It
 * also keeps a grid of picked image paths, plus an ADD cell while fewer than MAX_PICTURES are
 * chosen. Submitting needs non-empty text. With no images it calls report; otherwise it calls
 * reportUploadImage first, and on success stores the returned URLs and then calls report, whose
 * getUrl and getUrlSLT return them. The progress HUD stays up across that chain until the final
 * reply or a failure dismisses it.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.FeedBackAdapter;
import com.example.swp.suiyiliao.bean.HelpBean;
import com.example.swp.suiyiliao.bean.ReportUploadBean;
import com.example.swp.suiyiliao.bean.ResultBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.core.CommonAdapter;
import com.example.swp.suiyiliao.core.ViewHolder;
import com.example.swp.suiyiliao.customview.MyGridView;
import com.example.swp.suiyiliao.customview.MyListView;
import com.example.swp.suiyiliao.iviews.IHelpView;
import com.example.swp.suiyiliao.presenter.HelpPresenter;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.lidong.photopicker.SelectModel;
import com.lidong.photopicker.intent.PhotoPickerIntent;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;

//帮助与反馈：常见问题，反馈文字和最多3张图片
public class HelpAndFeedbackActivity extends BaseAppCompatActivity implements IHelpView {

    /**
     * Request code that onActivityResult matches to accept the picker's result.
     */
    private static final int REQUEST_PICTURE = 101;
    /**
     * Limits both the picker's total and whether the ADD cell is shown.
     */
    private static final int MAX_PICTURES = 3;
    //添加图片的格子
    private static final String ADD = "000000";

    private EditText mEtContent;
    private MyListView mLvProblem;
    private MyGridView mGvPicture;
    /**
     * The picked paths, followed by ADD when there is room. showPictures replaces this list each
     * time.
     */
    private ArrayList<String> mImages;
    private HelpPresenter mPresenter;
    /**
     * Empty until an upload succeeds, so a text-only report returns empty URLs from getUrl and
     * getUrlSLT.
     */
    private String mUrl = "";
    private String mUrlSLT = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_and_feedback;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.set_feedback);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mLvProblem = (MyListView) findViewById(R.id.lv_problem);
        mGvPicture = (MyGridView) findViewById(R.id.gv_picture);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // Starting with an empty list leaves mImages holding only ADD. The grid handler and
        // getImageFile both read mImages, so it must not be null.
        showPictures(new ArrayList<String>());
        mPresenter = new HelpPresenter();
        mPresenter.attachView(this);
        mPresenter.commonProblem();
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mGvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the ADD cell opens the picker. Image cells are removed through the
                // adapter's own listener instead.
                if (ADD.equals(mImages.get(position))) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(HelpAndFeedbackActivity.this);
                    intent.setSelectModel(SelectModel.MULTI);
                    intent.setShowCarema(true);
                    intent.setMaxTotal(MAX_PICTURES);
                    // The picker starts from the current paths, and its result replaces the whole
                    // selection in onActivityResult.
                    intent.setSelectedPaths(new ArrayList<>(getImageFile()));
                    startActivityForResult(intent, REQUEST_PICTURE);
                }
            }
        });
        findViewById(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContent trims, so text of only spaces is rejected too.
                if (TextUtils.isEmpty(getContent())) {
                    ToastUtils.showShort(HelpAndFeedbackActivity.this, getString(R.string.help_content_empty));
                    return;
                }
                SVProgressHUD.showWithStatus(HelpAndFeedbackActivity.this, getString(R.string.app_submitting));
                // Images go through the upload step first; report then follows from
                // reportUploadImageSuccess.
                if (getImageFile().isEmpty()) {
                    mPresenter.report();
                } else {
                    mPresenter.reportUploadImage();
                }
            }
        });
    }

    //每次换新的适配器，格子不沿用旧的角标
    private void showPictures(List<String> pictures) {
        // Copying keeps the caller's list, from the intent or getImageFile, unchanged when ADD is
        // appended.
        mImages = new ArrayList<>(pictures);
        // For example, 2 pictures give 3 cells with ADD last, while 3 pictures give exactly 3
        // cells and no ADD.
        if (mImages.size() < MAX_PICTURES) {
            mImages.add(ADD);
        }
        FeedBackAdapter adapter = new FeedBackAdapter(this, mImages, R.layout.item_feed_back);
        adapter.setListener(new FeedBackAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped cell is removed, and the grid is then rebuilt from getImageFile
                // without ADD. showPictures adds ADD back, so 3 pictures minus one becomes 2 plus
                // ADD.
                mImages.remove(position);
                showPictures(getImageFile());
            }
        });
        mGvPicture.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current grid as it was.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            showPictures(data.getStringArrayListExtra("select_result"));
        }
    }

    @Override
    public String getUserId_2() {
        return SharedPreferencesHelper.getPrefString(getApplicationContext(), "userID", "");
    }

    @Override
    public String getIndex() {
        // The common-problem request always asks for the first page of 20 entries.
        return "0";
    }

    @Override
    public String getNumber() {
        return "20";
    }

    @Override
    public String getKeyWord() {
        return "";
    }

    @Override
    public String getType() {
        // The user type saved by LoginActivity under "userType", or empty if none was saved.
        return SharedPreferencesHelper.getPrefString(getApplicationContext(), "userType", "");
    }

    @Override
    public void commonProblemSuccess(HelpBean result) {
        // A non-zero code leaves the problem list empty, with no message.
        if (result.getCode() == 0) {
            mLvProblem.setAdapter(new CommonAdapter<HelpBean.DataBean.ProblemListBean>(this, result.getData().getProblemList(), R.layout.item_common_problem) {
                @Override
                public void convert(ViewHolder holder, HelpBean.DataBean.ProblemListBean problem) {
                    holder.setText(R.id.tv_title, problem.getTitle());
                    holder.setText(R.id.tv_content, problem.getContent());
                }
            });
        }
    }

    @Override
    public String getContent() {
        return mEtContent.getText().toString().trim();
    }

    @Override
    public List<String> getImageFile() {
        // Works on a copy, so mImages keeps its ADD cell. remove(Object) drops only the first
        // match, and the list holds at most one ADD.
        List<String> files = new ArrayList<>(mImages);
        files.remove(ADD);
        return files;
    }

    @Override
    public void reportUploadImageSuccess(ReportUploadBean result) {
        if (result.getCode() == 0) {
            // The URLs are stored before calling report because report's getters return these
            // fields.
            mUrl = result.getData().getUrl();
            mUrlSLT = result.getData().getUrlSLT();
            mPresenter.report();
        } else {
            // The running HUD is dismissed first, then replaced by the error HUD.
            SVProgressHUD.dismiss(this);
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public String getUrlSLT() {
        return mUrlSLT;
    }

    @Override
    public void reportSuccess(ResultBean result) {
        // The HUD is dismissed in both cases. Only code 0 closes the screen; otherwise the text
        // and pictures stay for another try.
        SVProgressHUD.dismiss(this);
        if (result.getCode() == 0) {
            ToastUtils.showShort(this, result.getText());
            finish();
        } else {
            SVProgressHUD.showErrorWithStatus(this, result.getText());
        }
    }

    @Override
    public void onFailure(String failedMessage) {
        SVProgressHUD.dismiss(this);
        // The network dialog is skipped when the screen is already closing.
        if (!isFinishing()) {
            NetWorkLinstener.noWorkOrlangTime(this);
        }
    }
}
