/*
 * Callbacks the bind presenter invokes after a bind or unbind request completes successfully.
 */
package com.teldaren.presenter.table;

import com.teldaren.view.base.LoadDataView;

public interface MenuTerminalBindView extends LoadDataView {
    /**
     * 绑定成功
     */
    void onBindSuccess();

    /**
     * 解绑成功
     */
    void onUnBindMenuTerminalSuccess();
}
