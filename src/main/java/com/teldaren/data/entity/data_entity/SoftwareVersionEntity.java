package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class SoftwareVersionEntity {
    /**
     * id : 1
     * createTime : 1
     * versionName : 1.1.1.1
     * versionCode : 1
     * downloadUrl : 1_url
     * summary : updateSummary
     * detail : updateDetail
     * forceUpdate : 0 // 0：不强制， 1：强制
     * fileMd5 : fileMd5
     */
    private Long id;
    private Long createTime;
    private String versionName;
    private Integer versionCode;
    private String downloadUrl;
    private String summary;
    private String detail;
    /**
     * Primitive int, so an absent value reads as 0, the not-forced case; forcing is 1.
     */
    private int forceUpdate;
    private String fileMd5;
}
