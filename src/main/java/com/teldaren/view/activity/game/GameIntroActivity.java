/*
 * Shows a game's name, logo, play count, description and up to three preview images taken from the
 * "game" intent extra. The five annotated views are filled in by ButterKnife.bind; the three
 * preview ImageViews are looked up by hand.
 */
package com.teldaren.view.activity.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.model.Game;
import com.teldaren.utils.GameUtils;
import com.teldaren.view.activity.HtmlJumpNativeActivity;
import com.teldaren.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a game's name, logo, play count, description and up to three preview images. The button
 * opens the game's url in the web screen (HtmlJumpNativeActivity).
 */
public class GameIntroActivity extends BaseActivity{
    @BindView(R.id.gameDetailA_topIV)
    ImageView titleIV;
    @BindView(R.id.gameDetailA_nameTV)
    TextView nameTV;
    @BindView(R.id.gameDetailA_joinerCountTV)
    TextView joinerCountTV;
    @BindView(R.id.gameDetailA_introduceTV)
    TextView introduceTV;
    @BindView(R.id.gameDetailA_btn)
    Button btn;

    List<ImageView> imageViews;

    Game game;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        // Must run after setContentView, because binding reads from the inflated layout.
        ButterKnife.bind(this);

        game = (Game) getIntent().getSerializableExtra("game");
        Log.e("------", "game : "+game.toString());
        nameTV.setText(game.getName());
        GameUtils.finalBitmap.display(titleIV, game.getLogo());
        // A null play count is shown as 0.
        joinerCountTV.setText((game.getPlayCount() == null ? "0": game.getPlayCount()) + "人参与");
        introduceTV.setText(game.getDescription());
        imageViews = new ArrayList<>(3);
        imageViews.add((ImageView) findViewById(R.id.gameDetailA_iv1));
        imageViews.add((ImageView) findViewById(R.id.gameDetailA_iv2));
        imageViews.add((ImageView) findViewById(R.id.gameDetailA_iv3));

        String urls = game.getPreviewImage();
        btn.setOnClickListener(view -> {
            String url = game.getUrl();
            Log.e("------", "game url : "+url);
            startActivity(new Intent(GameIntroActivity.this, HtmlJumpNativeActivity.class).putExtra("url", url));
        });

        // The preview string is split on commas and only the first three entries are used. An
        // entry that does not start with "http" leaves its ImageView without an image, so with
        // three entries whose second is not http, only the first and third views get images.
        if (urls != null){
            String[] urlArr = urls.split(",");
            if (urlArr != null && urlArr.length > 0){
                for (int i = 0; i < urlArr.length && i < imageViews.size(); i++){
                    String url = urlArr[i];
                    if (url.startsWith("http")){
                        Log.e("------", "preview image url : "+ url);
                        GameUtils.finalBitmap.display(imageViews.get(i), url);
                    }
                }
            }
        }
    }
}
