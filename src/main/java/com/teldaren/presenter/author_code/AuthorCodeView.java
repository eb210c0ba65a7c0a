/*
 * Loading view that receives the fetched author code and is told when saving succeeds.
 */
package com.teldaren.presenter.author_code;

import com.teldaren.model.AuthorCode;
import com.teldaren.view.base.LoadDataView;

public interface AuthorCodeView extends LoadDataView {

    void onGetAuthorCodeSuccess(AuthorCode authorCode);

    void onSaveAuthorCodeSuccess();
}
