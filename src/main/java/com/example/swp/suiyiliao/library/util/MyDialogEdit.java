/*
 * Wraps an Android Dialog that holds a title, a text field and two buttons, and passes button taps
 * to optional callbacks. The constructor builds the window and points both buttons at this object;
 * onClick then picks the listener by view id. The class never calls show or dismiss, so a tap
 * alone does not close the dialog.
 */
package com.example.swp.suiyiliao.library.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * 自定义对话框
 */

public class MyDialogEdit implements View.OnClickListener {
    public Dialog dialog;
    private Context context;
    public TextView title;
    public TextView cancle;
    public TextView ok;
    private EditText tv_edit;
    private myEditDialogOnClick myEditDialogOnClick;
    private myEditCancelOnClick myEditCancelOnClick;

    public MyDialogEdit(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.mydialog);// 创建自定义样式dialog
        // Tapping outside does not cancel the dialog, but the back key is not blocked here.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_edit);//布局

        // These lookups work only because setContentView above has already inflated the layout.
        title = window.findViewById(R.id.tv_title);
        tv_edit = window.findViewById(R.id.et_content);
        cancle = window.findViewById(R.id.tv_cancel);
        ok = window.findViewById(R.id.tv_commit);

        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);

    }

    //设置对话框标题
    public void setTitle(String string) {
        title.setText(string);
    }

    //设置第一个按钮文本
    public void setCancel(String string) {
        cancle.setText(string);
    }

    //设置第二个按钮文本
    public void setSure(String string) {
        ok.setText(string);
    }

    /**
     * Returns the EditText itself, so callers read the typed text with getText.
     */
    public EditText getTv_edit() {
        return tv_edit;
    }

    public void setTv_edit(String str) {
        tv_edit.setText(str);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                // If no listener is set, a tap does nothing.
                if (myEditCancelOnClick != null) {
                    myEditCancelOnClick.cancel();
                }
                break;
            case R.id.tv_commit:
                if (myEditDialogOnClick != null) {
                    myEditDialogOnClick.ok();
                }
                break;
            default:
                break;
        }

    }

    //设置按钮点击回调
    public void setMyDialogOnClick(myEditDialogOnClick onClick) {
        myEditDialogOnClick = onClick;
    }

    /**
     * Java picks between the two overloads by parameter type. Both interfaces have a single
     * no-argument void method, so a bare lambda matches both and will not compile; pass a typed
     * instance or cast.
     */
    public void setMyDialogOnClick(myEditCancelOnClick onClick) {
        myEditCancelOnClick = onClick;
    }

    //对话框第二个按钮的点击事件接口
    public interface myEditDialogOnClick {
        void ok();
    }

    //对话框第一个按钮的点击事件接口
    public interface myEditCancelOnClick {
        void cancel();
    }
}
