/*
 * Converts a table-info response into a NewSimpleTableModel that holds an area list, the tables
 * grouped per area, and the tables that belong to no area. transform unwraps the response data and
 * hands each non-null list to one of two private converters. Those converters build fresh
 * SimpleTableModel objects that carry only an id and a name. The area list is passed through
 * unchanged.
 */
package com.teldaren.data.entity.mapper;

import android.text.TextUtils;

import com.teldaren.data.entity.data_entity.NewSimpleTableEntity;
import com.teldaren.data.entity.data_entity.SimpleTableEntity;
import com.teldaren.data.entity.data_entity.TableAreaEntity;
import com.teldaren.data.entity.reponse_entity.NewSimpleTableInfoResponse;
import com.teldaren.domain.model.NewSimpleTableModel;
import com.teldaren.domain.model.SimpleTableModel;
import com.teldaren.domain.model.TableAreaModel;

import java.util.ArrayList;
import java.util.List;

public class NewSimpleTableInfoMapper {

    /**
     * Returns null only when the response itself is null. A null list inside the data leaves the
     * matching model field unset rather than setting it to an empty list.
     */
    public static NewSimpleTableModel transform(NewSimpleTableInfoResponse simpleTableInfoResponse) {
        NewSimpleTableModel model = null;
        NewSimpleTableEntity entity;
        if (simpleTableInfoResponse != null) {
            entity = simpleTableInfoResponse.getData();
            model = new NewSimpleTableModel();
            if (entity.getAreaList() != null) {
                model.setAreaList(entity.getAreaList());
            }
            if (entity.getAreaTableList() != null) {
                model.setAreaTableList(convertTableAreaModel(entity.getAreaTableList()));
            }
            if (entity.getOtherTableList() != null) {
                model.setOtherTableList(convertSimpleTableModel(entity.getOtherTableList()));
            }
        }
        return model;
    }

    /**
     * Each TableAreaEntity becomes one TableAreaModel, in input order. An empty or null area name
     * is not copied, so the model keeps its initial name.
     */
    private static List<TableAreaModel> convertTableAreaModel(List<TableAreaEntity> list) {
        List<TableAreaModel> target = new ArrayList<>();
        for (TableAreaEntity tableAreaEntity : list) {
            TableAreaModel tableAreaModel = new TableAreaModel();
            if (!TextUtils.isEmpty(tableAreaEntity.getAreaName())) {
                tableAreaModel.setAreaName(tableAreaEntity.getAreaName());
            }
            List<SimpleTableModel> tableList = new ArrayList<>();
            for (SimpleTableEntity en : tableAreaEntity.getTableList()) {
                SimpleTableModel stm = new SimpleTableModel();
                stm.setId(en.getId());
                if (!TextUtils.isEmpty(en.getTableName())) {
                    stm.setName(en.getTableName());
                }
                tableList.add(stm);
                // The same list is attached on every pass of the loop. An area with no tables
                // therefore never reaches setTableList and keeps TableAreaModel's initial table
                // list.
                tableAreaModel.setTableList(tableList);
            }
            target.add(tableAreaModel);
        }
        return target;
    }

    /**
     * Unlike the area path, this copies names even when they are empty or null. Ids and names are
     * taken straight from each entity.
     */
    private static List<SimpleTableModel> convertSimpleTableModel(List<SimpleTableEntity> list) {
        List<SimpleTableModel> target = new ArrayList<>();
        for (SimpleTableEntity entity : list) {
            SimpleTableModel stm = new SimpleTableModel();
            stm.setId(entity.getId());
            stm.setName(entity.getTableName());
            target.add(stm);
        }
        return target;
    }
}
