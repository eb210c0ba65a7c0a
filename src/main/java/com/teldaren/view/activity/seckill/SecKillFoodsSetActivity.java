/*
 * Lets the user search for a dish by keyword, pick one, and set its flash-sale price, stock count
 * and table list, then hands these to the next step. The price is either typed in directly or
 * derived from a discount. Searches go through SecKillGetFoodsPresenter, and the results come back
 * in onSearchFoodsReturn. A single hit is selected at once; several hits fill a list whose clicks
 * go to onFoodItemClick. The selected Food, the isUseDiscount flag and the table list from the
 * launching intent are the shared state that onNextStepClicked checks and packs into a map. A
 * global layout listener, added in onCreate and removed in onDestroy, clears focus from the inputs
 * whenever the soft keyboard is hidden.
 */
package com.teldaren.view.activity.seckill;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.model.AreaTableListByShopModel;
import com.teldaren.domain.model.terminal.Food;
import com.teldaren.event.CreatColorEggSuccessEvent;
import com.teldaren.presenter.seckill.SecKillFoodsSetView;
import com.teldaren.presenter.seckill.SecKillGetFoodsPresenter;
import com.teldaren.utils.CashierInputFilter;
import com.teldaren.utils.InputMethodUtils;
import com.teldaren.utils.ToastUtils;
import com.teldaren.utils.UINavgation;
import com.teldaren.utils.fresco.FrescoUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.base.HasPresenter;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 秒杀商品选择页面
 */
public class SecKillFoodsSetActivity extends BaseActivity implements SecKillFoodsSetView, SearchFoodsAdapter.OnFoodItemClickListener, HasPresenter<SecKillGetFoodsPresenter> {

    /**
     * Keys under which onNextStepClicked stores the selected food, discount flag, discount text,
     * count, price and table list in the map passed to UINavgation.startNewSecKillPageSecondStep.
     */
    public final static String KEY_FOOD = "food";
    public final static String KEY_PRICE = "price";
    public final static String KEY_DISCOUNT = "discount";
    public final static String KEY_COUNT = "count";
    public final static String KEY_IS_DISCOUNT = "is_discount";
    public final static String KEY_TABLES = "tables";

    @BindView(R.id.etKeyWord)
    EditText etKeyWord;
    @BindView(R.id.rlvFoodsList)
    RecyclerView rlvFoodsList;
    @BindView(R.id.llSelectedFoods)
    LinearLayout llSelectedFoods;
    @BindView(R.id.tvFoodsInfo)
    TextView tvFoodsInfo;
    @BindView(R.id.ivFoodImg)
    SimpleDraweeView ivFoodImg;
    @BindView(R.id.swDiscount)
    Switch swDiscount;
    @BindView(R.id.llAfterDiscount)
    LinearLayout llAfterDiscount;
    @BindView(R.id.llInputPrice)
    LinearLayout llInputPrice;
    @BindView(R.id.etSecKillPrice)
    EditText etSecKillPrice;
    @BindView(R.id.llInputDiscount)
    LinearLayout llInputDiscount;
    @BindView(R.id.etSecKillDiscount)
    EditText etSecKillDiscount;
    @BindView(R.id.tvSecKillPrice)
    TextView tvSecKillPrice;
    @BindView(R.id.etSecKillStocks)
    EditText etSecKillStocks;
    @BindView(R.id.tvFoodsRemainCount)
    TextView tvFoodsRemainCount;
    @BindView(R.id.scrollview)
    View scrollview;

