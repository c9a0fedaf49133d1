/*
 * Lets the user pick professional-field labels from a list loaded by CommonPresenter and returns
 * the checked ones to the caller. initData creates the empty list and adapter, takes the caller's
 * earlier picks from the "label_data" extra and starts the request. commonSuccess fills the list
 * and pre-checks matching labels. A checkbox tap flips that row's flag in the adapter's selection
 * map, and the finish action copies the checked rows back out. mAdapter must exist before
 * initListeners registers its click listener.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.adapter.LabelAdapter;
import com.example.swp.suiyiliao.bean.CommonBean;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.iviews.ICommonView;
import com.example.swp.suiyiliao.presenter.CommonPresenter;
import com.example.swp.suiyiliao.utils.L;
import com.example.swp.suiyiliao.utils.NetWorkLinstener;
import com.example.swp.suiyiliao.utils.ToastUtils;
import com.yilinrun.library.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
*
* 选择专业领域标签
* */
public class EnterLabelActivity extends BaseAppCompatActivity implements ICommonView {
    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.lv_label)
    ListView mLvLabel;
    private CommonPresenter mPresenter;
    /**
     * Labels from the last successful response; list indexes are the adapter positions used as
     * keys in getIsSelected().
     */
    private List<CommonBean.DataBean.DictsListBean> mOriginalData;
    /**
     * The caller's earlier selection, later reused to carry the new one back.
     */
    private List<CommonBean.DataBean.DictsListBean> mDeliveryData;
    private LabelAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_label;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mTitleBar.setTitle(getString(R.string.choose_professional_label));
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.addAction(new TitleBar.TextAction(getString(R.string.finish)) {
            @Override
            public void performAction(View view) {
                whichSuccess();
            }
        });
        mAdapter.setListener(new LabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                switch (v.getId()) {
                    case R.id.cb_language:
                        // Flips the tapped row's flag, then redraws the list so the checkbox
                        // reflects it.
                        if (mAdapter.getIsSelected().get(position)) {
                            mAdapter.getIsSelected().put(position, false);
                        } else {
                            mAdapter.getIsSelected().put(position, true);
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    private void whichSuccess() {
        // The incoming list is emptied and refilled, so the result holds only labels that are
        // checked in the current data.
        mDeliveryData.clear();
        for (int i = 0; i < mOriginalData.size(); i++) {
            if (mAdapter.getIsSelected().get(i)) {
                mDeliveryData.add(mOriginalData.get(i));
            }
        }
        Intent intent = new Intent();
        // putExtra needs the Serializable cast; the result uses the same key the caller sent.
        intent.putExtra("label_data", (Serializable) mDeliveryData);
        EnterLabelActivity.this.setResult(Activity.RESULT_OK, intent);
        EnterLabelActivity.this.finish();
    }

    @Override
    protected void initData() {
        mPresenter = new CommonPresenter(this);
        mPresenter.attachView(this);
        mOriginalData = new ArrayList<>();
        mAdapter = new LabelAdapter(this, mOriginalData, R.layout.item_language);
        // commonSuccess calls size() on this list, so the caller is expected to send this extra.
        mDeliveryData = (List<CommonBean.DataBean.DictsListBean>) getIntent().getSerializableExtra("label_data");
        mPresenter.common();
    }

    @Override
    public String getType() {
        return "2";
    }

    @Override
    public void commonSuccess(CommonBean result) {
        // Code 0 is the success case; any other code shows the response text instead.
        if (result.getCode() == 0) {
            mOriginalData.clear();
            mOriginalData.addAll(result.getData().getDictsList());
            mLvLabel.setAdapter(mAdapter);
            //默认选中
            L.e("mOriginalData="+mOriginalData.size());
            L.e("mDeliveryData="+mDeliveryData.size());

            // A row is pre-checked when any earlier pick has the same name, e.g. an earlier pick
            // "A" checks every row named "A"; nothing is ever unchecked here.
            for (int j = 0; j < mOriginalData.size(); j++) {
                for (int i = 0; i < mDeliveryData.size(); i++) {
                    if (mDeliveryData.get(i).getName().equals(mOriginalData.get(j).getName())) {
                       mAdapter.getIsSelected().put(j, true);
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
                ToastUtils.showShort(this, result.getText());
            }
    }

    @Override
    public void onFailure(String failedMessage) {
            // The network notice is skipped once the activity is finishing.
            if (!isFinishing()) {
                NetWorkLinstener.noWorkOrlangTime(this);
            }
    }
}
