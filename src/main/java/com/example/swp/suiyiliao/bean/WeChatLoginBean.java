package com.example.swp.suiyiliao.bean;

/**
 * 第三方登录返回（暂不支持，只有 code 与 text）
 */
public class WeChatLoginBean extends ResultBean {
}
