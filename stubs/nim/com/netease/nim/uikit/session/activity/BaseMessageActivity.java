// Stands in for the NetEase IM UI kit (a cloud service, not rebuilt): the base of a chat screen holding a MessageFragment.
package com.netease.nim.uikit.session.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.netease.nim.uikit.model.ToolBarOptions;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.constant.Extras;
import com.netease.nim.uikit.session.fragment.MessageFragment;

/**
 * onCreate sets the content view (getContentViewId(), or createContentView() when that is 0),
 * calls initToolBar(), reads the session from the intent (parseIntent) and puts fragment() into
 * its container id. A new intent (single top) does the last two again.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {

    /** The other account (P2P) or the team id, from the Extras.EXTRA_ACCOUNT extra. */
    protected String sessionId;
    protected SessionCustomization customization;
    protected MessageFragment messageFragment;
    private Toolbar toolbar;

    /** The message fragment, its arguments and container id set. */
    protected abstract MessageFragment fragment();

    /** The layout id; 0 to build the content in createContentView(). */
    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    /** The content when getContentViewId() is 0. */
    protected View createContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getContentViewId();
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            View content = createContentView();
            if (content == null) {
                throw new IllegalStateException("no content: getContentViewId() is 0 and createContentView() gave null");
            }
            setContentView(content);
        }
        initToolBar();
        parseIntent();
        messageFragment = addFragment(fragment());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        parseIntent();
        messageFragment = addFragment(fragment());
    }

    protected void parseIntent() {
        sessionId = getIntent().getStringExtra(Extras.EXTRA_ACCOUNT);
        customization = (SessionCustomization) getIntent().getSerializableExtra(Extras.EXTRA_CUSTOMIZATION);
    }

    /** Puts the fragment in its container, replacing the one there. */
    protected MessageFragment addFragment(MessageFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(fragment.getContainerId(), fragment)
                .commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Uses the android.support.v7.widget.Toolbar with this id (if the layout has one there) for the
     * title and subtitle; it is not made the action bar. Tapping its navigation goes back.
     */
    public void setToolBar(int toolBarId, ToolBarOptions options) {
        View view = findViewById(toolBarId);
        if (!(view instanceof Toolbar)) {
            return;
        }
        toolbar = (Toolbar) view;
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    public void setSubTitle(String subTitle) {
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
        } else if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subTitle);
        }
    }
}
