/*
 * Wraps a Dialog built from dialog_my with a message and two buttons whose clicks go to optional
 * callbacks. The constructor wires both buttons to this object's onClick, which picks the callback
 * by view id. The setters only change texts and listeners; showing and dismissing go through the
 * public dialog field.
 */
package com.example.swp.suiyiliao.library.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;

/**
 * 自定义对话框: a message with a cancel and an ok button. Neither button dismisses the dialog;
 * the callbacks do.
 */
public class MyDialog implements View.OnClickListener {
    /**
     * Exposed so callers can show, dismiss or restyle the dialog and its texts directly.
     */
    public Dialog dialog;
    public TextView message;
    public TextView cancle;
    public TextView ok;
    private MyDialogOnClick myDialogOnClick;
    private MyCancelOnClick myCancelOnClick;

    public MyDialog(Context context) {
        dialog = new Dialog(context, R.style.mydialog);
        // Outside taps do not close it; this setting does not affect the back key.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_my);
        message = window.findViewById(R.id.tv_message);
        cancle = window.findViewById(R.id.tv_cancel);
        ok = window.findViewById(R.id.tv_commit);
        cancle.setOnClickListener(this);
        ok.setOnClickListener(this);
    }

    public void setMessage(String string) {
        message.setText(string);
    }

    public void setCancel(String string) {
        cancle.setText(string);
    }

    public void setSure(String string) {
        ok.setText(string);
    }

    @Override
    public void onClick(View v) {
        // The view id decides which callback runs; if that callback is not set, the tap does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                if (myCancelOnClick != null) {
                    myCancelOnClick.cancel();
                }
                break;
            case R.id.tv_commit:
                if (myDialogOnClick != null) {
                    myDialogOnClick.ok();
                }
                break;
            default:
                break;
        }
    }

    public void setMyDialogOnClick(MyDialogOnClick onClick) {
        myDialogOnClick = onClick;
    }

    /**
     * Same name as the ok setter, overloaded by parameter type: passing a MyCancelOnClick sets the
     * cancel callback.
     */
    public void setMyDialogOnClick(MyCancelOnClick onClick) {
        myCancelOnClick = onClick;
    }

    public interface MyDialogOnClick {
        void ok();
    }

    public interface MyCancelOnClick {
        void cancel();
    }
}
