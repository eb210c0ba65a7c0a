/*
 * A tickable service entry shown as an icon plus a label. setSrc stores the checked and unchecked
 * drawable ids and the label, and setIsChecked swaps the icon and text colour to match the new
 * state. isChecked starts true but nothing is drawn for it until setIsChecked runs, and setSrc
 * must come first or the icon ids are still 0.
 */
package com.teldaren.view.items.settings;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teldaren.R;

public class SetServiceItem extends LinearLayout{

    ImageView imageView;
    TextView textView;

    int checkedID;
    int unCheckedID;
    String name;

    private boolean isChecked = true;


    public SetServiceItem(Context context) {
        super(context);
        initView(context);
    }

    public SetServiceItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.item_set_service, this);
        imageView = (ImageView) findViewById(R.id.setServiceI_iv);
        textView = (TextView) findViewById(R.id.setServiceI_cb);
    }

    public void setSrc(int checkedID,int unCheckedID,String name){
        this.checkedID = checkedID;
        this.unCheckedID = unCheckedID;
        this.name = name;

        textView.setText(name);

    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * Stores the state, then redraws both icon and label colour from it; the two text colours are
     * fixed opaque ARGB values.
     */
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
        if(this.isChecked){
            imageView.setImageResource(checkedID);
            textView.setTextColor(0xffff6600);
        }else{
            imageView.setImageResource(unCheckedID);
            textView.setTextColor(0xff999999);
        }
    }
}
