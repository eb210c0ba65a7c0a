/*
 * Shows the shop's tables grouped by area and opens an alias editor for a tapped table, reloading
 * the list when that edit succeeds. onCreate binds views, creates the presenter, registers this
 * activity as its view and requests the table data. The answer arrives in onGetTableListSuccess,
 * which builds the area list and installs a new adapter. Table taps come back from the adapter
 * through onTableAliasClicked, which starts TableAliasSetActivity for a result. onActivityResult
 * requests the data again when that screen returns RESULT_OK.
 */
package com.teldaren.view.activity.wristbrand;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.AreaTableModel;
import com.teldaren.domain.model.SimpleTableModel;
import com.teldaren.presenter.wristbrand.TableAliasListPresenter;
import com.teldaren.presenter.wristbrand.TableAliasListView;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;

import java.util.ArrayList;
import java.util.List;

public class TableAliasListActivity extends BaseActivity implements TableAliasListView
        , HasPresenter<TableAliasListPresenter>, TableAliasListAdapter.TableAliasItemClickListener {

    @BindView(R.id.rlvTableAlias)
    RecyclerView rlvTableAlias;

    TableAliasListPresenter tableAliasListPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_alias_list);
        // rlvTableAlias is null until this bind, so it must come before anything touches the list.
        ButterKnife.bind(this);
        tableAliasListPresenter = new TableAliasListPresenter();

        // The view is registered before the request is issued, so the result has a view to be
        // delivered to.
        tableAliasListPresenter.setView(this);

        tableAliasListPresenter.getSimpleTableInfo();
    }

    @Override
    public void onGetTableListSuccess(AreaTableListByShopModel areaTableListByShopModel) {
        // A null model leaves whatever list is already shown unchanged.
        if(areaTableListByShopModel != null){
            List<AreaTableModel> list = null;
            // A missing area list becomes an empty one, so the extra group of other tables can
            // still be appended and shown.
            if(areaTableListByShopModel.getAreaTableList() == null){
                list = new ArrayList<>();
            }else{
                list = areaTableListByShopModel.getAreaTableList();
            }
            // Tables outside any area are shown last as one more area under a fixed label, and
            // only when at least one exists. When the model's own list is used, this append adds
            // to that same list object.
            if(areaTableListByShopModel.getOtherTableList() != null && !areaTableListByShopModel.getOtherTableList().isEmpty()){
                AreaTableModel areaTableModel = new AreaTableModel();
                areaTableModel.setAreaName("其他");
                areaTableModel.setTableList(areaTableListByShopModel.getOtherTableList());
                list.add(areaTableModel);
            }

            // The layout manager and decoration are set only on the first load. A fresh adapter is
            // installed on every load, so adding the decoration each time would stack offsets:
            // three loads would leave a 30 px gap.
            if(rlvTableAlias.getAdapter() == null){
                rlvTableAlias.setLayoutManager(new LinearLayoutManager(this));
                rlvTableAlias.addItemDecoration(new RecyclerView.ItemDecoration(){
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Leaves a 10 px gap below each area row.
                        outRect.bottom = 10;
                    }
                });

            }
            // Every load builds a new adapter over the new list instead of updating the old
            // adapter's data.
            rlvTableAlias.setAdapter(new TableAliasListAdapter(this, list, this));
        }
    }

    @Override
    public TableAliasListPresenter getPresenter() {
        return tableAliasListPresenter;
    }

    @Override
    public void onTableAliasClicked(SimpleTableModel simpleTableModel) {
        Intent intent = new Intent(this, TableAliasSetActivity.class);
        intent.putExtra(TableAliasSetActivity.KEY_TABLE_ALIAS, simpleTableModel);
        // Request code 0 is used, and onActivityResult does not check the request code.
        startActivityForResult(intent,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, so leaving the editor without saving keeps the current
        // list.
        if(resultCode == RESULT_OK){
            tableAliasListPresenter.getSimpleTableInfo();
        }
    }
}
