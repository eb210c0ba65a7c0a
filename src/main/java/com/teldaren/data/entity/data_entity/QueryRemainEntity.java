package com.teldaren.data.entity.data_entity;

/**
 * 查询余量数据（无字段被使用）
 */
public class QueryRemainEntity {
}
