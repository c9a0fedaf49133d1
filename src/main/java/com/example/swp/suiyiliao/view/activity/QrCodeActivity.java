/*
 * Shows the signed-in user's avatar, nickname and a QR code of the stored user id, all read from
 * shared preferences in initViews. qrCode encodes the text as a square QR matrix with ZXing and
 * turns it into a black-and-white bitmap. It returns null when encoding fails, which leaves the
 * image view empty. The toolbar sets the title and the back action, and the listener and data
 * hooks do nothing.
 */
package com.example.swp.suiyiliao.view.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.core.BaseAppCompatActivity;
import com.example.swp.suiyiliao.utils.UserPhotoUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * 我的二维码 of a VIP user: avatar, nickname and the code of the account's id.
 */
public class QrCodeActivity extends BaseAppCompatActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        UserPhotoUtil.isUserTypePhoto(this, (ImageView) findViewById(R.id.civ_header),
                SharedPreferencesHelper.getPrefString(this, "userface", ""));
        ((TextView) findViewById(R.id.tv_name)).setText(SharedPreferencesHelper.getPrefString(this, "nickName", ""));
        ImageView code = (ImageView) findViewById(R.id.iv_qr_code);
        // The size is the image view's layout width, so the layout must give it a fixed pixel
        // width. A match_parent or wrap_content width is negative, encoding rejects it, and no
        // code is shown. An empty stored id is rejected the same way.
        code.setImageBitmap(qrCode(SharedPreferencesHelper.getPrefString(this, "userID", ""), code.getLayoutParams().width));
    }

    private static Bitmap qrCode(String text, int size) {
        try {
            // The matrix may be larger than requested, so the loops below use the matrix's own
            // width and height.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Pixels are laid out row by row: in a 200-wide matrix, module (3, 2) lands at
                    // index 2 × 200 + 3 = 403.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 is enough because the image holds only black and white, with no
            // transparency.
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.my_qr_code));
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
    }
}
