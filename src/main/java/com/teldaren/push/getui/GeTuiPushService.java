package com.teldaren.push.getui;

import com.igexin.sdk.PushService;

/**
 * 个推推送服务，交给 SDK 初始化使用
 */
public class GeTuiPushService extends PushService {
}
