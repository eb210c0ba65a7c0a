/*
 * Shows one seckill entry, loaded by the id passed in the intent. onCreate binds the views, wires
 * the presenter and starts a load, and the presenter answers through the success or fail
 * callbacks. On success it fills the text fields and shows one of two template views, chosen by
 * template type and filled by a SecKillDetailViewHolder. It then sets up the status switch button
 * and turns off refresh and load-more. Tapping the switch asks the presenter to flip the status,
 * and once that succeeds the activity returns RESULT_OK and closes.
 */
package com.teldaren.view.activity.seckill;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldaren.R;
import com.teldaren.domain.model.seckill.SecKillModel;
import com.teldaren.presenter.seckill.SecKillDetailsPresenter;
import com.teldaren.presenter.seckill.SecKillDetailsView;
import com.teldaren.utils.TimeDateUtils;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.viewholder.SecKillDetailViewHolder;
import com.teldaren.view.widget.pull.PullLoadMoreView;

public class SecKillDetailsActivity extends BaseActivity implements SecKillDetailsView {
    SecKillModel secKillDetail;
    @BindView(R.id.seckill_detail_name)
    TextView seckill_detail_name;
    @BindView(R.id.seckill_detail_price)
    TextView seckill_detail_price;
    @BindView(R.id.seckill_detail_remain)
    TextView seckill_detail_remain;
    @BindView(R.id.seckill_detail_total)
    TextView seckill_detail_total;
    @BindView(R.id.seckill_detail_willtime)
    TextView seckill_detail_willtime;
    @BindView(R.id.eggshellDetailA_closeBtn)
    TextView mSwitchStatusBtn;
    @BindView(R.id.pull)
    PullLoadMoreView mPullLoadView;
    @BindView(R.id.seckill_template_normal)
    View mTemplateNormal;
    @BindView(R.id.seckill_template_super)
    View mTemplateSuper;

    SecKillDetailsPresenter secKillDetailsPresenter;

