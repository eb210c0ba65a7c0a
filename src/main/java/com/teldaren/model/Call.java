/*
 * Converts CallModel into call entries, renaming several fields on the way; the list form drops
 * null results.
 */
package com.teldaren.model;

import com.teldaren.domain.model.CallModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 呼叫信息
 */
@Getter
@Setter
@ToString
public class Call {

    /**
     * 桌位的id
     */
    private Long id;

    /**
     * 桌位名
     */
    private String tableName;

    /**
     * 区域名字
     */
    private String area;

    /**
     * 呼叫次数
     */
    private int callNum;

    /**
     * 最新呼叫时间
     */
    private String lastCallTime;

    /**
     * 服务类型
     */
    private int serviceType;

    /**
     * 服务名称
     */
    private String serviceName;

    /**
     * 服务项目Id
     */
    private Long serviceItemId;


    /**
     * Returns null for null input; id takes the table id, callNum takes the unresponsive service
     * count, and lastCallTime takes the last create time, so these fields do not match the source
     * names.
     */
    public static Call transform(CallModel callModel) {
        Call call = null;
        if (callModel != null) {
            call = new Call();
            call.setId(callModel.getTableId());
            call.setArea(callModel.getArea());
            call.setTableName(callModel.getTableName());
            call.setLastCallTime(callModel.getLastCreateTime());
            call.setCallNum(callModel.getUnresponsiveServiceCount());
            call.setServiceType(callModel.getServiceType());
            call.setServiceName(callModel.getServiceName());
            call.setServiceItemId(callModel.getServiceItemId());
        }
        return call;
    }

    /**
     * Unlike the sibling list transforms, a null collection gives null rather than an empty list,
     * so callers must check for it; an empty collection gives an empty list, and null results are
     * dropped, so an input of one model and one null gives size one.
     */
    public static List<Call> transform(Collection<CallModel> callModelCollection) {
        List<Call> callList = null;
        if (callModelCollection != null) {
            callList = new ArrayList<>();
            for (CallModel callModel : callModelCollection) {
                Call call = transform(callModel);
                if (call != null) {
                    callList.add(call);
                }
            }
        }
        return callList;
    }

}
