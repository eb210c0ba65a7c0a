/*
 * Mirrors the JSON in its sample comment: an employee id, a name, and the shop's tables grouped by
 * area. Each area is an AreaTableEntity holding its own list of tables.
 */
package com.teldaren.data.entity.data_entity;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class AccountEntity {

    /**
     * employeeId : 2096023356264217
     * areaTableList : [{"areaName":"A1","tableList":[{"tableId":1609694650998714,"tableName":"10","status":6,"shopId":1595991361357868,"sNo":"","area":"A1","oddnumber":"","peopleNum":0,"billCreateTime":1482573711000,"isUnseat":0,"areaId":1609691888276124,"shopNo":"D32","coordinate":"11~12~13","serviceDesc":""},{"tableId":1609695210695162,"tableName":"1","status":7,"shopId":1595991361357868,"sNo":"","area":"A1","oddnumber":"0929540","peopleNum":1,"billCreateTime":1506648009000,"isUnseat":0,"areaId":1609691888276124,"miniGoodsName":"","diffPriceGoodsName":"","linkedGoodsName":"","shopNo":"D32","coordinate":"12~12~13","serviceDesc":"加酒~加辣~"}]},{"areaName":"A2","tableList":[{"tableId":28677414110738947,"tableName":"100","status":6,"shopId":1595991361357868,"sNo":"500","area":"A2","peopleNum":0,"billCreateTime":1492485965000,"isUnseat":0,"areaId":28677418406084608,"shopNo":"D32","coordinate":"11~16~10","serviceDesc":""},{"tableId":28677503306320386,"tableName":"3","status":6,"shopId":1595991361357868,"sNo":"","area":"A2","peopleNum":0,"billCreateTime":1492499326000,"isUnseat":0,"areaId":28677418406084608,"shopNo":"D32","coordinate":"11~13~13","serviceDesc":""}]},{"areaName":"A3","tableList":[{"tableId":28677404673518595,"tableName":"t1","status":6,"shopId":1595991361357868,"sNo":"","area":"A3","peopleNum":0,"billCreateTime":1492485661000,"isUnseat":0,"areaId":28677406770569216,"shopNo":"D32","coordinate":"10~15~14","serviceDesc":""},{"tableId":28677408868216323,"tableName":"T2","status":6,"shopId":1595991361357868,"sNo":"","area":"A3","peopleNum":0,"billCreateTime":1492490438000,"isUnseat":0,"areaId":28677406770569216,"shopNo":"D32","coordinate":"11~14~10","serviceDesc":""}]}]
     */

    Long employeeId;
    /**
     * The sample JSON has no name key, so this field can stay null after mapping. Callers
     * displaying it should allow for that.
     */
    String name;
    /**
     * The sample holds three areas with two tables each. Code that visits every table must loop
     * over the areas and then over each area's tableList, and the sample's tables all report the
     * same shop id.
     */
    List<AreaTableEntity> areaTableList;

}
