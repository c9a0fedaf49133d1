/*
 * Shows an image carousel above a text block with a tappable link. putData copies the images from
 * BaseConstants into list, and index selects the picture in the ImageSwitcher and the "n/total"
 * label, with every step method keeping it inside the list. The navigation views call imageToLeft2
 * or imageToRight2, a horizontal swipe on the picture calls imageToLeft or imageToRight, and a tap
 * without horizontal movement opens PhotoUtil.imageBrower2 at the current index. ButterKnife.bind
 * in onCreate fills the annotated fields used by the base-class hooks.
 */
package com.example.swp.suiyiliao.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.customview.NoUnderlineSpan;
import com.example.swp.suiyiliao.utils.BaseConstants;
import com.example.swp.suiyiliao.utils.PhotoUtil;
import com.yilinrun.library.widget.TitleBar;

import java.util.ArrayList;

/**
 * 类描述：我要入驻企业页面
 */
public class EnterEnterpriseActivity extends BaseAppCompatActivity implements ViewSwitcher.ViewFactory, View.OnTouchListener {

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_to_left)
    ImageView ivToLeft;
    @Bind(R.id.is_picture)
    ImageSwitcher isPicture;
    @Bind(R.id.iv_to_right)
    ImageView ivToRight;
    @Bind(R.id.tv_index)
    TextView tvIndex;
    @Bind(R.id.rlt_left)
    RelativeLayout rltLeft;
    @Bind(R.id.rlt_right)
    RelativeLayout rltRight;
    /**
     * X of the last ACTION_DOWN on the picture; onTouch compares the following ACTION_UP against
     * it.
     */
    private float downX;
    /**
     * Filled by putData; initData reads list.get(index) with index 0, so at least one image is
     * needed.
     */
    private ArrayList<Drawable> list;
    /**
     * Zero-based position of the visible image; the label shows index + 1.
     */
    private int index = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_enterprise;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        mTitleBar.setTitle(R.string.app_i_want_enter);
    }

    @Override
    protected void initListeners() {
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // LinkMovementMethod makes the ClickableSpan from getClickableSpan respond to taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        //设置图片内容
        putData();
        //图片设置
        isPicture.setFactory(this);//必须要去设置图片ViewSwitcher.ViewFactory的内容
        isPicture.setOnTouchListener(this);
        // setImageDrawable writes into the switcher's next child, one of the ImageViews built by
        // makeView, and then shows it.
        isPicture.setImageDrawable(list.get(index));
        // Integer addition runs before string concatenation: with index 0 and three images, 0 + 1
        // gives 1 and the label reads "1/3".
        tvIndex.setText(index + 1 + "/" + list.size());

        //文字设置
        tvContent.setText(getClickableSpan());
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs after setText because it adds its span to the text tvContent already holds.
        removeHyperLinkUnderline(tvContent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);


    }

    @OnClick({R.id.iv_to_left, R.id.iv_to_right, R.id.rlt_left, R.id.rlt_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_to_left:
            case R.id.rlt_left:
                imageToLeft2();
                break;
            case R.id.iv_to_right:
            case R.id.rlt_right:
                imageToRight2();
                break;


        }
    }

    /**
     * Steps forward one image and undoes the increment past the end, so there is no wraparound:
     * with three images and index 2, index becomes 3, is reset to 2 and nothing changes. Used by
     * the swipe path, with left_in and right_out.
     */
    private void imageToRight() {
        index++;
        if (index >= list.size()) {
            index--;
        } else {
            isPicture.setInAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.left_in));
            isPicture.setOutAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.right_out));
            isPicture.setImageDrawable(list.get(index));
            tvIndex.setText(index + 1 + "/" + list.size());
        }
    }

    /**
     * Swipe counterpart going back: at index 0 the decrement to -1 is undone and the picture stays
     * as it is.
     */
    private void imageToLeft() {
        index--;
        if (index < 0) {
            index++;
        } else {
            isPicture.setInAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.right_in));
            isPicture.setOutAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.left_out));
            isPicture.setImageDrawable(list.get(index));
            tvIndex.setText(index + 1 + "/" + list.size());

        }
    }
    /**
     * Same clamping as imageToRight, used by the navigation views, but with the right_in and
     * left_out animations.
     */
    private void imageToRight2() {
        index++;
        if (index >= list.size()) {
            index--;
        } else {
            isPicture.setInAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.right_in));
            isPicture.setOutAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.left_out));
            isPicture.setImageDrawable(list.get(index));
            tvIndex.setText(index + 1 + "/" + list.size());
        }
    }

    /**
     * Navigation-view counterpart of imageToLeft, with the same clamp at 0 and the left_in and
     * right_out animations.
     */
    private void imageToLeft2() {
        index--;
        if (index < 0) {
            index++;
        } else {
            isPicture.setInAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.left_in));
            isPicture.setOutAnimation(AnimationUtils.loadAnimation(getApplication(), R.anim.right_out));
            isPicture.setImageDrawable(list.get(index));
            tvIndex.setText(index + 1 + "/" + list.size());
        }
    }

    /**
     * 设置图片内容
     */
    private void putData() {
        // Copies every entry of the Images array in order, so a position in list matches the same
        // position in that array.
        list = new ArrayList<>();
        for (int i = 0; i < BaseConstants.getInstance(EnterEnterpriseActivity.this).Images.length; i++) {
            list.add(BaseConstants.getInstance(this).Images[i]);
        }
    }

    @Override
    public View makeView() {
        // Called by the ImageSwitcher for each child it needs: a black, center-cropped ImageView
        // filling the switcher's FrameLayout.
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundColor(0xff000000);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Returning true for every event keeps the gesture with this view, so the ACTION_UP that
        // decides the action arrives after ACTION_DOWN.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                break;
            case MotionEvent.ACTION_UP:

                float lastX = motionEvent.getX();
                // A 20-pixel dead zone separates swipes from taps. With down at 100, up at 130
                // passes 120 and moves right, up at 75 is below 80 and moves left, and up at 110
                // counts as a tap.
                if (lastX > downX + 20) {
                    imageToRight();
                } else if (lastX < downX - 20) {
                    imageToLeft();
                } else {
                    PhotoUtil.imageBrower2(EnterEnterpriseActivity.this, index);
                }
                break;
        }
        return true;
    }
    private void removeHyperLinkUnderline(TextView tv) {
        CharSequence text = tv.getText();
        // Only Spannable text can take the span, which covers the whole text from 0 to its length.
        if (text instanceof Spannable) {
            Spannable sp = (Spannable) tv.getText();
            NoUnderlineSpan span = new NoUnderlineSpan();
            sp.setSpan(span, 0, text.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

    }
    /**
     * 设置可点击文字
     *
     * @return
     */
    private SpannableString getClickableSpan() {
        String text = "近期，平台为了答谢企业用户，特开辟企业版块，企业用户只需要登录我们的网址：http://www.app-vendor.example/、或搜索随译聊就可以编辑企业资料，让国内外用户了解。我们会为您开通企业与用户联络通道，并且提供真人实时在线翻译服务功能，保证您的联络畅通无阻。我们的翻译会收取一定的费用，由发起人付费，按照选择的语种收费。我们的翻译前一分钟免费，之后开始收费，费用不高，请您放心使用吧";
        SpannableString spanableInfo = new SpannableString(text);
        // The span range is the link substring's position in text. Because that literal is part of
        // text, indexOf finds it and start is not -1.
        int start = text.indexOf("http://www.app-vendor.example/");
        int end = start + "http://www.app-vendor.example/".length();
        // Tapping the range opens the same address with ACTION_VIEW. The blue ForegroundColorSpan
        // below covers the same start to end range, so the colored part and the tappable part
        // match.
        spanableInfo.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Uri uri = Uri.parse("http://www.app-vendor.example/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spanableInfo.setSpan(new ForegroundColorSpan(Color.BLUE), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

}
