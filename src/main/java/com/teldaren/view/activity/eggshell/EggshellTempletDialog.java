/*
 * Dialog that previews color egg templates as a swipeable banner. From the intent extras it builds
 * one ColorEggTempletData per local file path, sharing the content text, font size and given
 * template type. It sizes the banner from the shop's image size setting and hands the list to the
 * banner. Tapping any page closes the dialog.
 */
package com.teldaren.view.activity.eggshell;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.teldaren.R;
import com.teldaren.app.App;

import java.util.ArrayList;
import java.util.List;

public class EggshellTempletDialog extends Dialog {
    CaiDanTempleteBannerView mBannerView;

    public EggshellTempletDialog(Context context, Intent intent, int templete) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.activity_eggshell_templet);
        mBannerView = (CaiDanTempleteBannerView) findViewById(R.id.banner);
        // A click on any banner page closes the dialog.
        mBannerView.setOnPageClickListener(view -> dismiss());

        String content = intent.getStringExtra("content");
        // A missing extra gives null, which leaves picList empty, so the banner receives no pages.
        ArrayList<String> localFilePath = (ArrayList<String>) intent.getSerializableExtra("localFilePath");
        // The default of 28 matches the default in ColorEggTempletData, so a missing extra changes
        // nothing.
        float fontSize = intent.getFloatExtra("fontSize", 28);

        List<Object> picList = new ArrayList<>();

        if (localFilePath != null) {
            for (String pics : localFilePath) {
                // Every page gets the same content, font size and template type; only the image
                // path differs.
                EggshellTempletViewHolder.ColorEggTempletData templeteTemp = new EggshellTempletViewHolder.ColorEggTempletData();
                templeteTemp.setContent(content);
                templeteTemp.setFontSize(fontSize);
                templeteTemp.setTempleteType(templete);
                templeteTemp.setImageUrl(pics);
                picList.add(templeteTemp);
            }
        }


        // Same "widthxheight" format as the detail screen; "720x1280" gives setBannerRatio(720,
        // 1280).
        String caidanImgSize = App.getBusinessContractor().getShopSimpleInfo().getCaidanImgSize();
        if (!TextUtils.isEmpty(caidanImgSize)) {
            String[] caidanImgSizes = caidanImgSize.split("x");
            mBannerView.setBannerRatio(Integer.parseInt(caidanImgSizes[0]), Integer.parseInt(caidanImgSizes[1]));
        }
        mBannerView.setBannerData(picList);
    }
}
