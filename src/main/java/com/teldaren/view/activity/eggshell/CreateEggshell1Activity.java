/*
 * Collects an eggshell's name, text, template (one of four), font size (one of three) and images,
 * then uploads the images before passing everything to the next creation step. onCreate binds the
 * views and sets the defaults (template 1, middle font, today's date as the name). It also creates
 * the upload manager with this activity as its listener. next validates through
 * checkEggContentVaild, shows loading and starts the upload; the manager then calls onSuccess,
 * which joins the remote paths and opens the next screen, or onFail. A CreatColorEggSuccessEvent
 * closes this screen.
 */
package com.teldaren.view.activity.eggshell;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.event.CreatColorEggSuccessEvent;
import com.teldaren.utils.InputMethodUtils;
import com.teldaren.utils.LogUtil;
import com.teldaren.utils.TimeDateUtils;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.picture.CaiDanPicUpLoadManager;
import com.teldaren.view.picture.PicSelectAdapter;
import com.teldaren.view.picture.UpLoadListener;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateEggshell1Activity extends BaseActivity implements UpLoadListener {

    @BindView(R.id.etColorEggName)                          EditText    nameET;
    @BindView(R.id.etColorEggContentText)                   EditText    contentET;
    @BindView(R.id.eggshell1_iv)                            RecyclerView mRecycleView;//选择图片的view
    @BindView(R.id.eggshell1_rb1)                           public CheckedTextView mColorEggTemp1;
    @BindView(R.id.eggshell1_rb2)                           public CheckedTextView mColorEggTemp2;
    @BindView(R.id.eggshell1_rb3)                           public CheckedTextView mColorEggTemp3;
    @BindView(R.id.eggshell1_rb4)                           public CheckedTextView mColorEggTemp4;
    @BindView(R.id.ctv_font_middle)                         public CheckedTextView mFontMiddle;
    @BindView(R.id.ctv_font_small)                          public CheckedTextView mFontSmall;
    @BindView(R.id.ctv_font_big)                            public CheckedTextView mFontBig;
    @BindView(R.id.content)                                 public View mContent;
    PicSelectAdapter mPicAdapter;

    public static final int TextBottom  = 1;
    public static final int TextCenter  = 2;
    public static final int TextTop     = 3;
    public static final int NoImage     = 4;

    /**
     * Holds the chosen template number, 1 to 4; 0 means none and fails validation, though
     * initColorEggTemp sets 1 before any input.
     */
    private int choisedID = 0; //记录用户选择的是哪一个彩蛋
    private CaiDanPicUpLoadManager mCaiDanPicUploadManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_eggshell_1);
        ButterKnife.bind(this);

        initPicSelector();
        initColorEggTemp();
        initFontTemp();


        // Prefills the name with the current date in the pattern yyyy年MM月dd日, so the name check
        // passes unless the user clears it.
        nameET.setText(TimeDateUtils.formatTime(new Date().getTime(),"yyyy年MM月dd日"));

        mCaiDanPicUploadManager = new CaiDanPicUpLoadManager();
        // This activity receives onSuccess or onFail for each upload started in next.
        mCaiDanPicUploadManager.setListener(this);
        App.getTengXunMTAManager().reportEventForCaidanCreateVisit();

        // Hides the keyboard on any touch of the content area; returning false leaves the touch to
        // be handled as usual.
        mContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.hideSoftInputMethod(CreateEggshell1Activity.this,
                        CreateEggshell1Activity.this.getCurrentFocus());
                return false;
            }
        });
    }

    private void initPicSelector(){
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // A configured shop image size is read as two numbers joined by x: for example "750x400"
        // splits into 750 and 400, which go to the adapter. With no size, the adapter's
        // one-argument constructor is used. A value without x, or with non-numeric parts, throws
        // here.
        String caidanImgSize = App.getBusinessContractor().getShopSimpleInfo().getCaidanImgSize();
        if (!TextUtils.isEmpty(caidanImgSize)) {
            String[] caidanImgSizes = caidanImgSize.split("x");
            mPicAdapter = new PicSelectAdapter(this, Integer.parseInt(caidanImgSizes[0]),
                    Integer.parseInt(caidanImgSizes[1]));
        } else {
            mPicAdapter = new PicSelectAdapter(this);
        }
        mRecycleView.setAdapter(mPicAdapter);
    }

    private void initFontTemp() {

        // The three font boxes act as a radio group: exactly one is checked, middle by default,
        // and clicking the box that is already checked changes nothing.
        mFontMiddle.setChecked(true);
        mFontSmall.setChecked(false);
        mFontBig.setChecked(false);

        mFontMiddle.setOnClickListener(v -> { if (!mFontMiddle.isChecked()) {
            mFontMiddle.setChecked(true);
            mFontSmall.setChecked(false);
            mFontBig.setChecked(false);
        }});

        mFontSmall.setOnClickListener(v -> { if (!mFontSmall.isChecked()) {
            mFontMiddle.setChecked(false);
            mFontSmall.setChecked(true);
            mFontBig.setChecked(false);
        }});

        mFontBig.setOnClickListener(v -> { if (!mFontBig.isChecked()) {
            mFontMiddle.setChecked(false);
            mFontSmall.setChecked(false);
            mFontBig.setChecked(true);
        }});
    }

    /**
     * Maps the checked font box to a size. Small gives 22; big gives 36 only when middle is
     * unchecked; every other state gives 28. For example, small and middle unchecked with big
     * checked returns 36.
     */
    private int getFontSize() {
        int fontSize = 28;
        if (mFontSmall.isChecked()) {
            fontSize = 22;
        } else if (!mFontMiddle.isChecked() && mFontBig.isChecked()) {
            fontSize = 36;
        }
        return fontSize;
    }

    /**
     * Delivered on the main thread once an eggshell has been created, and closes this step of the
     * flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreatColorEggSuccessEvent(CreatColorEggSuccessEvent event){
        finish();
    }

    /**
     * 彩蛋模版选择的对应事件监听
     */
    private void initColorEggTemp(){

        // Template 1 is preselected to match the first checked box. Like the fonts, the four
        // template boxes act as a radio group, and each click stores its number in choisedID.
        choisedID = 1;

        mColorEggTemp1.setChecked(true);
        mColorEggTemp2.setChecked(false);
        mColorEggTemp3.setChecked(false);
        mColorEggTemp4.setChecked(false);

        mColorEggTemp1.setOnClickListener(v -> {if(!mColorEggTemp1.isChecked()){
            mColorEggTemp1.setChecked(true);
            mColorEggTemp2.setChecked(false);
            mColorEggTemp3.setChecked(false);
            mColorEggTemp4.setChecked(false);
            choisedID = 1;
        }
        });
        mColorEggTemp2.setOnClickListener(v -> {if(!mColorEggTemp2.isChecked()){
            mColorEggTemp1.setChecked(false);
            mColorEggTemp2.setChecked(true);
            mColorEggTemp3.setChecked(false);
            mColorEggTemp4.setChecked(false);
            choisedID = 2;
        }
        });
        mColorEggTemp3.setOnClickListener(v -> {if(!mColorEggTemp3.isChecked()){
            mColorEggTemp1.setChecked(false);
            mColorEggTemp2.setChecked(false);
            mColorEggTemp3.setChecked(true);
            mColorEggTemp4.setChecked(false);
            choisedID = 3;
        }
        });
        mColorEggTemp4.setOnClickListener(v -> {if(!mColorEggTemp4.isChecked()){
            mColorEggTemp1.setChecked(false);
            mColorEggTemp2.setChecked(false);
            mColorEggTemp3.setChecked(false);
            mColorEggTemp4.setChecked(true);
            choisedID = 4;
        }
        });
    }
    /**
     * Uses the same validation as next, then opens the preview with the template number, name,
     * font size, text and the adapter's image data. The images are not uploaded first.
     */
    public void preview(View v) {
        if (checkEggContentVaild()) {
            String nameStr = nameET.getText().toString();
            String contentStr = contentET.getText().toString();
            if (choisedID == 1) {
                UINavgation.startColorEggPreviewTempleteActivity(this, 1, nameStr,
                        getFontSize(), contentStr, mPicAdapter.getUpLoadData());
            } else if (choisedID == 2) {
                UINavgation.startColorEggPreviewTempleteActivity(this, 2, nameStr,
                        getFontSize(), contentStr, mPicAdapter.getUpLoadData());
            } else if (choisedID == 3) {
                UINavgation.startColorEggPreviewTempleteActivity(this, 3, nameStr,
                        getFontSize(), contentStr, mPicAdapter.getUpLoadData());
            } else if (choisedID == 4) {
                UINavgation.startColorEggPreviewTempleteActivity(this, 4, nameStr,
                        getFontSize(), contentStr, mPicAdapter.getUpLoadData());
            }
        }
    }

    @OnClick(R.id.eggshell1_nextBtn)
    public void next(View v) {

        // The click is reported before validation, so attempts that fail validation are counted
        // too.
        App.getTengXunMTAManager().reportEventForCaidanCreateNextStepClick();

        if (!checkEggContentVaild()) {
            return;
        }
        // Loading stays on screen until the manager calls onSuccess or onFail, and both of them
        // hide it.
        showLoading();
        mCaiDanPicUploadManager.postImage(mPicAdapter.getUpLoadData());
    }

    /**
     * 是否选择彩蛋模板类型，图片，名称个内容是否没有输入
     */
    private boolean checkEggContentVaild() {
        // The checks run in order and stop at the first failure, each with its own centred toast:
        // template chosen, then name, then content, then image data.
        boolean rtn = false;
        if (choisedID == 0) {
            ToastUtils.showToastCenter(this, "请选择彩蛋模板");
        } else {
            String nameStr = nameET.getText().toString();
            if ((nameStr == null || nameStr.length() == 0)) {
                ToastUtils.showToastCenter(this, "请输入彩蛋名称，请不要输入空格");
            } else {
                // Removing every space turns a name made only of spaces into an empty string,
                // which fails here. The trim check that follows then catches names made only of
                // other whitespace, such as tabs or newlines.
                nameStr = nameStr.replace(" ", "");
                if (nameStr == null || nameStr.length() == 0) {
                    ToastUtils.showToastCenter(this, "请输入彩蛋名称，请不要输入空格");
                } else {
                    if (nameStr.trim() == null || nameStr.trim().length() == 0) {
                        ToastUtils.showToastCenter(this, "请输入彩蛋名称，不能全部为空格或空字符");
                    } else {
                        String contentStr = contentET.getText().toString().trim();
                        // Template 4 is the only one whose text may be empty; for it, both content
                        // checks are skipped.
                        boolean ischeckContent = (choisedID == 4 ? false : true);
                        if (TextUtils.isEmpty(contentStr) && ischeckContent) {
                            ToastUtils.showToastCenter(this, "请输入彩蛋内容");
                        } else if (TextUtils.isEmpty(contentStr.trim()) && ischeckContent) {
                            ToastUtils.showToastCenter(this, "请输入彩蛋内容，不能全部为空格或空字符");
                        } else if (mPicAdapter.getUpLoadData() == null) {
                            ToastUtils.showToastCenter(this, "选择彩蛋图片");
                        } else {
                            rtn = true;
                        }
                    }
                }
            }
        }
        return rtn;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the picture adapter can handle the results that come back to this activity.
        mPicAdapter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(ArrayList<String> results) {
        // Joins the uploaded remote paths with semicolons: ["a.jpg", "b.jpg"] gives "a.jpg;b.jpg".
        // An empty list gives an empty string, and then no navigation happens.
        StringBuilder sb= new StringBuilder();
        for (int i = 0; i < results.size(); i++) {
            sb.append(results.get(i));
            if (i != results.size() - 1) {
                sb.append(";");
            }
        }
        String remoteFilePath = sb.toString();
        hideLoading();
        // Validation runs again against the fields as they are now, which may differ from when
        // next was called. A failure shows its toast and stops here.
        if (checkEggContentVaild() && !TextUtils.isEmpty(remoteFilePath)) {
            LogUtil.printLog("uploadFile", remoteFilePath);
            String nameStr = nameET.getText().toString();
            String contentStr = contentET.getText().toString();
            // The table list passed on comes from this activity's own launch intent under
            // "key_table_list" and is cast to AreaTableListByShopModel. The name and text are sent
            // untrimmed, although validation looked at trimmed copies.
            UINavgation.startCreatNewColorEggActivityNext(this,
                    (AreaTableListByShopModel) getIntent().getSerializableExtra(
                            "key_table_list"), nameStr, contentStr, remoteFilePath, choisedID , getFontSize());
        }
    }

    @Override
    public void onFail() {
        // The user stays on this screen and can pick images and press next again.
        ToastUtils.showToastCenter(this, "图片上传失败！请重新选择");
        hideLoading();
    }

}
