/*
 * Builds a TableInfoModel from a table list response, copying the terminal counts and converting
 * the nested table list through TableMapper. The response overload unwraps the data and delegates,
 * so a null response or null data yields null.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.TableInfoEntity;
import com.teldaren.data.entity.reponse_entity.TableListResponse;
import com.teldaren.domain.model.TableInfoModel;

public class TableInfoMapper {

    public static TableInfoModel transform(TableInfoEntity tableInfoEntity) {
        TableInfoModel tableInfoModel = null;
        if (tableInfoEntity != null) {
            tableInfoModel = new TableInfoModel();
            // The entity's isPos value becomes the model's type.
            tableInfoModel.setType(tableInfoEntity.getIsPos());
            tableInfoModel.setTerminalNum(tableInfoEntity.getTerminalNum());
            tableInfoModel.setTableNumHasTerminal(tableInfoEntity.getTableNumHasTerminal());
            tableInfoModel.setOfflineTerminalNum(tableInfoEntity.getOfflineTerminalNum());
            // TableMapper returns an empty list for a null table list, so this field is never null
            // once the model exists.
            tableInfoModel.setTableList(TableMapper.transform(tableInfoEntity.getTableList()));
        }
        return tableInfoModel;
    }

    public static TableInfoModel transform(TableListResponse tableListResponse) {
        return tableListResponse != null ? transform(tableListResponse.getData()) : null;
    }
}
