/*
 * Converts account entities into employee account models, one at a time, from a collection or from
 * a list response. The collection and response forms both funnel into the single-entity method,
 * which passes each account's area table list to AreaTableListByShopMapper.
 */
package com.teldaren.data.entity.mapper;

import com.teldaren.data.entity.data_entity.AccountEntity;
import com.teldaren.data.entity.reponse_entity.EmployeeAccountListResponse;
import com.teldaren.domain.model.EmployeeAccountModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class AccountMapper {

    /**
     * Returns null for a null entity. The employee id is stored as a string, so an id of 42
     * becomes "42".
     */
    public static EmployeeAccountModel transform(AccountEntity accountEntity) {
        EmployeeAccountModel employeeAccountModel = null;
        if (accountEntity != null) {
            employeeAccountModel = new EmployeeAccountModel();
            employeeAccountModel.setId(String.valueOf(accountEntity.getEmployeeId()));
            employeeAccountModel.setName(accountEntity.getName());
            employeeAccountModel.setBindTableList(AreaTableListByShopMapper.transform(accountEntity.getAreaTableList()));
        }
        return employeeAccountModel;
    }

    public static List<EmployeeAccountModel> transform(Collection<AccountEntity> accountEntityCollection) {
        final List<EmployeeAccountModel> employeeAccountModelList = new ArrayList<>();
        if (accountEntityCollection != null) {
            // Entries are not filtered, so a null entity in the collection produces a null element
            // in the result.
            for (AccountEntity accountEntity : accountEntityCollection) {
                final EmployeeAccountModel employeeAccountModel = transform(accountEntity);
                employeeAccountModelList.add(employeeAccountModel);
            }
        }
        return employeeAccountModelList;
    }

    /**
     * Expects a non-null response; if its data collection is null, the result is an empty list.
     */
    public static List<EmployeeAccountModel> transform(EmployeeAccountListResponse employeeAccountListResponse) {
        return transform(employeeAccountListResponse.getData());
    }
}
