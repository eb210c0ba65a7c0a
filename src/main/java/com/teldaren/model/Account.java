/*
 * Builds an account from EmployeeAccountModel, passing its nested table bindings through
 * AreaTable.transform; Lombok @Data generates the accessors these transforms call.
 */
package com.teldaren.model;

import com.teldaren.domain.model.EmployeeAccountModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import lombok.Data;

/**
 * 职工记账号基本信息
 */
@Data
public class Account {
    String id;
    String name;
    List<AreaTable> bindTableList;

    /**
     * True only when the list exists and holds at least one entry.
     */
    public boolean hasTable() {
        return bindTableList != null && !bindTableList.isEmpty();
    }

    /**
     * Returns null for null input; a null bound list becomes an empty list, because
     * AreaTable.transform returns one for null.
     */
    public static Account transform(EmployeeAccountModel employeeAccountModel) {
        Account account = null;
        if (employeeAccountModel != null) {
            account = new Account();
            account.setName(employeeAccountModel.getName());
            account.setId(employeeAccountModel.getId());
            account.setBindTableList(AreaTable.transform(employeeAccountModel.getBindTableList()));
        }
        return account;
    }

    /**
     * Never returns null, and null results are kept, so an input of one model and one null gives a
     * list of size two with a null entry.
     */
    public static List<Account> transform(Collection<EmployeeAccountModel> employeeAccountModelCollection) {
        List<Account> accountList = new ArrayList<>();
        if (employeeAccountModelCollection != null) {
            for (EmployeeAccountModel employeeAccountModel : employeeAccountModelCollection) {
                Account account = transform(employeeAccountModel);
                accountList.add(account);
            }
        }
        return accountList;
    }

}
