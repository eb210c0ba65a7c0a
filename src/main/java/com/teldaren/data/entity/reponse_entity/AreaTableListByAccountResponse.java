/*
 * Takes a list of AreaTableEntity as the response payload and converts it to domain models. The
 * public transform walks the list and calls the private AreaTableModel overload for each area.
 * That overload calls the SimpleTableModel overload for each table, and Java picks the overload
 * from the declared type of the argument.
 */
package com.teldaren.data.entity.reponse_entity;

import com.teldaren.data.entity.data_entity.AreaTableEntity;
import com.teldaren.data.entity.data_entity.SimpleTableEntity;
import com.teldaren.data.entity.reponse_entity.base.BaseReponse;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.domain.model.SimpleTableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按员工账号查询区域返回实体
 */
public class AreaTableListByAccountResponse extends BaseReponse<List<AreaTableEntity>> {
    public static List<AreaTableModel> transform(AreaTableListByAccountResponse response){
        List<AreaTableModel> areaTableModelList = new ArrayList<>();
        // A null payload yields an empty list, never null; otherwise there is one model per area,
        // in list order.
        if (response.getData() != null){
            for (AreaTableEntity areaTableEntity:response.getData()){
                AreaTableModel areaTableModel = transform(areaTableEntity);
                areaTableModelList.add(areaTableModel);
            }
        }
        return areaTableModelList;
    }

    private static SimpleTableModel transform(SimpleTableEntity simpleTableEntity){
        SimpleTableModel simpleTableModel = new SimpleTableModel();
        simpleTableModel.setId(simpleTableEntity.getId());
        simpleTableModel.setName(simpleTableEntity.getTableName());
        // The model's binding flag comes from the entity's other-binding flag, and self binding is
        // carried separately on the next line.
        simpleTableModel.setIsBinding(simpleTableEntity.getIsOtherBinding());
        simpleTableModel.setIsSelfBinding(simpleTableEntity.getIsSelfBinding());
        return simpleTableModel;
    }

    private static AreaTableModel transform(AreaTableEntity areaTableEntity){
        AreaTableModel areaTableModel = new AreaTableModel();
        areaTableModel.setAreaName(areaTableEntity.getAreaName());
        // When an area has no table list, setTableList is skipped and the model keeps its own
        // default; an empty source list instead gives an empty model list.
        if (areaTableEntity.getTableList() != null){
            List<SimpleTableModel> tableList = new ArrayList<>();
            for (SimpleTableEntity temp:areaTableEntity.getTableList()){
                tableList.add(transform(temp));
            }
            areaTableModel.setTableList(tableList);
        }
        return areaTableModel;
    }
}
