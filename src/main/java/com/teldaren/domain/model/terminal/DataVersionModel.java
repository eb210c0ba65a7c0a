/*
 * Holds four boxed version numbers, one per data kind; each stays null until set.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class DataVersionModel {
  @Getter
  private Long food;
  @Getter
  private Long advertisement;
  @Getter
  private Long caidan;
  @Getter
  private Long platform;
}
