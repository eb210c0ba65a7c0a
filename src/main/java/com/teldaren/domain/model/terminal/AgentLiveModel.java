/*
 * Mutable bean of worker counts, a threshold flag and a processed-request total, with Lombok
 * accessors.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AgentLiveModel {
  private int num_workers_available;
  private int num_workers_existing;
  private boolean under_threshold;
  private int num_requests_processed;
}
