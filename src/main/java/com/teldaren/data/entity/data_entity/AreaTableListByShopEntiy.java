/*
 * Groups a shop's tables in two shapes, matching its sample JSON. areaList names the areas as
 * plain strings, and areaTableList pairs each area name with its tables. otherTableList is a
 * separate flat list of tables that belongs to no named group.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 餐台数据实体
 */
@Getter
@Setter
@ToString
public class AreaTableListByShopEntiy {

    /**
     * areaList : ["A1","A3","A2","A4"]
     * areaTableList : [{"areaName":"A1","tableList":[{"shopId":1605481573882050,"areaId":28051561384132616,"areaName":"A1","tableId":1609697483266114,"tableName":"11","coordinate":"13~11~10","isUnseat":0},{"shopId":1605481573882050,"areaId":28051561384132616,"areaName":"A1","tableId":1609697665821711,"tableName":"11dd","coordinate":"0~0~2","isUnseat":0}]},{"areaName":"A3","tableList":[{"shopId":1605481573882050,"areaId":28677406770569216,"areaName":"A3","tableId":28677403627085826,"tableName":"000","coordinate":"9~9~1","isUnseat":0},{"shopId":1605481573882050,"areaId":28677406770569216,"areaName":"A3","tableId":28677403627085827,"tableName":"222","coordinate":"8~8~2","isUnseat":0}]},{"areaName":"A2","tableList":[{"shopId":1605481573882050,"areaId":28677418406084608,"areaName":"A2","tableId":28677412040852484,"tableName":"211","coordinate":"11~13~11","isUnseat":0},{"shopId":1605481573882050,"areaId":28677418406084608,"areaName":"A2","tableId":28677426829658123,"tableName":"22","coordinate":"4~2~2","isUnseat":0},{"shopId":1605481573882050,"areaId":28677418406084608,"areaName":"A2","tableId":28677484536401925,"tableName":"333","coordinate":"6~6~3","isUnseat":0},{"shopId":1605481573882050,"areaId":28677418406084608,"areaName":"A2","tableId":28684005611970564,"tableName":"111","coordinate":"11~13~12","isUnseat":0}]},{"areaName":"A4","tableList":[{"shopId":1605481573882050,"areaId":28677409849282560,"areaName":"A4","tableId":1609697559314435,"tableName":"test","coordinate":"14~22~7","isUnseat":0},{"shopId":1605481573882050,"areaId":28677409849282560,"areaName":"A4","tableId":28677409521078273,"tableName":"haha","coordinate":"10~8~2","isUnseat":0},{"shopId":1605481573882050,"areaId":28677409849282560,"areaName":"A4","tableId":28677409987008515,"tableName":"hehe","coordinate":"10~8~2","isUnseat":0}]}]
     * otherTableList : []
     */

    List<String> areaList;

    /**
     * In the sample, the order A1, A3, A2, A4 matches areaList exactly and is not sorted by name.
     * Each table repeats its area's areaName and areaId; for example, all four A2 tables share one
     * areaId.
     */
    List<AreaTableEntity> areaTableList;

    /**
     * The sample sends this as an empty array, so callers must handle a list with no entries
     * without treating it as an error.
     */
    List<SimpleTableEntity> otherTableList;
}
