// Stand-in for the svprogresshud library (com.bigkoo.svprogresshud): a small non-cancellable
// dialog with a spinner and a status text, one per Context.
package com.bigkoo.svprogresshud;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

public class SVProgressHUD {

    /**
     * Only Clear is declared in this stub, while the library's mask-type enum offers further kinds
     * such as dimmed or cancellable masks.
     */
    public enum SVProgressHUDMaskType {
        Clear
    }

    private static final long ERROR_DURATION = 2000;
    private static final Map<Context, Hud> sHuds = new WeakHashMap<>();

    /**
     * The mask type is ignored in this stub, so the box always looks and behaves the same,
     * undimmed and not cancellable; the library builds its overlay from the mask type given.
     */
    public static void showWithMaskType(Context context, SVProgressHUDMaskType maskType) {
        show(context, null, false);
    }

    public static void showWithStatus(Context context, String status) {
        show(context, status, false);
    }

    /**
     * Shown here as the status text without the spinner and with no error icon, unlike the
     * library, which shows an error image beside the text.
     */
    public static void showErrorWithStatus(Context context, String status) {
        show(context, status, true);
    }

    public static void dismiss(Context context) {
        if (context == null) {
            return;
        }
        Hud hud = sHuds.remove(context);
        if (hud != null) {
            hud.dismiss();
        }
    }

    public static boolean isShowing(Context context) {
        if (context == null) {
            return false;
        }
        Hud hud = sHuds.get(context);
        return hud != null && hud.dialog.isShowing();
    }

    private static void show(Context context, String status, boolean error) {
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Hud hud = sHuds.get(context);
        if (hud == null || !hud.dialog.isShowing()) {
            hud = new Hud(context);
            sHuds.put(context, hud);
        }
        hud.show(status, error);
    }

    private static class Hud {
        final Context key;
        final Dialog dialog;
        final ProgressBar progressBar;
        final TextView statusView;
        final Handler handler = new Handler(Looper.getMainLooper());
        Runnable pendingDismiss;

        Hud(Context context) {
            key = context;
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (20 * density);

            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth((int) (100 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(8 * density);
            box.setBackground(background);

            progressBar = new ProgressBar(context);
            box.addView(progressBar);
            statusView = new TextView(context);
            statusView.setTextColor(Color.WHITE);
            statusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            statusView.setGravity(Gravity.CENTER);
            box.addView(statusView);

            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(box);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setDimAmount(0f);
            }
        }

        void show(String status, boolean error) {
            if (pendingDismiss != null) {
                handler.removeCallbacks(pendingDismiss);
                pendingDismiss = null;
            }
            progressBar.setVisibility(error ? View.GONE : View.VISIBLE);
            statusView.setText(status);
            statusView.setVisibility(status == null || status.length() == 0 ? View.GONE : View.VISIBLE);
            if (!dialog.isShowing()) {
                dialog.show();
            }
            if (error) {
                pendingDismiss = new Runnable() {
                    @Override
                    public void run() {
                        if (sHuds.get(key) == Hud.this) {
                            sHuds.remove(key);
                        }
                        dismiss();
                    }
                };
                handler.postDelayed(pendingDismiss, ERROR_DURATION);
            }
        }

        void dismiss() {
            if (pendingDismiss != null) {
                handler.removeCallbacks(pendingDismiss);
                pendingDismiss = null;
            }
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The activity's window is already gone.
            }
        }
    }
}
