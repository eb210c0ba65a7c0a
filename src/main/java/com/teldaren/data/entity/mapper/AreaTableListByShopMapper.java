/*
 * Builds the shop's table-binding picture from a response: an area list copied as it is, tables
 * outside any area, and areas that each hold their own tables. The public entry points take either
 * the full response or a bare collection of area entities. Both reach the private per-area and
 * per-table converters, and the per-area converter reuses the per-table one for its nested list.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.AreaTableEntity;
import com.teldaren.data.entity.data_entity.AreaTableListByShopEntiy;
import com.teldaren.data.entity.data_entity.SimpleTableEntity;
import com.teldaren.data.entity.reponse_entity.AreaTableListByShopResponse;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.domain.model.SimpleTableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AreaTableListByShopMapper {
    /**
     * A null collection gives an empty list. Each area maps one-to-one, with no null filtering.
     */
    public static List<AreaTableModel> transform(Collection<AreaTableEntity> areaTableEntityCollection) {
        final List<AreaTableModel> areaTableModelList = new ArrayList<>();
        if (areaTableEntityCollection != null) {
            for (AreaTableEntity areaTableEntity : areaTableEntityCollection) {
                final AreaTableModel areaTableModel = transform(areaTableEntity);
                areaTableModelList.add(areaTableModel);
            }
        }
        return areaTableModelList;
    }

    /**
     * Returns null when the response or its data is null. Otherwise it returns a model whose table
     * lists stay unset, not empty, when the matching source list is null.
     */
    public static AreaTableListByShopModel transform(AreaTableListByShopResponse response) {
        AreaTableListByShopModel model = null;
        if (response != null) {
            AreaTableListByShopEntiy data = response.getData();
            if (data != null) {
                model = new AreaTableListByShopModel();
                // The area list is passed through without conversion.
                model.setAreaList(data.getAreaList());
                if (data.getOtherTableList() != null) {
                    List<SimpleTableModel> modelList = new ArrayList<>();
                    for (SimpleTableEntity simpleTableEntity : data.getOtherTableList()) {
                        modelList.add(transform(simpleTableEntity));
                    }
                    model.setOtherTableList(modelList);
                }
                if (data.getAreaTableList() != null) {
                    List<AreaTableModel> modelList = new ArrayList<>();
                    for (AreaTableEntity areaTableEntity : data.getAreaTableList()) {
                        modelList.add(transform(areaTableEntity));
                    }
                    model.setAreaTableList(modelList);
                }
            }
        }
        return model;
    }

    /**
     * The table name becomes the model name. The entity's other-binding flag becomes the model's
     * general binding flag, kept beside the self-binding flag.
     */
    private static SimpleTableModel transform(SimpleTableEntity entity) {
        SimpleTableModel model = new SimpleTableModel();
        model.setId(entity.getId());
        model.setName(entity.getTableName());
        model.setTableAlias(entity.getTableAlias());
        model.setIsBinding(entity.getIsOtherBinding());
        model.setIsSelfBinding(entity.getIsSelfBinding());
        return model;
    }


    /**
     * Only the area name and table list are copied. A null table list leaves the model's list
     * unset.
     */
    private static AreaTableModel transform(AreaTableEntity entity) {
        AreaTableModel model = new AreaTableModel();
        model.setAreaName(entity.getAreaName());
        if (entity.getTableList() != null) {
            List<SimpleTableModel> modelList = new ArrayList<>();
            for (SimpleTableEntity temp : entity.getTableList()) {
                modelList.add(transform(temp));
            }
            model.setTableList(modelList);
        }
        return model;
    }

}
