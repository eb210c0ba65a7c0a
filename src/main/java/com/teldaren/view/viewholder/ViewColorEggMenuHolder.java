/*
 * Runs a floating create menu. The main button toggles two secondary buttons that fan out, while
 * the menu icon rotates 45 degrees. Any touch on the close layer collapses the menu. isOpen is the
 * shared state between onClick and closeMenu. The two secondary buttons pass their type constant
 * to gotoCreatePage, which has an empty body.
 */
package com.teldaren.view.viewholder;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.utils.UIUtils;

public class ViewColorEggMenuHolder implements View.OnClickListener {

    public static final int Menu_tYPE_TELDAREN = 1;
    public static final int MENU_TYPE_SECKILL = 2;
    @BindView(R.id.btnNewColorEgg)
    View btnNewColorEgg;
    @BindView(R.id.menu_icon)
    ImageView menu_icon;
    @BindView(R.id.btnNewColorEgg2)
    View btnNewColorEgg2;
    @BindView(R.id.btnNewSecKill)
    View btnNewSecKill;
    @BindView(R.id.closeLay)
    View mMenuViewGroup;

    /**
     * Flips as soon as open or close is called, without waiting for the animation to finish.
     */
    private boolean isOpen = false;

    public ViewColorEggMenuHolder(View view) {
        ButterKnife.bind(this, view);
        setListener();
    }

    private void setListener() {
        btnNewColorEgg2.setOnClickListener(this);
        btnNewColorEgg.setOnClickListener(this);
        btnNewSecKill.setOnClickListener(this);
        mMenuViewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closeMenu();
                // Returning false leaves the touch unconsumed, so it keeps dispatching normally
                // while the menu closes.
                return  false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Disabling and re-enabling happen within this same synchronous call, around the branch
        // that handles the click.
        v.setEnabled(false);
        if (v == btnNewColorEgg) {
            if (!isOpen) {
                openMenu();
            } else {
                closeMenu();
            }
        } else if (v == btnNewColorEgg2) {
            gotoCreatePage(Menu_tYPE_TELDAREN);
        } else if (v == btnNewSecKill) {
            gotoCreatePage(MENU_TYPE_SECKILL);
        }
        v.setEnabled(true);
    }

    public void closeMenu() {
        isOpen = false;
        closeIcon();
    }

    private void openMenu() {
        isOpen = true;
        showIcon();
    }

    /**
     * Receives Menu_tYPE_TELDAREN or MENU_TYPE_SECKILL from the secondary buttons.
     */
    public void gotoCreatePage(int type) {

    }

    /**
     * Moves the buttons relative to their layout position: the colour-egg button goes to (-60dp,
     * -5dp) and the flash-sale button to (-30dp, -60dp). They are made visible before their alpha
     * animates to 1.
     */
    private void showIcon() {
        int duration = 200;
        Interpolator interpolator = getInterpolator();
        float x1 = -UIUtils.dp2px(60);
        float y1 = -UIUtils.dp2px(5);
        float x2 = -UIUtils.dp2px(30);
        float y2 = -UIUtils.dp2px(60);
        btnNewColorEgg2.setVisibility(View.VISIBLE);
        btnNewSecKill.setVisibility(View.VISIBLE);
        btnNewSecKill.animate().alpha(1).translationX(x2).translationY(y2).setDuration(duration).setInterpolator(interpolator).start();
        btnNewColorEgg2.animate().alpha(1).translationX(x1).translationY(y1).setDuration(duration).setInterpolator(interpolator).start();
        menu_icon.animate().rotation(45).setDuration(duration).setInterpolator(interpolator).start();
    }

    /**
     * Returns both buttons to offset 0 and alpha 0 and rotates the icon back, each over 200 ms.
     */
    private void closeIcon() {
        int duration = 200;
        Interpolator interpolator = getInterpolator();
        btnNewSecKill.animate().alpha(0).translationX(0).translationY(0).setDuration(duration).setInterpolator(interpolator).start();
        btnNewColorEgg2.animate().alpha(0).translationX(0).translationY(0).setDuration(duration).setInterpolator(interpolator).start();
        menu_icon.animate().rotation(0).setDuration(duration).setInterpolator(interpolator).start();
    }

    private Interpolator getInterpolator() {
        return new LinearInterpolator();
    }
}
