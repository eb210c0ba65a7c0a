package com.teldaren.data.entity.data_entity;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WalletEntity {
    /**
     * totalAmount : 1
     * merchantNo : 1
     * settleID : 1
     * settleName : 1
     */
    private Long totalAmount; // 总收益
    private String merchantNo;
    private String settleID; // 清算号
    private String settleName; // 清算人姓名
}
