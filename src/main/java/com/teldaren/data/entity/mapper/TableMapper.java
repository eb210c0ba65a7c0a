/*
 * Converts table entities into TableModel objects. Each table's terminal list becomes MtModel
 * objects that hold a serial number and an online status. transform calls transformMtEntityList
 * for the nested terminals, and both collection methods call their single-item method for each
 * element.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.MtEntity;
import com.teldaren.data.entity.data_entity.TableEntity;
import com.teldaren.domain.model.MtModel;
import com.teldaren.domain.model.TableModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TableMapper {

    /**
     * Returns null for a null entity. Otherwise sn becomes terminalSn and onlineStatus becomes
     * status.
     */
    public static MtModel transformMtEntity(MtEntity mtEntity) {
        MtModel mtModel = null;
        if (mtEntity != null) {
            mtModel = new MtModel();
            mtModel.setTerminalSn(mtEntity.getSn());
            mtModel.setStatus(mtEntity.getOnlineStatus());
        }
        return mtModel;
    }

    /**
     * Null elements are dropped and a null collection gives an empty list. For example, three
     * terminals with one null among them yield two models.
     */
    public static List<MtModel> transformMtEntityList(Collection<MtEntity> mtEntityCollection) {
        List<MtModel> mtModelList = new ArrayList<>();
        if (mtEntityCollection != null) {
            for (MtEntity mtEntity : mtEntityCollection) {
                MtModel mtModel = transformMtEntity(mtEntity);
                if (mtModel != null) {
                    mtModelList.add(mtModel);
                }
            }
        }
        return mtModelList;
    }

    public static TableModel transform(TableEntity tableEntity) {
        TableModel tableModel = null;
        if (tableEntity != null) {
            tableModel = new TableModel();
            tableModel.setTableId(tableEntity.getId());
            tableModel.setTableName(tableEntity.getTableName());
            tableModel.setArea(tableEntity.getArea());
            tableModel.setTableCode(tableEntity.getTableCode());
            // The terminal conversion happens here, so a table with no terminal list still gets an
            // empty MtModel list rather than null.
            tableModel.setMtModelList(transformMtEntityList(tableEntity.getTerminalSnList()));
            tableModel.setType(tableEntity.getType());
        }
        return tableModel;
    }

    /**
     * Follows the same rules as the terminal list: input order is kept, null elements are dropped,
     * and a null input gives an empty list.
     */
    public static List<TableModel> transform(Collection<TableEntity> tableEntityCollection) {
        List<TableModel> tableModelList = new ArrayList<>();
        if (tableEntityCollection != null) {
            for (TableEntity tableEntity : tableEntityCollection) {
                TableModel tableModel = transform(tableEntity);
                if (tableModel != null) {
                    tableModelList.add(tableModel);
                }
            }
        }
        return tableModelList;
    }
}
