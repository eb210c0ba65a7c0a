/*
 * Lets the user create or edit one service entry, made of a name and an icon, and hands the result
 * back to the calling screen. The model, its list position and the whole list arrive as intent
 * extras. setData fills the form from them and resets mImage, whose filePath holds either a remote
 * URL or a picked local file. Picking goes through ImagePicker with a square crop, and the cropped
 * URI is turned into a file path by getImagePathFromUri. Saving validates the form and uploads a
 * local icon through CaiDanPicUpLoadManager first. It returns the model with setResult once
 * onSuccess reports the remote URL.
 */
package com.teldaren.view.activity.settings;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.app.CommonConstants;
import com.teldaren.domain.model.settings.ServiceModel;
import com.teldaren.presenter.settings.ServiceEditPresenter;
import com.teldaren.utils.CdmCommons;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.fresco.FrescoUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.dialog.PicSelectDialog;
import com.teldaren.view.picture.CDImage;
import com.teldaren.view.picture.CaiDanPicUpLoadManager;
import com.teldaren.view.picture.UpLoadListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServiceEditActivity extends BaseActivity implements ServiceEditPresenter.IServiceEdit, UpLoadListener {
    @BindView(R.id.edtServiceName)
    EditText edtServiceName;
    @BindView(R.id.frlImg)
    FrameLayout frlImg;
    @BindView(R.id.imgService)
    SimpleDraweeView imgService;
    @BindView(R.id.tvService)
    TextView tvService;
    @BindView(R.id.tvSaveService)
    TextView tvSaveService;
    @BindView(R.id.tvDelService)
    TextView tvDelService;
    /**
     * Created anew in selectPicture; onActivityResult forwards results to it only once it exists.
     */
    private ImagePicker imagePicker;
    /**
     * Target crop size in pixels; with 200 by 200, the aspect ratio passed to the cropper is 1:1.
     */
    private final int picHeight = 200;
    private final int picWidth = 200;
    private ServiceModel serviceModel;
    /**
     * Index of the edited item in the caller's list, echoed back unchanged; it is 0 when the extra
     * is absent.
     */
    private int position;
    private List<ServiceModel> datas;
    private CaiDanPicUpLoadManager mCaiDanPicUpLoadManager;
    /**
     * Current icon path: empty when there is none, an http URL for an icon already stored
     * remotely, or a local file path after cropping.
     */
    private CDImage mImage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_edit);
        ButterKnife.bind(this);
        initView();


    }

    private void initView() {
        // The extras are read before setData because setData branches on serviceModel.
        serviceModel = (ServiceModel) getIntent().getSerializableExtra("extra_service_set");
        position = getIntent().getIntExtra("extra_service_set_position", 0);
        datas = (List<ServiceModel>) getIntent().getSerializableExtra("extra_service_set_list");
        // setData must run before the watcher is attached, since it creates mImage, which
        // afterTextChanged reads.
        setData();
        edtServiceName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The caption under the icon mirrors the typed name only while an icon is set, so
                // an empty icon slot keeps an empty caption.
                if (!TextUtils.isEmpty(mImage.filePath)) {
                    tvService.setText(s);
                }
            }
        });
        // Upload results come back to this activity through onSuccess and onFail.
        mCaiDanPicUpLoadManager = new CaiDanPicUpLoadManager();
        mCaiDanPicUpLoadManager.setListener(this);


    }

    @OnClick(R.id.frlImg)
    public void updateImg() {
        showMenuDialog();
    }

    @OnClick(R.id.tvSaveService)
    public void saveService() {
        // A path starting with "http" is already remote, so the model is saved at once. Any other
        // path is a local file that must be uploaded first, and saving then continues in
        // onSuccess.
        if (checkIsCanSaveService()) {
            if (mImage.filePath.startsWith("http")) {
                saveAndFinishActivity(mImage.filePath);
            }else {
                ArrayList<String> imagUrls = new ArrayList<>();
                imagUrls.add(mImage.filePath);
                // The loading indicator is hidden again in onSuccess or onFail.
                showLoading();
                mCaiDanPicUpLoadManager.postImage(imagUrls);
            }

        }
    }

    /**
     * The checks run in order and stop at the first failure, showing its toast: an empty name, one
     * fixed reserved name, a name already in the list, and then no icon chosen.
     */
    private boolean checkIsCanSaveService() {
        if (TextUtils.isEmpty(edtServiceName.getText())) {
            ToastUtils.showToastCenter(ServiceEditActivity.this, "请输入服务名称");
            return false;
        } else if (edtServiceName.getText().toString().equals("游戏")) {
            ToastUtils.showToastCenter(ServiceEditActivity.this, "服务名称不合法");
            return false;
        } else if (isReServiceName(edtServiceName.getText().toString())) {
            ToastUtils.showToastCenter(ServiceEditActivity.this, "服务名称不可与列表现有名称重复哦");
            return false;
        } else if (TextUtils.isEmpty(mImage.filePath)) {
            ToastUtils.showToastCenter(ServiceEditActivity.this, "请选择图标");
            return false;
        }
        return true;
    }

    /**
     * Returns true when the name matches another entry's name. Keeping the edited entry's own name
     * returns false before the loop. For example, when editing "A" in ["A","B"], typing "A" passes
     * and typing "B" fails. A null or empty list never reports a duplicate.
     */
    public boolean isReServiceName(String name) {
        if (datas == null || datas.size() == 0) {
            return false;
        }
        if (serviceModel != null && name.equals(serviceModel.getName())) {
            return false;
        }
        // The loop variable hides the field of the same name, so each comparison is against a list
        // element.
        for (ServiceModel serviceModel : datas) {
            if (name.equals(serviceModel.getName())) {
                return true;
            }
        }
        return false;

    }

    @OnClick(R.id.tvDelService)
    public void delService() {
        // Deletion happens only after the dialog is confirmed. The caller then receives the model,
        // its position and the list under the delete result code rather than RESULT_OK.
        new AlertDialog.Builder(this).setMessage(R.string.del_service)
                .setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                            Intent intent = new Intent();
                            intent.putExtra("extra_service_set_back", serviceModel);
                            intent.putExtra("extra_service_set_position", position);
                            intent.putExtra("extra_service_set_list", (Serializable) datas);
                            setResult(CommonConstants.RequestCode.RESULT_CODE_SERVICE_SET_DEL, intent);
                            finish();

                    }
                }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        }).create().show();

    }

    //删除照片
    public void onDeletePicture() {
        deleteData();
    }

    //编辑照片
    public void onUpdatePicture() {
        // On API 23 and later, both storage permissions must already be granted. If either is
        // missing, the user gets a toast and no picker opens, since nothing here requests the
        // permission.
        String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : storagePermissions) {
                int result = ContextCompat.checkSelfPermission(mContext, permission);
                if (result != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(mContext, "请在软件权限设置中开启储存权限以便选择照片", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        selectPicture();
    }

    /**
     * 打开图片菜单选择对话框
     */
    public void showMenuDialog() {
        // With no icon set there is nothing to delete, so the picker opens directly; otherwise a
        // dialog offers delete or replace.
        if (TextUtils.isEmpty(mImage.filePath)) {
            onUpdatePicture();
        } else {
            PicSelectDialog dialog = new PicSelectDialog(this);
            dialog.setOnPicOptionListener(new PicSelectDialog.OnPicOptionListener() {
                @Override
                public void onDelete(Dialog dialog) {
                    onDeletePicture();
                }

                @Override
                public void onUpdate(Dialog dialog) {
                    onUpdatePicture();
                }
            });
            dialog.show();
        }
    }

    /**
     * An existing entry, meaning one not flagged as an add and with a non-empty name, fills the
     * name, caption and icon and shows the delete button. A new entry or a missing model gets an
     * empty form with the upload placeholder background and a hidden delete button. In every
     * branch mImage starts fresh here.
     */
    public void setData() {
        mImage = new CDImage();
        if (serviceModel != null) {
            if (!serviceModel.isAdd() && !TextUtils.isEmpty(serviceModel.getName())) {
                edtServiceName.setText(serviceModel.getName());
                tvDelService.setVisibility(View.VISIBLE);
                frlImg.setBackgroundResource(R.drawable.shape_white_radios_10);
                tvService.setText(serviceModel.getName());
                String path = serviceModel.getImgUrl();
                mImage.filePath = path;
                if (!TextUtils.isEmpty(path)) {
                    FrescoUtils.displayImageWithSmall(path, imgService);
                }
            } else {
                tvDelService.setVisibility(View.GONE);
                frlImg.setBackgroundResource(R.drawable.ic_upload_img);
                edtServiceName.setText("");
                mImage.filePath = "";
            }
        } else {
            tvDelService.setVisibility(View.GONE);
            frlImg.setBackgroundResource(R.drawable.ic_upload_img);
            edtServiceName.setText("");
            mImage.filePath = "";
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the picker, so cancelled picks and crops are dropped.
        // Exceptions from the picker are printed and swallowed so a bad result does not end the
        // activity.
        if (resultCode == RESULT_OK) {
            try {
                if (imagePicker != null) {
                    imagePicker.onActivityResult(this, requestCode, resultCode, data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A file: URI already carries the path. Any other URI is resolved by querying the MediaStore
     * DATA column through the app's content resolver and reading the first row. The cursor is
     * closed in finally even if the column lookup throws.
     */
    private static String getImagePathFromUri(Uri uri) {
        String path = null;
        if ("file".equals(uri.getScheme())) {

            path = uri.getPath();
        } else {

            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = CdmCommons.getContext().getContentResolver().query(uri, proj, null, null, null);
            try {
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                actualimagecursor.moveToFirst();
                path = actualimagecursor.getString(actual_image_column_index);
            } finally {
                if (actualimagecursor != null) {
                    actualimagecursor.close();
                }
            }
        }

        return path;
    }

    /**
     * 选择图片
     */
    private void selectPicture() {
        // A new picker is made for each selection. Cropping is on, so onCropImage, not
        // onPickImage, delivers the image that is used.
        imagePicker = new ImagePicker();
        imagePicker.setTitle("选择彩蛋图片");
        imagePicker.setCropImage(true);
        imagePicker.startGallery(this, new ImagePicker.Callback() {
            @Override
            public void onPickImage(Uri imageUri) {
                Log.e("------", "选择图片回调");
            }

            @Override
            public void onCropImage(Uri imageUri) {
                try {
                    // A failure while resolving the cropped URI becomes a toast asking the user to
                    // retry; mImage is only changed once a path has been obtained.
                    showBitmap(imageUri);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToastCustomTextView(App.getContext(), "图片加载失败，请重试");
                }
                Log.e("------", "裁剪图片回调");
            }

            @Override
            public void cropConfig(CropImage.ActivityBuilder builder) {
                // Fixes a rectangular crop with the aspect ratio locked to picWidth:picHeight, and
                // resizes the output to fit within 200 by 200.
                builder
                        .setMultiTouchEnabled(false)
                        .setGuidelines(CropImageView.Guidelines.OFF)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setRequestedSize(picWidth, picHeight , CropImageView.RequestSizeOptions.RESIZE_FIT)
                        .setAspectRatio(picWidth, picHeight);
            }

            @Override
            public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
                Log.e("------", "拒绝权限");
            }
        });
    }

    /**
     * 显示裁剪后的图片
     *
     * @param uri uri
     */
    private void showBitmap(Uri uri) {
        String path = getImagePathFromUri(uri);
        updateData(path);
    }

    /**
     * Returns the icon to the empty state that checkIsCanSaveService rejects, and blanks the
     * caption to match.
     */
    public void deleteData() {
        mImage.filePath = "";
        frlImg.setBackgroundResource(R.drawable.ic_upload_img);
        FrescoUtils.displayImageWithSmall("", imgService);
        tvService.setText("");
    }

    public void updateData(String path) {
        mImage.filePath = path;
        frlImg.setBackgroundResource(R.drawable.shape_white_radios_10);
        if (!TextUtils.isEmpty(path)) {
            FrescoUtils.displayImageWithSmall("file://" + path, imgService);
        } else {
            FrescoUtils.displayImageWithSmall("res://com.teldaren/" + R.mipmap.bg_index_icon, imgService);
        }
        if(!TextUtils.isEmpty(edtServiceName.getText())){
            tvService.setText(edtServiceName.getText());
        }
    }

    @Override
    public void uploadImgSuccess() {
    }

    @Override
    public void onSuccess(ArrayList<String> results) {
        // Joins the uploaded URLs with ";" and no trailing separator: ["u1","u2"] gives "u1;u2".
        // The single URL that saveService uploads passes through as is.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < results.size(); i++) {
            sb.append(results.get(i));
            if (i != results.size() - 1) {
                sb.append(";");
            }
        }
        String remoteFilePath = sb.toString();
        hideLoading();
        saveAndFinishActivity(remoteFilePath);
    }

    /**
     * Validates again because the form may have changed while the upload ran. A null model,
     * meaning a new entry, is created here. The result goes back with RESULT_OK under the same
     * keys the delete path uses.
     */
    private void saveAndFinishActivity(String remoteFilePath){
        if (checkIsCanSaveService()) {
            Intent intent = new Intent();
            if (serviceModel == null) {
                serviceModel = new ServiceModel();
            }
            serviceModel.setImgUrl(remoteFilePath);
            serviceModel.setName(edtServiceName.getText().toString());
            intent.putExtra("extra_service_set_back", serviceModel);
            intent.putExtra("extra_service_set_position", position);
            intent.putExtra("extra_service_set_list", (Serializable) datas);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onFail() {
        // Hiding the loader lets the user pick again and retry the save.
        ToastUtils.showToastCenter(ServiceEditActivity.this, "图片上传失败！请重新选择");
        hideLoading();
    }
}
