/*
 * Loading view given the call list, fetch failure and response success.
 */
package com.teldaren.presenter.call;

import com.teldaren.model.Call;
import com.teldaren.view.base.LoadDataView;

import java.util.List;

public interface CallListView extends LoadDataView {
    void onGetCallListSuccess(List<Call> callList);

    void onGetCallListFailed();

    void onResponseCallSuccess();
}
