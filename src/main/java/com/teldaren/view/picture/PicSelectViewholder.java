/*
 * Shows one CDImage in a clickable drawee view and turns a click into a slot action for its
 * listener. An empty slot goes straight to onUpdatePicture. A filled slot opens PicSelectDialog to
 * choose delete or replace. Both report the position given at the last setData call.
 */
package com.teldaren.view.picture;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import com.teldaren.R;
import com.teldaren.utils.fresco.FrescoUtils;
import com.teldaren.view.dialog.PicSelectDialog;
import com.teldaren.view.viewholder.BaseRecyclerViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

public class PicSelectViewholder extends BaseRecyclerViewHolder implements View.OnClickListener {
    private CDImage mImage;
    private SimpleDraweeView mPic;
    private OnPicSelectListener mOnPicSelectListener;
    private int mPosition;


    public PicSelectViewholder(View itemView) {
        super(itemView);
        mPic = (SimpleDraweeView) getWholeView().findViewById(R.id.eggshellI_iv2);
        mPic.setOnClickListener(this);
    }

    public void setData(CDImage image, int position) {
        mImage = image;
        // The position is refreshed on every bind, so callbacks use the index from the latest data
        // change.
        mPosition = position;
        String path = mImage.filePath;
        if (!TextUtils.isEmpty(path)) {
            FrescoUtils.displayImageWithSmall("file://" + path, mPic);
        } else {
            // 未选图片时显示添加图片的占位图
            FrescoUtils.displayImageWithSmall("res://com.teldaren/" + R.mipmap.ic_add_picture, mPic);
        }
    }

    public void setOnPicSelectListener(OnPicSelectListener onPicSelectListener) {
        mOnPicSelectListener = onPicSelectListener;
    }

    public void showMenuDialog() {
        // An empty slot skips the dialog and asks for a picture right away.
        if (TextUtils.isEmpty(mImage.filePath)) {
            if (mOnPicSelectListener != null) {
                mOnPicSelectListener.onUpdatePicture(mPosition);
            }
            return;
        }
        PicSelectDialog dialog = new PicSelectDialog(getWholeView().getContext());
        dialog.setOnPicOptionListener(new PicSelectDialog.OnPicOptionListener() {
            @Override
            public void onDelete(Dialog dialog) {
                if (mOnPicSelectListener != null) {
                    mOnPicSelectListener.onDeletePicture(mPosition);
                }
            }

            @Override
            public void onUpdate(Dialog dialog) {
                if (mOnPicSelectListener != null) {
                    mOnPicSelectListener.onUpdatePicture(mPosition);
                }
            }
        });
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        if (v == mPic) {
            showMenuDialog();
        }
    }

    /**
     * Implemented by PicSelectAdapter to receive slot actions by adapter position.
     */
    public interface OnPicSelectListener {
        void onUpdatePicture(int position);

        void onDeletePicture(int position);
    }
}