    /**
     * Created in onCreate after the views are bound and given this activity as its view, so search
     * results arrive through onSearchFoodsReturn; getPresenter exposes it.
     */
    private SecKillGetFoodsPresenter secKillGetFoodsPresenter;
    /**
     * Null until a dish is chosen in onFoodItemClick. While it is null, onNextStepClicked stops
     * with a toast and setPriceTextAfterDiscount does nothing.
     */
    private Food food;
    /**
     * Read from the "key_table_list" intent extra and forwarded unchanged under KEY_TABLES. It is
     * null when the extra is absent.
     */
    private AreaTableListByShopModel tableList;
    /**
     * Mirrors the swDiscount state and decides whether getSecKillPrice returns the computed
     * discount price or the typed price.
     */
    private boolean isUseDiscount;//是否使用手动设置折扣

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tableList = (AreaTableListByShopModel) getIntent().getSerializableExtra("key_table_list");
        setContentView(R.layout.activity_sec_kill_foods_set);
        // Binding must come before initView, because initView installs filters and listeners on
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        secKillGetFoodsPresenter = new SecKillGetFoodsPresenter();
        secKillGetFoodsPresenter.setView(this);
        // Paired with removeListenerToRootView in onDestroy, so the layout listener does not
        // outlive the activity.
        setListenerToRootView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Only the search action with a non-blank keyword is consumed; other actions and blank
        // input return false and fall through to default editor handling.
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = v.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        hideKeyboard();
                        onSearchClick();
                        return true;
                    }
                }
                return false;
            }
        });
        //设置数量最大值为99999
        etSecKillStocks.setFilters(new InputFilter[]{new CashierInputFilter(0, 99999, null)});
        // The price and discount fields each get their own CashierInputFilter, and the discount
        // filter also takes a character pattern.
        etSecKillPrice.setFilters(new InputFilter[]{new CashierInputFilter(2, 99999.99f, null)});
        etSecKillDiscount.setFilters(new InputFilter[]{new CashierInputFilter(2, 9.99f, Pattern.compile("([1-9]|\\.)*"))});
        etSecKillDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied discount clears and hides the discounted-price row; any other text
                // recomputes it.
                String discount = s.toString();
                if (TextUtils.isEmpty(discount)) {
                    tvSecKillPrice.setText("");
                    llAfterDiscount.setVisibility(View.GONE);
                } else {
                    setPriceTextAfterDiscount(s.toString());
                }
            }
        });
        // Touching the scroll area hides the keyboard and clears focus. Returning false leaves the
        // touch unconsumed, so scrolling still works.
        scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodUtils.hideSoftInputMethod(SecKillFoodsSetActivity.this, SecKillFoodsSetActivity.this.getCurrentFocus());
                View focused = SecKillFoodsSetActivity.this.getCurrentFocus();
                if (focused != null) {
                    focused.clearFocus();
                }
                return false;
            }
        });
        // setFlags replaces all paint flags, so anti-aliasing has to be switched back on
        // afterwards to keep the underlined price smooth.
        tvSecKillPrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSecKillPrice.getPaint().setAntiAlias(true);
    }

    /**
     * Price = discount × 0.1 × the first spec's original price. For example, a discount of 8.5 on
     * 20 gives 17.00, shown with two decimals. Input that does not parse, such as a lone ".", is
     * caught and printed, and the previous text stays.
     */
    private void setPriceTextAfterDiscount(String strDiscount) {
        try {
            if (food != null) {
                float discount = Float.parseFloat(strDiscount);
                float price = discount * 0.1f * Float.parseFloat(food.getSpecInfo().get(0).getOriginalPrice());
                tvSecKillPrice.setText(String.format("%.2f", price));
                llAfterDiscount.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by the search icon and the keyboard search action; a blank keyword shows a toast
     * instead of querying the presenter.
     */
    @OnClick(R.id.ivSearch)
    public void onSearchClick() {
        String keyword = etKeyWord.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToastCenter(this, "请输入菜名");
        } else {
            hideKeyboard();
            secKillGetFoodsPresenter.searchFoods(keyword);
        }
    }

    /**
     * Only toggles which input row is visible. Text in the hidden row is kept, so getDiscount
     * still returns the discount text in price mode.
     */
    @OnCheckedChanged(R.id.swDiscount)
    public void onDiscountSwitchChange(boolean isChecked) {
        if (isChecked) {
            isUseDiscount = true;
            llInputPrice.setVisibility(View.GONE);
            llInputDiscount.setVisibility(View.VISIBLE);
        } else {
            isUseDiscount = false;
            llInputDiscount.setVisibility(View.GONE);
            llInputPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取秒杀价格
     *
     * @return String
     */
    private String getSecKillPrice() {

        // In discount mode the price is the computed text in tvSecKillPrice, which the discount
        // watcher clears whenever the discount field is emptied.
        return isUseDiscount ? tvSecKillPrice.getText().toString() : etSecKillPrice.getText().toString();
    }

    /**
     * 获取折扣
     *
     * @return String
     */
    private String getDiscount() {

        return etSecKillDiscount.getText().toString();
    }

    /**
     * 返回需要秒杀的数量
     *
     * @return int
     */
    private int getCount() {
        String count = etSecKillStocks.getText().toString();

        // Blank input counts as 0, which onNextStepClicked rejects in the same way as an explicit
        // zero.
        return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
    }

    /**
     * 确认秒杀信息
     */
    @OnClick(R.id.btnNextStep)
    public void onNextStepClicked() {
        // Checks run in order: food chosen, then price (the toast depends on the mode), then a
        // non-zero count; only the first failure is reported.
        if (food == null) {
            ToastUtils.showToastCenter(this, getString(R.string.please_set_food_first));

            return;
        }
        if (TextUtils.isEmpty(getSecKillPrice())) {
            if (isUseDiscount) {
                ToastUtils.showToastCenter(this, getString(R.string.please_set_food_discount_first));
            } else {
                ToastUtils.showToastCenter(this, getString(R.string.please_set_food_price_first));

            }

        } else if (getCount() == 0) {
            ToastUtils.showToastCenter(this, getString(R.string.please_set_food_count_first));

        } else {
            // The getters read the views again here, so the map holds what is on screen at the
            // moment of the click.
            HashMap<String, Object> params = new HashMap<>();
            params.put(KEY_FOOD, food);
            params.put(KEY_IS_DISCOUNT, isUseDiscount);
            params.put(KEY_DISCOUNT, getDiscount());
            params.put(KEY_COUNT, getCount());
            params.put(KEY_PRICE, getSecKillPrice());
            params.put(KEY_TABLES, tableList);
            UINavgation.startNewSecKillPageSecondStep(this, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK closes this screen and posts CreatColorEggSuccessEvent on the default
        // EventBus; any other result leaves the form as it was.
        if (resultCode == Activity.RESULT_OK) {
            this.finish();
            EventBus.getDefault().post(new CreatColorEggSuccessEvent());
        }
    }

    @Override
    public void onSearchFoodsReturn(List<Food> foods) {
        // Several hits show a picker list, exactly one is selected directly, and none hides the
        // list and shows a toast.
        if (foods.size() > 1) {
            rlvFoodsList.setVisibility(View.VISIBLE);
            rlvFoodsList.setLayoutManager(new LinearLayoutManager(this));
            rlvFoodsList.setAdapter(new SearchFoodsAdapter(this, foods, this));
        } else if (!foods.isEmpty()) {
            onFoodItemClick(foods.get(0));
        } else {
            rlvFoodsList.setVisibility(View.GONE);
            ToastUtils.showToastCenter(SecKillFoodsSetActivity.this, getString(R.string.no_foods_have_been_search));
        }
    }

    @Override
    public void onFoodItemClick(Food food) {
        try {
            //每次重新选择菜品时，清空之前内容
            etSecKillStocks.setText("");
            // Clearing the discount field fires its watcher, which empties and hides the
            // discounted-price row left over from the previous dish.
            etSecKillDiscount.setText("");
            etSecKillPrice.setText("");
            SecKillFoodsSetActivity.this.food = food;
            rlvFoodsList.setVisibility(View.GONE);
            llSelectedFoods.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder(food.getName());
            // Only the first spec is used, for the unit suffix, the original price and the stock
            // lookup. An empty spec list throws, and the catch below handles it.
            Food.SpecModel specModel = food.getSpecInfo().get(0);
            if (food.isHasMoreSpec()) {
                sb.append("-").append(specModel.getUnit());
            }
            sb.append(" （原价：¥").append(specModel.getOriginalPrice()).append("元）");
            tvFoodsInfo.setText(sb.toString());
            FrescoUtils.displayImage(food.getImageUrl(), ivFoodImg);
            //计算该商品的余量
            tvFoodsRemainCount.setText(getString(R.string.large_stock));
            etSecKillStocks.setFilters(new InputFilter[]{new CashierInputFilter(0, 99999f, null)});
            if (food.getRemainInfo() != null && !food.getRemainInfo().isEmpty()) {
                for (Food.RemainModel remainModel : food.getRemainInfo()) {
                    if (specModel.getUnit().equals(remainModel.getUnit()) && !TextUtils.isEmpty(remainModel.getAmount())) {
                        float amount = Float.parseFloat(remainModel.getAmount());
                        tvFoodsRemainCount.setText(String.format(getString(R.string.format_food_remain), amount));
                        etSecKillStocks.setFilters(new InputFilter[]{new CashierInputFilter(0, amount, null)});
                    }
                }
            }
            tvFoodsRemainCount.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(getDiscount())) {
                setPriceTextAfterDiscount(getDiscount());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public SecKillGetFoodsPresenter getPresenter() {

        return secKillGetFoodsPresenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeListenerToRootView();
    }

    private void setListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }

    /**
     * Looks up the same content view used when registering, so the same listener instance is
     * removed.
     */
    private void removeListenerToRootView() {
        final View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
        if (mListener != null) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mListener);
        }
    }

    /**
     * Runs on every layout pass of the content view, so focus is dropped from all four inputs as
     * soon as the keyboard is dismissed, including by the back key.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View rootView = getWindow().getDecorView().findViewById(android.R.id.content);
            // 软键盘不可见的时候清除输入框的焦点
            if (rootView != null) {
                if (!InputMethodUtils.isKeyboardShown(rootView)) {
                    etSecKillStocks.clearFocus();
                    etSecKillDiscount.clearFocus();
                    etSecKillPrice.clearFocus();
                    etKeyWord.clearFocus();
                }
            }
        }
    };
}
