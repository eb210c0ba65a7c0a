/*
 * Shows and edits a four-digit authorization code. On create the presenter fetches the current
 * code; onGetAuthorCodeSuccess stores it, and initView then picks one of two modes. If a code
 * exists, the screen shows it with only Modify visible; if not, it opens in edit mode with
 * Generate and Save visible. Generate draws a random value into newCode and shows its digits, and
 * Save sends newCode through the presenter. A successful save fetches the code again, which brings
 * the screen back to view mode.
 */
package com.teldaren.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.app.App;
import com.teldaren.model.AuthorCode;
import com.teldaren.presenter.author_code.AuthorCodePresenter;
import com.teldaren.presenter.author_code.AuthorCodeView;
import com.teldaren.utils.ToastUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;

import java.security.SecureRandom;

public class AuthorCodeSetActivity extends BaseActivity implements HasPresenter<AuthorCodePresenter>,AuthorCodeView {

    @BindView(R.id.tvShopAuthorCodeIs)
    TextView tvShopAuthorCodeIs;

    @BindView(R.id.tvCode1)
    TextView tvCode1;
    @BindView(R.id.tvCode2)
    TextView tvCode2;
    @BindView(R.id.tvCode3)
    TextView tvCode3;
    @BindView(R.id.tvCode4)
    TextView tvCode4;

    @BindView(R.id.btnAutoProduce)
    TextView btnAutoProduce;
    @BindView(R.id.btnSave)
    TextView btnSave;
    @BindView(R.id.btnModify)
    TextView btnModify;
    @BindView(R.id.authorizaionCodeA_codeLL)
    LinearLayout linearLayout;
    @BindView(R.id.authorizaionCodeA_shopnameTV)
    TextView nameTV;
    /**
     * -1 marks that nothing has been generated yet. SecureRandom.nextInt never returns a negative
     * value, so it cannot clash with a real code. The field keeps its last value after a save.
     */
    private int newCode = UNKNOWN;
    private static final int UNKNOWN = -1;

    private AuthorCodePresenter authorCodePresenter;
    private AuthorCode authorCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_author_code_set);
        ButterKnife.bind(this);
        // authorCode is still null at this point, so this first call leaves the layout's default
        // visibility in place until the fetch returns.
        initView();
        authorCodePresenter = new AuthorCodePresenter();
        authorCodePresenter.setView(this);
        authorCodePresenter.getAuthorCode();
    }
    private void initView(){
       if(authorCode != null) {
           nameTV.setText(String.format(getResources().getString(R.string.format_shop_name),authorCode.getShopName()));
           // A null code means none has been set yet, so the screen opens straight in edit mode.
           if(authorCode.getAuthorCode() == null) {
               tvShopAuthorCodeIs.setVisibility(View.GONE);
               btnModify.setVisibility(View.GONE);
               btnAutoProduce.setVisibility(View.VISIBLE);
               btnSave.setVisibility(View.VISIBLE);
           }else {
               tvShopAuthorCodeIs.setVisibility(View.VISIBLE);
               // The null case is handled above, so unboxing here cannot throw.
               int code = authorCode.getAuthorCode();
               setCodeView(code);
               btnModify.setVisibility(View.VISIBLE);
               btnAutoProduce.setVisibility(View.GONE);
               btnSave.setVisibility(View.GONE);
               linearLayout.setVisibility(View.GONE);
           }
       }
    }
   private AuthorCode getAuthorCode(){
       AuthorCode authorCode = new AuthorCode();
       authorCode.setAuthorCode(null);
       authorCode.setShopId(12L);
       authorCode.setShopName("示例餐厅");
       return  authorCode;
   }
    /**
     * Splits the code into four digits for the boxes and also writes it as a zero-padded string.
     * For example, 4721 gives 4, 7, 2, 1, and 42 gives 0, 0, 4, 2, with the text ending in 0042.
     */
    private void setCodeView(int code){
        tvCode1.setText(String.valueOf(code / 1000));
        tvCode2.setText(String.valueOf(code  % 1000 / 100));
        tvCode3.setText(String.valueOf(code % 100 / 10));
        tvCode4.setText(String.valueOf(code % 10));
        tvShopAuthorCodeIs.setText("本店的授权码：" +(( code / 1000 ) % 10) + (( code / 100 ) % 10)
                + ((code / 10) % 10)+ (code % 10) );
    }

    @OnClick(R.id.btnAutoProduce)
    public void onAutoProduce(){
        App.getTengXunMTAManager().reportEventForMineSettingsAuthcodeGenerate();
        // nextInt(9999) yields a value from 0 to 9998, which setCodeView pads to four digits.
        newCode = new SecureRandom().nextInt(9999);
        setCodeView(newCode);

    }

    @OnClick(R.id.btnSave)
    public void onSave(){
        // Save without a prior Generate only shows a prompt and sends nothing.
        if( newCode == UNKNOWN){
            ToastUtils.showToastCenter(this,"请先生成一个授权码");
        }else {
            App.getTengXunMTAManager().reportEventForMineSettingsAuthcodeSave();
            authorCodePresenter.setAuthorCode(newCode);
        }
    }
    @OnClick(R.id.btnModify)
    public void onWantToModify(){
        // Switches to edit mode without clearing the shown digits or newCode.
        btnModify.setVisibility(View.GONE);
        btnAutoProduce.setVisibility(View.VISIBLE);
        btnSave.setVisibility(View.VISIBLE);
        linearLayout.setVisibility(View.VISIBLE);
        tvShopAuthorCodeIs.setVisibility(View.GONE);
    }

    @Override
    public AuthorCodePresenter getPresenter() {
        return authorCodePresenter;
    }

    @Override
    public void onGetAuthorCodeSuccess(AuthorCode authorCode) {
        this.authorCode =authorCode;
        initView();
    }

    @Override
    public void onSaveAuthorCodeSuccess() {
        // Fetching again lets initView redraw the saved code and, once the returned code is not
        // null, hide the digit boxes.
        btnModify.setVisibility(View.VISIBLE);
        btnAutoProduce.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        authorCodePresenter.getAuthorCode();
    }
}
