package com.example.swp.suiyiliao.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.swp.suiyiliao.R;
import com.yilinrun.library.helper.SharedPreferencesHelper;

/**
 * Loads an avatar, or shows a default one when the address is empty.
 */
public class UserPhotoUtil {

    /**
     * The default follows the sex: "1" man, "2" woman, anything else the plain user avatar.
     */
    public static void isEmptyUserPhoto(Context context, String sex, ImageView imageView, String url) {
        int def = R.mipmap.user_header;
        if ("1".equals(sex)) {
            def = R.mipmap.user_header_man;
        } else if ("2".equals(sex)) {
            def = R.mipmap.user_header_woman;
        }
        load(context, imageView, url, def);
    }

    /**
     * The default follows the signed-in role: translators (2 and 4) get the translator avatar.
     */
    public static void isUserTypePhoto(Context context, ImageView imageView, String url) {
        String userType = SharedPreferencesHelper.getPrefString(context, "userType", "");
        int def = ("2".equals(userType) || "4".equals(userType)) ? R.mipmap.translate_header : R.mipmap.user_header;
        load(context, imageView, url, def);
    }

    private static void load(Context context, ImageView imageView, String url, int def) {
        if (context == null || imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            Glide.clear(imageView);
            imageView.setImageResource(def);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(def)
                .error(def)
                .centerCrop()
                .into(imageView);
    }
}
