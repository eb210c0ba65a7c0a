/*
 * Mutable holder pairing a file_id with a version string, via Lombok accessors.
 */
package com.teldaren.domain.model;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class GrammerModel {
    private String file_id;
    private String version;
}
