/*
 * Carries an sn string and an online-status code; Lombok adds the setters and toString, and the
 * getters are hand-written.
 */
package com.teldaren.data.entity.data_entity;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class MtEntity {
    private String sn;
    private Integer onlineStatus;

    public String getSn() {
        return this.sn;
    }

    public Integer getOnlineStatus() {
        return this.onlineStatus;
    }

}
