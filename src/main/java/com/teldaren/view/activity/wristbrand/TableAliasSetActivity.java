/*
 * Edits one table's alias. onCreate reads the SimpleTableModel passed under KEY_TABLE_ALIAS, shows
 * its name and current alias, and creates the presenter. Confirm checks the typed alias and asks
 * the presenter to save it for the table's id. On success, onSetAliasSuccess shows a message, sets
 * RESULT_OK and finishes, which makes the list screen reload.
 */
package com.teldaren.view.activity.wristbrand;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.model.SimpleTableModel;
import com.teldaren.presenter.wristbrand.TableAliasSetPresenter;
import com.teldaren.presenter.wristbrand.TableAliasSetView;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;

import java.util.regex.Pattern;

public class TableAliasSetActivity extends BaseActivity implements HasPresenter<TableAliasSetPresenter>
        , TableAliasSetView{

    /**
     * TableAliasListActivity uses the same key when it starts this screen.
     */
    public static final String KEY_TABLE_ALIAS = "key_table_alias";
    @BindView(R.id.tvTableName)
    TextView tvTableName;
    @BindView(R.id.etTableAlias)
    EditText etTableAlias;

    private TableAliasSetPresenter tableAliasSetPresenter;

    SimpleTableModel simpleTableModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_table_alias_set);
        ButterKnife.bind(this);

        // Null when the extra is absent; the fields then stay blank and confirm sends nothing.
        simpleTableModel = (SimpleTableModel) getIntent().getSerializableExtra(KEY_TABLE_ALIAS);
        initView();

        tableAliasSetPresenter = new TableAliasSetPresenter();
        tableAliasSetPresenter.setView(this);
    }

    private void initView() {
        if(simpleTableModel != null){
            tvTableName.setText(simpleTableModel.getName());
            etTableAlias.setText(simpleTableModel.getTableAlias());
        }
    }

    private boolean isValidAlias(String alias){
        if(TextUtils.isEmpty(alias)){
            return false;
        }
        return Pattern.matches("^[A-I0-9][0-9]{2}$", alias);
    }

    @OnClick(R.id.vConfirm)
    public void onConfirm(){
        String alias = etTableAlias.getText().toString();
        // An empty field and a malformed alias get different messages.
        if(TextUtils.isEmpty(alias)){
            showMessage("请输入别名");
            return;
        }
        if(!isValidAlias(alias)){
            showMessage("请输入符合要求的别名");
            return;
        }
        // Without a table there is no id to send, so confirm stops silently here.
        if(simpleTableModel == null){
            return;
        }
        // The table id is sent as a string.
        tableAliasSetPresenter.setTableAlias(String.valueOf(simpleTableModel.getId()), alias);
    }
    @Override
    public void onSetAliasSuccess() {
        showMessage("设置成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public TableAliasSetPresenter getPresenter() {
        return tableAliasSetPresenter;
    }
}
