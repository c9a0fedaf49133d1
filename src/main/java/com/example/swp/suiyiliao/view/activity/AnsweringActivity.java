package com.example.swp.suiyiliao.view.activity;

/**
 * 翻译官接听后的通话界面（extras: type, RoomF, translate_Old, yx_accid, teamId）
 */
public class AnsweringActivity extends CallActivity {
}
