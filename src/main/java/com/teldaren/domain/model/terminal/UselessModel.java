/*
 * Carries one string field, with Lombok-generated getter, setter and toString.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class UselessModel {

    String uselessStr;

}
