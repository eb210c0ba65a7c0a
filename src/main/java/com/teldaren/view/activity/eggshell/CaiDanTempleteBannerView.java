/*
 * Turns each banner data object into an eggshell template page and sends clicks on any page to one
 * outside listener. initiateBannerView builds the page through EggshellTempletViewHolder and makes
 * this banner the page's click handler; onClick then passes the click to whatever
 * setOnPageClickListener stored last.
 */
package com.teldaren.view.activity.eggshell;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.teldaren.view.widget.banner.CommonBannerView;

/**
 * Banner whose pages are eggshell template views. A click on any page is forwarded to the listener
 * set through setOnPageClickListener.
 */
public class CaiDanTempleteBannerView extends CommonBannerView {

    private OnClickListener mListener;

    public CaiDanTempleteBannerView(Context context) {
        super(context);
    }

    public CaiDanTempleteBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CaiDanTempleteBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View initiateBannerView(Context context, Object object, ViewGroup container) {
        // The data object must be a ColorEggTempletData; any other type makes this cast throw
        // ClassCastException.
        EggshellTempletViewHolder.ColorEggTempletData banner = (EggshellTempletViewHolder.ColorEggTempletData) object;
        EggshellTempletViewHolder holder = new EggshellTempletViewHolder(context, banner, container);
        // Every page shares this banner as its click handler, so onClick receives the clicked
        // page's whole view.
        holder.getWholeView().setOnClickListener(this);
        return holder.getWholeView();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, page clicks are simply dropped.
        if (null != mListener) {
            mListener.onClick(v);
        }
    }

    public void setOnPageClickListener(OnClickListener listener) {
        mListener = listener;
    }


}