    Long id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sec_kill_details);
        ButterKnife.bind(this);
        mPullLoadView.getPageLoadView().setContentView(findViewById(R.id.content));
        // Pull to refresh repeats the same request until the first success turns refresh off.
        mPullLoadView.setOnRefreshListener(refreshLayout -> loadData());
        secKillDetailsPresenter = new SecKillDetailsPresenter();
        secKillDetailsPresenter.setView(this);
        // A missing "id" extra gives 0, which is still sent to the presenter.
        id = getIntent().getLongExtra("id", 0);
        mPullLoadView.showLoading();
        loadData();
    }

    private void loadData() {
        secKillDetailsPresenter.getSecKillDetails(id);
    }

    @Override
    public void onGetSecKillDetailsSuccess(SecKillModel detail) {
        // Stored because showSwitchBtn and closeEggshell later read its status fields.
        secKillDetail = detail;
        showSecKillBaseInfo();
        //展示模板界面
        if (secKillDetail.getTemplateType() == SecKillModel.Type.NORMAL_SECKILL){
            mTemplateNormal.setVisibility(View.VISIBLE);
            mTemplateSuper.setVisibility(View.GONE);
            SecKillDetailViewHolder viewHolder = new SecKillDetailViewHolder(mTemplateNormal);
            viewHolder.updateData(secKillDetail, true);
        }
        else{
            mTemplateNormal.setVisibility(View.GONE);
            mTemplateSuper.setVisibility(View.VISIBLE);
            SecKillDetailViewHolder viewHolder = new SecKillDetailViewHolder(mTemplateSuper);
            viewHolder.updateData(secKillDetail, true);
        }

        showSwitchBtn();
        mPullLoadView.showContent();
        // After a successful load the screen can no longer be refreshed or paged.
        mPullLoadView.setEnableLoadmore(false);
        mPullLoadView.setEnableRefresh(false);
    }

    private void showSecKillBaseInfo() {
        String name = getString(R.string.seckill_detail_food_name, secKillDetail.getName());
        seckill_detail_name.setText(name);
        if (secKillDetail.getSpecInfo() != null){
            String prcie = getString(R.string.seckill_detail_food_price,
                    String.valueOf(secKillDetail.getSpecInfo().getOriginalPrice()),
                    String.valueOf(secKillDetail.getSpecInfo().getSeckillPrice())
            );
            seckill_detail_price.setText(prcie);
        }
        // A null remaining count is shown as "0", and the same holds for the total below.
        String remain = getString(R.string.seckill_detail_food_remain, secKillDetail.getRemainCount() == null? "0": secKillDetail.getRemainCount());
        seckill_detail_remain.setText(remain);
        String total = getString(R.string.seckill_detail_food_total, secKillDetail.getTotalCount() == null? "0" :secKillDetail.getTotalCount());
        seckill_detail_total.setText(total);

        long start = TimeDateUtils.formatLongTime(String.valueOf(secKillDetail.startTime));
        long warmUpTime = TimeDateUtils.formatLongTime(String.valueOf(secKillDetail.warnUpTime));
        // This is the gap from warm-up to start, treated as milliseconds, and the integer division
        // truncates. For example, 90,000,000 shows 1 day, 7,200,000 shows 2 hours and 1,500,000
        // shows 25 minutes.
        long timeDelta = start - warmUpTime;
        if (timeDelta > 0) {
            if (timeDelta >= 24 * 60 * 60 * 1000) {//大于一天
                String willtime = getString(R.string.seckill_detail_food_will_time_day, String.valueOf(timeDelta / (24 * 60 * 60 * 1000)));
                seckill_detail_willtime.setText(willtime);
            } else if (timeDelta >= 60 * 60 * 1000) { //大于一小时
                String willtime = getString(R.string.seckill_detail_food_will_time_hour, String.valueOf(timeDelta / (60 * 60 * 1000)));
                seckill_detail_willtime.setText(willtime);
            } else { //不足一小时，按分钟显示
                String willtime = getString(R.string.seckill_detail_food_will_time_minute, String.valueOf(timeDelta / (60 * 1000)));
                seckill_detail_willtime.setText(willtime);
            }
        } else {
            // A gap of zero or less shows 0 minutes.
            String willtime = getString(R.string.seckill_detail_food_will_time_minute, String.valueOf(0));
            seckill_detail_willtime.setText(willtime);
        }

    }

    @Override
    public void onGetSecKillDetailsFail() {
        mPullLoadView.showNetworkError();
    }

    private void showSwitchBtn() {
        //进行中显示开关按钮；未开始或已经结束则不显示
        mSwitchStatusBtn.setVisibility(View.VISIBLE);
        // Time status 3 and time status 1 hide the button. Status 2 labels it from the current
        // on/off status, where 1 gives "关闭秒杀". Any other value leaves it visible with its layout
        // text.
        if (secKillDetail.getTimeStatus() == 3) {
            mSwitchStatusBtn.setVisibility(View.GONE);
            mSwitchStatusBtn.setText("已经结束");
            mSwitchStatusBtn.setClickable(false);
        } else if (secKillDetail.getTimeStatus() == 1) {
            //如果秒杀当前状态是未开始
            mSwitchStatusBtn.setVisibility(View.GONE);
        } else if (secKillDetail.getTimeStatus() == 2) {
            //秒杀当前状态是进行中
            mSwitchStatusBtn.setText(secKillDetail.getStatus() == 1 ? "关闭秒杀" : "打开秒杀");
        }
    }

    @OnClick(R.id.eggshellDetailA_closeBtn)
    public void closeEggshell() {
        // Loading is hidden again only in the success callback.
        showLoading();
        // Requests the opposite status: 1 becomes 2, and any other value becomes 1.
        secKillDetailsPresenter.openOrCloseSecKill(id, secKillDetail.getStatus() == 1 ? 2 : 1);
    }

    @Override
    public void onOpenOrCloseSecKillSuccess(int status) {
        hideLoading();
        // Hands the launching intent back unchanged, id extra included, along with RESULT_OK.
        setResult(android.app.Activity.RESULT_OK, getIntent());
        finish();
    }
}
