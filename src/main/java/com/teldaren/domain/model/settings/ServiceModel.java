/*
 * Serializable service entry holding display order, image, hardware dependence and edit or add
 * flags.
 */
package com.teldaren.domain.model.settings;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServiceModel implements Serializable{
    private String name;
    private long sortIndex;
    private String imgUrl;
    private boolean dependHardwareShow;
    private long id;
    /**
     * For these boolean fields Lombok drops the is prefix, generating isEdit()/setEdit() and
     * isAdd()/setAdd().
     */
    private boolean isEdit;
    private boolean isAdd;
}
