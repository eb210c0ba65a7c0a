/*
 * Holds a single token string, with Lombok-generated accessors and toString.
 */
package com.teldaren.domain.model.terminal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class LoginModel {

    String token;
}
