/*
 * Shows a preview of a seckill request in a dialog. It turns a CreateSecKill.Params into a
 * SecKillModel and fills one of two template layouts, chosen by the model's template type, through
 * a SecKillDetailViewHolder. The remaining count starts equal to the total count, and both status
 * fields are set to 1. Tapping either template view dismisses the dialog.
 */
package com.teldaren.view.activity.seckill;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.interactor.seckill.CreateSecKill;
import com.teldaren.domain.model.seckill.SecKillModel;
import com.teldaren.view.viewholder.SecKillDetailViewHolder;

public class SecKillTempletDialog extends Dialog{

    /**
     * Replaced on each call to updateData, bound to whichever template view is visible.
     */
    private SecKillDetailViewHolder holder;

    @BindView(R.id.seckill_template_normal)
    View mTemplateNormal;

    @BindView(R.id.seckill_template_super)
    View mTemplateSuper;

    public SecKillTempletDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.activity_seckill_templet);
        // Binding happens after setContentView, so the template views already exist when the
        // listeners are attached.
        ButterKnife.bind(this);
        mTemplateNormal.setOnClickListener(v->dismiss());
        mTemplateSuper.setOnClickListener(v->dismiss());
    }

    /**
     * NORMAL_SECKILL shows the normal layout. Every other template type shows the super layout. A
     * null model leaves the dialog unchanged.
     */
    private void updateData(SecKillModel secKillModel){
        if (secKillModel != null){
            if (secKillModel.getTemplateType() == SecKillModel.Type.NORMAL_SECKILL){
                mTemplateNormal.setVisibility(View.VISIBLE);
                mTemplateSuper.setVisibility(View.GONE);
                holder = new SecKillDetailViewHolder(mTemplateNormal);
            }else {
                mTemplateNormal.setVisibility(View.GONE);
                mTemplateSuper.setVisibility(View.VISIBLE);
                holder = new SecKillDetailViewHolder(mTemplateSuper);
            }
            holder.updateData(secKillModel); //处理后的参数
        }
    }

    /**
     * The preview counts as a fresh seckill: the remaining count and the remaining amount both
     * equal the total count, and the amount is stored as a string. A null params does nothing.
     */
    public void updateData(CreateSecKill.Params params){
        if (params != null){
            SecKillModel secKillModel = new SecKillModel();
            secKillModel.setTemplateType(params.getTemplateType());
            secKillModel.setFoodName(params.getFoodName());
            secKillModel.setName(params.getName());
            secKillModel.setDiscount(params.getDiscount());
            secKillModel.setTotalCount((long) params.getTotalCount());
            secKillModel.setStartTime(params.getStartTime());
            secKillModel.setEndTime(params.getEndTime());
            secKillModel.setWarnUpTime(params.getWarnUpTime());
            secKillModel.setFoodImageUrl(params.getFoodImageUrl());
            secKillModel.setPosCategoryId(params.getPosCategoryId());
            secKillModel.setPosCategoryKey(params.getPosCategoryKey());
            secKillModel.setPosCategoryName(params.getPosCategoryName());
            secKillModel.setIsUseDiscount(params.getIsUseDiscount());
            secKillModel.setDiscount(params.getDiscount());
            // New SpecInfo and RemainInfo objects are created before their setters are called. The
            // dialog reads only from params and never from an existing model.
            secKillModel.setSpecInfo(new SecKillModel.SpecInfo());
            secKillModel.getSpecInfo().setOriginalPrice(params.getOriginalPrice());
            secKillModel.getSpecInfo().setSeckillPrice(params.getSeckillPrice());
            secKillModel.getSpecInfo().setPrice(params.getPrice());
            secKillModel.getSpecInfo().setVipPrice(params.getVipPrice());
            secKillModel.getSpecInfo().setUnit(params.getUnit());
            secKillModel.getSpecInfo().setUnitKey(params.getUnitKey());
            secKillModel.setRemainCount((long) params.getTotalCount());
            secKillModel.setRemainInfo(new SecKillModel.RemainInfo());
            secKillModel.getRemainInfo().setUnit(params.getUnit());
            secKillModel.getRemainInfo().setUnitKey(params.getUnitKey());
            secKillModel.getRemainInfo().setAmount(params.getTotalCount() + "");
            secKillModel.setStatus(1);
            secKillModel.setTimeStatus(1);
            updateData(secKillModel);
        }
    }
}
