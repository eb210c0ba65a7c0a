/*
 * Receives the result of a table list request: the converted TablesInfo on success, or a bare
 * failure notice.
 */
package com.teldaren.presenter.table;

import com.teldaren.model.TablesInfo;
import com.teldaren.view.base.LoadDataView;

public interface TableListView extends LoadDataView {
    /**
     * 获取桌台信息请求成功
     *
     * @param tablesInfo
     */
    void onGetTableListSuccess(TablesInfo tablesInfo);

    /**
     * 获取桌台信息请求失败
     */
    void onGetTableListError();
}
