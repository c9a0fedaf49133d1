package com.example.swp.suiyiliao.view.activity;

/**
 * 预约翻译的新订单：与企业翻译请求同样接单或拒绝
 */
public class TranslateOrderActivity extends BeCalledActivity {
}
