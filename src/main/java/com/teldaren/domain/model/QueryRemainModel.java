package com.teldaren.domain.model;

/**
 * 查询余量结果（接口原样返回，无字段被使用）
 */
public class QueryRemainModel {
}
