/*
 * Serializable wallet reconciliation record: a Long amount plus merchant and settlement
 * identifiers, with accessors, equals and hashCode from Lombok.
 */
package com.teldaren.domain.model;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * 钱包对账相关
 */
@Data
@ToString
public class WalletModel implements Serializable {

  private Long amount;

  private String merchantNo;

  private String settleID;

  private String settleName;
}
