/*
 * Request body carrying a list of MTAdvertisingRecordEntity records in showDetail. The class
 * declares no constructor, so the list is null until it is set through the Lombok setter.
 */
package com.teldaren.data.entity.request_entity;

import com.teldaren.data.entity.data_entity.MTAdvertisingRecordEntity;
import com.teldaren.data.entity.request_entity.base.BaseRequest;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * description：上传广告发放数据
 */

@Getter
@Setter
@ToString
public class MTAdvertisingRecordsUploadRequest extends BaseRequest {

    private List<MTAdvertisingRecordEntity> showDetail;
}
