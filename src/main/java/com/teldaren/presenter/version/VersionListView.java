/*
 * Receives the converted version list once the presenter's request completes.
 */
package com.teldaren.presenter.version;

import com.teldaren.model.Version;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

/**
 * 访问版本更新日志的View接口
 */
public interface VersionListView extends LoadDataView {
    void onGetVersionListSuccess(List<Version> versionList);
}
