/*
 * Shows the account's service entries in a three-column grid that can be reordered by long-press
 * drag, with an edit mode toggled from the title bar's right text. ServiceSetPresenter loads the
 * list with the account token and reports back through getServiceDatas. Leaving edit mode sends
 * the adapter's current list to the presenter, whose success or error callback decides whether the
 * screen leaves edit mode. Results from the edit screen add, replace or remove single entries in
 * the adapter.
 */
package com.teldaren.view.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.app.CommonConstants;
import com.teldaren.domain.model.settings.ServiceModel;
import com.teldaren.presenter.settings.ServiceSetPresenter;
import com.teldaren.view.adapter.ServiceSetAdapter;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.widget.ActivityTitleView;
import com.teldaren.view.widget.helper.ItemDragHelperCallback;

import java.util.List;

public class ServiceSetActivity extends BaseActivity implements ServiceSetPresenter.IServiceSetView {
    @BindView(R.id.serviceRecyView)
    RecyclerView serviceRecyView;
    @BindView(R.id.llPress)
    LinearLayout llPress;
    private ServiceSetAdapter serviceSetAdapter;
    private ServiceSetPresenter serviceSetPresenter;
    private List<ServiceModel> serviceModels;
    private boolean isEdit;
    /**
     * Right-hand text of the title bar; its text, "设置" or "完成", also serves as the edit-mode flag
     * read in the click handler.
     */
    TextView tvTitleRightText;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_set);
        ButterKnife.bind(this);
        serviceSetPresenter = new ServiceSetPresenter();
        serviceSetPresenter.setView(this);
        getServiceDatas();
        initView();
    }

    private void getServiceDatas() {
        serviceSetPresenter.getServiceItemList(App.getBusinessContractor().getAccountInfo().getToken());
    }

    private void updateServiceItems(List<ServiceModel> datas) {
        serviceSetPresenter.updateServiceItemList(datas);
    }

    private void initView() {
        serviceSetAdapter = new ServiceSetAdapter(this);
        serviceRecyView.setLayoutManager(new GridLayoutManager(this, 3));
        // A long press starts a drag, so items can be reordered without a separate handle.
        ItemDragHelperCallback callback = new ItemDragHelperCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }
        };
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(serviceRecyView);
        ActivityTitleView titleView = (ActivityTitleView) findViewById(R.id.activity_title);
        if (titleView != null) {
            tvTitleRightText = (TextView) titleView.findViewById(R.id.tvTitleRightText);
            titleView.setOnRightTvClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label decides the action. When it reads "设置" the screen enters edit
                    // mode; any other label sends the adapter's list for saving. The label only
                    // switches back after the presenter reports success.
                    isEdit = tvTitleRightText.getText().equals("设置");
                    if (isEdit) {
                        serviceSetAdapter.updateModel(true);
                        llPress.setVisibility(View.VISIBLE);
                        tvTitleRightText.setText("完成");
                    } else {
                        serviceModels = serviceSetAdapter.getmData();
                        updateServiceItems(serviceModels);

                    }
                }
            });


        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            ServiceModel updateModel = (ServiceModel) data.getSerializableExtra("extra_service_set_back");
            int position = data.getIntExtra("extra_service_set_position", 0);
            // 2: add request, 1: edit request
            if (requestCode == CommonConstants.RequestCode.REQUEST_CODE_SERVICE_SET_ADD && serviceModels.size() < 10) {
                    serviceSetAdapter.addData(updateModel);
            }
            if (requestCode == CommonConstants.RequestCode.REQUEST_CODE_SERVICE_SET_UPDATE) {
                // Replaces the entry at the position the edit screen echoed back.
                serviceSetAdapter.updateData(updateModel, position);
            }
        }else if (resultCode == CommonConstants.RequestCode.RESULT_CODE_SERVICE_SET_DEL){
            // 3: item deleted in the edit screen
            ServiceModel updateModel = (ServiceModel) data.getSerializableExtra("extra_service_set_back");
            // Removal is by the returned model, not by position.
            serviceSetAdapter.removeData(updateModel);
        }
    }

    @Override
    public void getServiceDatas(List<ServiceModel> datas) {
        // The adapter is filled and then attached to the grid only once the data has arrived.
        serviceModels = datas;
        serviceSetAdapter.addDatas(serviceModels);
        serviceRecyView.setAdapter(serviceSetAdapter);
    }

    @Override
    public void updateServiceDatas(boolean isUpdateSuccess) {
        // On failure nothing changes here; updateServiceErr handles that case.
        if (isUpdateSuccess) {
            serviceSetAdapter.updateModel(false);
            llPress.setVisibility(View.GONE);
            tvTitleRightText.setText("设置");
        }
    }

    @Override
    public void updateServiceErr() {
        // Keeps or restores edit mode so the user can try saving again.
        serviceSetAdapter.updateModel(true);
        llPress.setVisibility(View.VISIBLE);
        tvTitleRightText.setText("完成");
    }
}
