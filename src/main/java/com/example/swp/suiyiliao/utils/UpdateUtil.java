/*
 * Offers an app update in a confirm dialog and, once confirmed, downloads the file from the given
 * address into a folder on external storage. showUpdateDialog builds an UpdateFile, which both
 * describes the download (address, folder, file name) and reacts to it, and passes it to downFile.
 * downFile runs the request on OkHttp's background thread and streams the body to disk. Progress,
 * success and failure go back to the UpdateFile on the main thread through runOnMain, where a
 * progress HUD and toasts show the outcome.
 */
package com.example.swp.suiyiliao.utils;

import android.app.Activity;
import android.os.Environment;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.iviews.IFileVIew;
import com.example.swp.suiyiliao.library.util.MyDialog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The update dialog: offers the new version's file and downloads it to the external storage.
 */
public class UpdateUtil {

    public static void showUpdateDialog(final Activity activity, final String url) {
        final UpdateFile file = new UpdateFile(activity, url);
        final MyDialog dialog = new MyDialog(activity);
        // The name shown is the last path segment of the address, so "a/b/app-2.apk" shows
        // "app-2.apk".
        dialog.setMessage(activity.getString(R.string.update_new_version, file.getFileName()));
        dialog.setCancel(activity.getString(R.string.cancel));
        dialog.setSure(activity.getString(R.string.update_now));
        // Confirm closes the dialog before the download starts; cancel only closes it.
        dialog.setMyDialogOnClick(new MyDialog.MyDialogOnClick() {
            @Override
            public void ok() {
                dialog.dialog.dismiss();
                downFile(file);
            }
        });
        dialog.setMyDialogOnClick(new MyDialog.MyCancelOnClick() {
            @Override
            public void cancel() {
                dialog.dialog.dismiss();
            }
        });
        dialog.dialog.show();
    }

    /** Downloads getLoadUrl() into getFUrl()/getFileName(), telling the view on the main thread. */
    private static void downFile(final IFileVIew view) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        Request request = new Request.Builder().url(view.getLoadUrl()).build();
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status is raised as an IOException so it reaches the same failure
                    // path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("download failed, response code is: " + response.code());
                    }
                    File dir = new File(view.getFUrl());
                    // If the folder cannot be made, opening the file below throws and the failure
                    // path runs.
                    dir.mkdirs();
                    final File file = new File(dir, view.getFileName());
                    // contentLength is -1 when the server sends no length, and progress then stays
                    // at 0.
                    long total = response.body().contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            // For a 1,000,000-byte file after 250,000 bytes this gives 0.25, shown
                            // as 25.
                            final float progress = total > 0 ? done * 1f / total : 0;
                            // A progress update is posted for each chunk of up to 8192 bytes.
                            utils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    view.onDownFileProgress(progress);
                                }
                            });
                        }
                    } finally {
                        // Closing in finally releases the file even when a read or write fails
                        // midway.
                        out.close();
                    }
                    // Success is posted only after the file has been closed.
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            view.onDownFileSuccess(file);
                        }
                    });
                } catch (Exception e) {
                    failed(e);
                } finally {
                    // Closing the response frees its connection on every path, success or failure.
                    response.close();
                }
            }

            // A network failure and any exception while writing both end here and are reported on
            // the main thread.
            private void failed(final Exception e) {
                utils.runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        view.onDownFileFailed(e);
                    }
                });
            }
        });
    }

    /**
     * Describes the download for downFile and shows its progress and result in the given activity.
     */
    private static class UpdateFile implements IFileVIew {
        private final Activity mActivity;
        private final String mUrl;

        UpdateFile(Activity activity, String url) {
            mActivity = activity;
            mUrl = url;
        }

        @Override
        public void onDownFileSuccess(File file) {
            SVProgressHUD.dismiss(mActivity);
            ToastUtils.showShort(mActivity, mActivity.getString(R.string.update_download_done, file.getPath()));
        }

        @Override
        public void onDownFileFailed(Exception e) {
            // toString gives the exception class and message for the log.
            onFailure(e.toString());
        }

        @Override
        public void onDownFileProgress(float progress) {
            // The HUD text is refreshed on each progress call, and the percentage is truncated, so
            // 0.999 shows 99.
            SVProgressHUD.showWithStatus(mActivity, mActivity.getString(R.string.update_downloading, (int) (progress * 100)));
        }

        @Override
        public String getLoadUrl() {
            return mUrl;
        }

        @Override
        public String getFileName() {
            // An address with no '/' gives index -1, so the whole address becomes the name.
            return mUrl.substring(mUrl.lastIndexOf('/') + 1);
        }

        @Override
        public String getFUrl() {
            // Files go to a folder named suiyiliao at the root of external storage.
            return new File(Environment.getExternalStorageDirectory(), "suiyiliao").getPath();
        }

        @Override
        public void onFailure(String message) {
            L.e(message);
            // The HUD is dismissed before the failure toast appears.
            SVProgressHUD.dismiss(mActivity);
            ToastUtils.showShort(mActivity, mActivity.getString(R.string.update_download_failed));
        }
    }
}
