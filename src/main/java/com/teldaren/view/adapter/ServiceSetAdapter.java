/*
 * Shows a list of ServiceModel items in a RecyclerView and lets the user reorder, add, edit and
 * remove them. The list and the edit-mode flag are shared by the adapter and its view holders. In
 * edit mode, a placeholder item named "添加服务" is kept as the last row while the list is not full,
 * and tapping an editable row opens ServiceEditActivity. Row limits are one higher when any item
 * depends on hardware (isContainsGame). addDatas has to run first, since most methods read mData
 * without a null check. getmData renumbers the list and strips the placeholder.
 */
package com.teldaren.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.app.CommonConstants;
import com.teldaren.domain.model.settings.ServiceModel;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.fresco.FrescoUtils;
import com.teldaren.view.activity.settings.ServiceEditActivity;
import com.teldaren.view.viewholder.BaseRecyclerViewHolder;
import com.teldaren.view.widget.helper.OnDragVHListener;
import com.teldaren.view.widget.helper.OnItemMoveListener;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServiceSetAdapter extends RecyclerView.Adapter implements OnItemMoveListener {
    private Context context;
    /**
     * The list handed to addDatas itself, not a copy, so the caller sees every change the adapter
     * makes; it may also hold the placeholder row.
     */
    private List<ServiceModel> mData;
    /**
     * True means edit mode: editable rows get a click handler, and the placeholder is appended
     * when there is room.
     */
    private boolean modelType;
    /**
     * View type ids returned by getItemViewType; both types inflate the same layout and differ
     * only in how updateData fills them.
     */
    private final int NORMAL = 1;
    private final int ADDIMG = 2;

    public ServiceSetAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument leaves the adapter with an empty list rather than none.
     */
    public void addDatas(List<ServiceModel> serviceModels) {
        if (serviceModels != null) {
            mData = serviceModels;
        } else {
            mData = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void updateModel(boolean modelType) {
        this.modelType = modelType;
        // addLocalService only acts when modelType is true, so switching to view mode adds nothing
        // and then strips any placeholder left from edit mode.
        addLocalService();
        if (!modelType)
            removeAdd();
        notifyDataSetChanged();
    }

    /**
     * 删除"添加服务"项
     */
    public void removeAdd() {
        if (mData != null) {
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i) instanceof ServiceModel) {
                    ServiceModel serviceModel = mData.get(i);
                    // The placeholder is recognised only by its name, so any item with this name
                    // is removed.
                    if (serviceModel.getName().equals("添加服务")) {

                        mData.remove(i);
                    }
                }
            }

        }

    }

    /**
     * 添加"添加服务"项
     */
    public void addLocalService() {
        // Example: with a hardware item, the placeholder is added while size is at most 8, giving
        // at most 9 rows; without one, at most 7 plus placeholder, 8 rows.
        int maxRows;

        if (isContainsGame()) {
            maxRows = 8;
        } else {
            maxRows = 7;
        }
        //服务未满时添加"添加服务"到最后一个
        if (modelType && mData.size() <= maxRows) {
            if (isNeedAdd()) {
                ServiceModel serviceModel = new ServiceModel();
                serviceModel.setAdd(true);
                serviceModel.setName("添加服务");
                mData.add(serviceModel);
            }
        }
    }

    /**
     * Returns false when a placeholder is already present, so repeated calls never add a second
     * one.
     */
    private boolean isNeedAdd() {
        for (int i = 0; i < mData.size(); i++) {
            ServiceModel serviceModel = mData.get(i);
            if (serviceModel.getName().equals("添加服务"))
                return false;
        }
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_service_set, parent, false);
        return new ServiceSetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ServiceSetViewHolder) {
            ServiceSetViewHolder serviceSetViewHolder = (ServiceSetViewHolder) holder;
            // The holder's own updateData is called here, not the adapter's public updateData.
            serviceSetViewHolder.updateData(mData.get(position), position);
        }
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        ServiceModel serviceModel = mData.get(position);
        if (serviceModel.getName().equals("添加服务")) {
            type = ADDIMG;
        } else {
            type = NORMAL;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Moves the item within mData only; sortIndex values stay stale until sortData renumbers them
     * in getmData.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ServiceModel item = mData.get(fromPosition);
        mData.remove(fromPosition);
        mData.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    public class ServiceSetViewHolder extends BaseRecyclerViewHolder implements OnDragVHListener {
        @BindView(R.id.tvServiceEdt)
        TextView tvServiceEdt;
        @BindView(R.id.rightImg)
        ImageView rightImg;
        @BindView(R.id.imgService)
        SimpleDraweeView imgService;
        @BindView(R.id.tvService)
        TextView tvService;

        public ServiceSetViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        /**
         * In edit mode, rows that do not depend on hardware get the edit controls and a click that
         * opens ServiceEditActivity for a result. Hardware rows and all rows in view mode lose
         * both the controls and the click. The cast to Activity requires the adapter's context to
         * be an Activity.
         */
        private void updateData(final ServiceModel serviceModel, int position) {

            if (modelType) {
                if (!serviceModel.isDependHardwareShow()) {
                    rightImg.setVisibility(View.VISIBLE);
                    tvServiceEdt.setVisibility(View.VISIBLE);
                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, ServiceEditActivity.class);
                            intent.putExtra("extra_service_set", serviceModel);
                            intent.putExtra("extra_service_set_position", serviceModel.getSortIndex());
                            // Sends the whole list, placeholder included; the cast succeeds only
                            // when the list passed to addDatas is Serializable.
                            intent.putExtra("extra_service_set_list", (Serializable) mData);
                            int requestCode;
                            // The placeholder carries isAdd true, so tapping it requests an add;
                            // every other row requests an update.
                            if (serviceModel.isAdd()) {
                                requestCode = CommonConstants.RequestCode.REQUEST_CODE_SERVICE_SET_ADD;
                            } else {
                                requestCode = CommonConstants.RequestCode.REQUEST_CODE_SERVICE_SET_UPDATE;
                            }
                            ((Activity) context).startActivityForResult(intent, requestCode);
                        }
                    });

                } else {
                    // Holders are recycled, so the listener from an earlier binding must be
                    // cleared explicitly.
                    itemView.setOnClickListener(null);
                    rightImg.setVisibility(View.GONE);
                    tvServiceEdt.setVisibility(View.GONE);
                }

            } else {
                itemView.setOnClickListener(null);
                rightImg.setVisibility(View.GONE);
                tvServiceEdt.setVisibility(View.GONE);
            }
            // The holder's recorded view type, set from the adapter's getItemViewType for this
            // position.
            if (getItemViewType() == NORMAL) {
                tvService.setText(serviceModel.getName());
                FrescoUtils.displayImage(serviceModel.getImgUrl(), imgService);
                // This overrides the earlier visibility, so in edit mode the arrow shows for every
                // normal row, hardware rows included.
                rightImg.setVisibility(modelType ? View.VISIBLE : View.GONE);

            } else {
                tvService.setText("添加服务");
                FrescoUtils.displayImage("res://com.teldaren/" + R.drawable.ic_add_btn, imgService);
                rightImg.setVisibility(View.GONE);
                tvServiceEdt.setVisibility(View.GONE);
            }

        }

        @Override
        @RequiresApi(api = 21)
        public void onItemSelected() {
        }

        @Override
        @RequiresApi(api = 21)
        public void onItemFinish() {
        }
    }

    /**
     * Matches by id. Removal is refused with a toast when the list is at its minimum: 3 rows with
     * a hardware item, 2 without, placeholder counted. Example: [A, placeholder] without hardware
     * has size 2, so A stays.
     */
    public void removeData(ServiceModel serviceModel) {
        if (mData == null || serviceModel == null || mData.size() <= 0) return;
        for (Iterator iterator = mData.iterator(); iterator.hasNext(); ) {
            ServiceModel removeModel = (ServiceModel) iterator.next();
            if (serviceModel.getId() != removeModel.getId()) continue;

            int minRows;
            if (isContainsGame()) {
                minRows = 3;
            } else {
                minRows = 2;
            }

            if (mData.size() == minRows) {
                ToastUtils.showToastCenter(context, "请至少保留一个服务类型");
            } else {
                iterator.remove();
            }
            break;
        }
        int maxRows;
        if (isContainsGame()) {
            maxRows = 8;
        } else {
            maxRows = 7;
        }
        //服务未满时添加"添加服务"到最后一个
        if (mData.size() == maxRows) {
            addLocalService();
        }
        notifyDataSetChanged();

    }

    /**
     * @param serviceModel 插入到"添加服务"项之前的服务
     */
    public void addData(ServiceModel serviceModel) {
        if (serviceModel != null && mData.size() >= 1) {
            serviceModel.setAdd(false);
            serviceModel.setSortIndex(mData.size());
            mData.add((mData.size() - 1), serviceModel);
        }
        int maxRows;
        if (isContainsGame()) {
            maxRows = 10;
        } else {
            maxRows = 9;
        }
        //服务已满时移除"添加服务"
        if (mData.size() == maxRows) {
            removeAdd();
        }
        notifyDataSetChanged();
    }

    /**
     * Finds rows by sortIndex, not by id or position, and copies every field onto the existing
     * object; position is not read.
     */
    public void updateData(ServiceModel serviceModel, int position) {
        if (mData == null || serviceModel == null) {
            return;
        }

        for (int i = 0; i < mData.size(); i++) {
            ServiceModel data = mData.get(i);

            if (data.getSortIndex() == serviceModel.getSortIndex()) {
                data.setName(serviceModel.getName());
                data.setImgUrl(serviceModel.getImgUrl());
                data.setId(serviceModel.getId());
                data.setEdit(serviceModel.isEdit());
                data.setAdd(serviceModel.isAdd());
                data.setDependHardwareShow(serviceModel.isDependHardwareShow());
                data.setSortIndex(serviceModel.getSortIndex());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list after renumbering and removing the placeholder, so the
     * adapter shows no placeholder until addLocalService runs again.
     */
    public List<ServiceModel> getmData() {
        return sortDataAndRemoveAdd();

    }


    private List<ServiceModel> sortData() {

        for (int i = 0; i < mData.size(); i++) {
            ServiceModel serviceMode = mData.get(i);
            // sortIndex becomes the 1-based position, e.g. the third row gets 3.
            serviceMode.setSortIndex(i + 1);
        }
        return mData;
    }

    public List<ServiceModel> sortDataAndRemoveAdd() {
        sortData();
        removeAdd();
        return mData;
    }

    /**
     * True as soon as any item has isDependHardwareShow set; this raises the minimum and maximum
     * row counts by one.
     */
    public boolean isContainsGame() {
        if (mData.size() > 0) {
            for (Iterator iterator = mData.iterator(); iterator.hasNext(); ) {
                ServiceModel data = (ServiceModel) iterator.next();
                if (data.isDependHardwareShow()) {
                    return true;
                }
            }
        }
        return false;
    }
}
