/*
 * Lombok generates getters, setters and toString for app version data; the force-update flag
 * defaults to false, while every boxed field starts null.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AppVersionModel {

    private Long id;
    private Long createTime;
    private String versionName;
    private Integer versionCode;
    private String downloadUrl;
    private String summary;
    private String detail;
    private boolean isForceUpdate = false;
}
