/*
 * Mutable holder for a single base API URL, created empty or with the URL, with Lombok accessors
 * and toString.
 */
package com.teldaren.domain.general_config;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
@ToString
public class CloudServerInfo {
    private String baseApiUrl;
}
