// Stands in for the NetEase IM SDK (a cloud service, not rebuilt): keys of AVChatManager.setParameter (kept, no media engine reads them).
package com.netease.nimlib.sdk.avchat.model;

public final class AVChatParameters {
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_AUDIO_REPORT_SPEAKER = "audio_report_speaker";
    public static final String KEY_VIDEO_FIXED_CROP_RATIO = "video_fixed_crop_ratio";

    private AVChatParameters() {
    }
}
