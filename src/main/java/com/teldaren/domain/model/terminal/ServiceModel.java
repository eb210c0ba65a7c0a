/*
 * Wraps one id; the all-args constructor is its only constructor, so callers must supply it.
 */
package com.teldaren.domain.model.terminal;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
public class ServiceModel {

    Long id;

}
