package com.teldaren.domain.model;

/**
 * 搜索反馈结果（接口原样返回，无字段被使用）
 */
public class FeedBackResponse {
}
