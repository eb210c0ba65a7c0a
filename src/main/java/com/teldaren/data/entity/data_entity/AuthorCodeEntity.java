/*
 * Holds an id, a display name and the table-binding auth code string returned by the server.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class AuthorCodeEntity {
    /**
     * id : 28056050251379201
     * bindTableAuthCode : 12345
     * name : 绑台
     */

    Long id;
    String bindTableAuthCode;
    String name;

}
