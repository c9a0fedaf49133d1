package com.example.swp.suiyiliao.bean;

/**
 * 注册返回：与登录相同的账号信息
 */
public class RegisterBean extends LoginBean {
}
