/*
 * Base for requests that carry a token. Lombok generates its accessors and a one-argument
 * constructor.
 */
package com.teldaren.data.entity.request_entity.base;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@AllArgsConstructor
public class MMBaseRequest extends BaseRequest {
    /**
     * Subclasses pass this value to the constructor through super(token).
     */
    protected String token;
}
