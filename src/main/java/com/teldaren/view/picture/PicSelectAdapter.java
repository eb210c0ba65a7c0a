/*
 * Backs a grid of up to three picture slots, each a CDImage, where an entry with no path acts as
 * the add button. Clicks from PicSelectViewholder arrive through onUpdatePicture and
 * onDeletePicture. An update checks storage permissions, remembers the slot in mSelectPosition and
 * opens the gallery picker with cropping; the cropped result is resolved to a file path and
 * written into that slot by updateData. deleteData and updateData both keep one empty trailing
 * slot while fewer than three entries exist, and getUpLoadData collects the filled paths for
 * upload.
 */
package com.teldaren.view.picture;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.utils.CdmCommons;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.viewholder.BaseRecyclerViewHolder;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

public class PicSelectAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> implements PicSelectViewholder.OnPicSelectListener {
    // 最多可选图片数
    private static final int MAX = 3;
    private Activity mContext;
    public List<CDImage> mData = new ArrayList<>();
    private ImagePicker imagePicker;
    private int picWidth;
    private int picHeight;
    /**
     * Slot chosen for the pending pick; null when no pick is pending, which makes showBitmap
     * ignore a crop result.
     */
    private Integer mSelectPosition;


    public PicSelectAdapter(Activity context) {
        this(context, 800, 1024);
    }

    public PicSelectAdapter(Activity context, int picWidth, int picHeight) {
        mContext = context;
        // The list starts with one empty slot, which the view holder shows as the add placeholder.
        mData.add(new CDImage());
        this.picWidth = picWidth;
        this.picHeight = picHeight;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_eggshell_imageview, parent, false);
        PicSelectViewholder holder = new PicSelectViewholder(itemView);
        holder.setOnPicSelectListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The holder is read back from the item view's tag and cast, so that tag must be a
        // PicSelectViewholder.
        PicSelectViewholder picSelectViewholder = (PicSelectViewholder) holder.getWholeView().getTag();
        picSelectViewholder.setData(getItem(position), position);
    }

    @Override
    public int getItemViewType(int i) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    public void deleteData(int i) {
        if (i < getCount()) {
            mData.remove(i);
            // Removing the only entry leaves the list empty, so a fresh empty slot is put back and
            // the grid is never blank.
            if (mData.isEmpty()) {
                mData.add(new CDImage());
            }
            // Example: [a, b, c] minus index 0 gives [b, c]; c is filled and 2 < 3, so an empty
            // slot is appended, giving [b, c, empty].
            CDImage cdImage = getItem(getCount() - 1);
            if (cdImage.filePath != null && getCount() < MAX) {
                mData.add(new CDImage());
            }
            notifyDataSetChanged();
        }
    }

    public void updateData(int i, String filePath) {

        if (getCount() > 0) {
            if (i < getCount()) {
                CDImage image = getItem(i);
                image.filePath = filePath;
            }
            // Example: [a, empty] updated at index 1 with b gives [a, b]; b is filled and 2 < 3,
            // so the list becomes [a, b, empty]. Filling the third slot gives a count of 3, which
            // is not below MAX, so no slot is added.
            CDImage cdImage = getItem(getCount() - 1);
            if (cdImage.filePath != null && getCount() < MAX) {
                mData.add(new CDImage());
            }
            notifyDataSetChanged();
        }
    }

    public ArrayList<String> getUpLoadData() {
        ArrayList<String> upLoadData = new ArrayList<>();

        for (int i = 0; i < getCount(); i++) {
            CDImage item = getItem(i);
            if (!TextUtils.isEmpty(item.filePath)) {
                upLoadData.add(item.filePath);
            }
        }
        // Returns null rather than an empty list when no slot has a path.
        if (upLoadData.size() <= 0) {
            upLoadData = null;
        }
        return upLoadData;
    }


    public void addHomeData(List<CDImage> list) {
        // Replaces the whole list without adding an empty trailing slot.
        mData.clear();
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public int getCount() {
        return mData.size();
    }

    public List<CDImage> getData() {
        // Returns the live list, so changes made through it bypass the slot rules and are not
        // shown until the adapter is notified.
        return mData;
    }

    public CDImage getItem(int position) {
        return mData.get(position);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only successful results are passed on, and only after selectPicture has created a
            // picker; any exception is printed and dropped.
            if (Activity.RESULT_OK == resultCode && imagePicker != null) {
                imagePicker.onActivityResult(mContext, requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String getImagePathFromUri(Uri uri) {
        String imgPath;
        // A file URI already carries the path. Other URIs are resolved through the media store's
        // DATA column of the first row, and the cursor is closed in every case.
        if ("file".equals(uri.getScheme())) {
            imgPath = uri.getPath();
        } else {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = CdmCommons.getContext().getContentResolver().query(uri, proj, null, null, null);
            try {
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                actualimagecursor.moveToFirst();
                imgPath = actualimagecursor.getString(actual_image_column_index);
            } finally {
                if (actualimagecursor != null) {
                    actualimagecursor.close();
                }
            }
        }
        return imgPath;
    }

    private void selectPicture() {
        // A new picker is made for each pick and kept so that onActivityResult can reach it.
        imagePicker = new ImagePicker();
        imagePicker.setTitle("选择彩蛋图片");
        imagePicker.setCropImage(true);
        imagePicker.startGallery(mContext, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                Log.e("------", "选择图片回调");
            }

            @Override
            public void onCropImage(Uri imageUri) {
                try {
                    // Failures while resolving or storing the path show a toast instead of
                    // propagating.
                    showBitmap(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastCustomTextView(App.getContext(), "图片加载失败，请重试");
                }
                Log.e("------", "裁剪图片回调");
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(picWidth, picHeight, CropImageView.RequestSizeOptions.RESIZE_FIT)
                        .setAspectRatio(picWidth, picHeight);
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
                Log.e("------", "拒绝权限");
            }
        });
    }

    private void showBitmap(Uri uri) {
        if (mSelectPosition != null) {
            String imagePathFromUri = getImagePathFromUri(uri);
            updateData(mSelectPosition, imagePathFromUri);
        }
    }

    @Override
    public void onDeletePicture(int position) {
        deleteData(position);
        // Clearing the pending slot drops any crop result that arrives after the delete, since its
        // index may now point at a different image.
        mSelectPosition = null;
    }

    @Override
    public void onUpdatePicture(int position) {
        String[] permissions = {
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        };

        // From API 23 each storage permission is checked. If either is missing, a toast is shown
        // and neither the slot nor the picker is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                int permissionResult = ContextCompat.checkSelfPermission(mContext, permission);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "请在软件权限设置中开启储存权限以便选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }

        mSelectPosition = position;
        selectPicture();
    }
}
