// Stand-in for the Umeng share SDK's UMImage: a picture to share, here an app resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
