/*
 * Inflates a title and content row for a game detail screen. Its setters format the content as a
 * plain value, a rank label, a time range, a weekday list or a list of month days.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;

/**
 * 查看游戏详情页时用到的
 */
public class GameStatusItem extends LinearLayout {

    TextView titleTV;
    TextView contentTV;
    Context context;

    public GameStatusItem(Context context) {
        super(context);
        initView(context);
    }

    public GameStatusItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Slot 0 is empty, so rank 0 gives a blank title, and ranks 1 to 3 index their labels
     * directly.
     */
    String[] rankChineseArr = new String[]{"", "一等奖", "二等奖", "三等奖"};

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_game_status, this);
        titleTV = (TextView) findViewById(R.id.gameStatusI_titleTV);
        contentTV = (TextView) findViewById(R.id.gameStatusI_contentTV);
    }

    public void setValue(String title, String content) {
        Log.e("------", title + " , " + content);
        titleTV.setText(title);
        contentTV.setText(content);
    }

    /**
     * rank is shown as the title, e.g. 2 shows "二等奖" and 5 shows "5".
     */
    public void setValue(int rank, String content) {

        // The rank must be 0 or more, since values up to 3 index rankChineseArr.
        if (rank > 3) {
            titleTV.setText(rank + "");
        } else {
            titleTV.setText(rankChineseArr[rank]);
        }
        contentTV.setText(content);
    }

    /**
     * Each time is read as digits with the hour first. A 5-character value gets a leading zero,
     * and its first four characters become HH:MM. For example, "93000" and "173000" show "09:30 -
     * 17:30". Each value needs at least four characters.
     */
    public void setTime(String title, String content, String content2) {
        titleTV.setText(title);

        if (content.length() == 5)
            content = "0" + content;
        if (content2.length() == 5)
            content2 = "0" + content2;

        contentTV.setText(content.substring(0, 2) + ":" + content.substring(2, 4));
        contentTV.append(" - " + content2.substring(0, 2) + ":" + content2.substring(2, 4));

    }

    public void setWeek(String title, String content) {
        titleTV.setText(title);
        // Replaces each digit from 1 to 7 with its weekday label. The labels contain no digits, so
        // later replacements never alter earlier output; "1,3" becomes the first and third labels
        // separated by a comma.
        content = content.replace("1", "周一").replace("2", "周二").replace("3", "周三").replace("4", "周四").replace("5", "周五").replace("6", "周六").replace("7", "周日");
        contentTV.setText(content);
    }

    public void setDate(String title, String content) {
        titleTV.setText(title);
        // Appends 日 to the last entry, and the replace adds it before every comma, so "1,15"
        // becomes "1日,15日".
        content = content + "日";
        content = content.replace(",", "日,");
        contentTV.setText(content);
    }

}
