/*
 * View contract for table details, with success callbacks for updating terminal settings and for
 * unbinding a terminal.
 */
package com.teldaren.presenter.table;

import com.teldaren.view.base.LoadDataView;

public interface TableDetailsView extends LoadDataView {
    /**
     * 更新点领宝相关配置成功
     */
    void onUpdateMenuTerminalSuccess();

    /**
     * 解绑成功
     */
    void onUnBindMenuTerminalSuccess();
}
