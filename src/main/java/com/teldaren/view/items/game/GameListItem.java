/*
 * Inflates one row of a game list and binds a game to it: logo, name, participant count, and an
 * open or fix control chosen by the game's status. Clicks on the row and on its intro, fix and
 * open views all go to one listener method, together with a click-type constant and the row's
 * index. Both the listener and index are read when the click happens, so the owner may set them
 * before or after setGame.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.model.Game;
import com.teldaren.utils.GameUtils;

/**
 * 游戏List列表中的项
 */
public class GameListItem extends RelativeLayout {

    public ImageView imageView;
    public TextView nameTV;
    public TextView statusTV;
    /**
     * Not assigned by this class; the owner sets it so callbacks can report the row's position.
     */
    public int index;
    public TextView introTV;
    public TextView fixTV;
    public TextView openTV;
    public TextView joinerCountTV;

    Game game;
    IGameListItemClickedListener onClickedListener;

    /**
     * Click types passed to the listener. Fix and open both report Click_OpenOrCloes, so the
     * listener must use the game's status to tell them apart.
     */
    public static final int Click_Detail = 0;
    public static final int Click_Intro = 1;
    public static final int Click_OpenOrCloes = 2;

    public interface IGameListItemClickedListener {
        void onCloseClicked(Game game, int clickType, int index);
    }

    public GameListItem(Context context) {
        super(context);
        initView(context);
    }

    public GameListItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_game_list_item, this);

        imageView = (ImageView) findViewById(R.id.gameListI_iv);
        nameTV = (TextView) findViewById(R.id.gameListI_nameTV);
        introTV = (TextView) findViewById(R.id.gameListI_introTV);
        joinerCountTV = (TextView) findViewById(R.id.gameListI_joinerCountTV);
        openTV = (TextView) findViewById(R.id.gameListI_openTV);
        fixTV = (TextView) findViewById(R.id.gameListI_fixTV);
        statusTV = (TextView) findViewById(R.id.gameListI_statusTV);
    }

    public void setGame(Game game) {
        this.game = game;
        // Logos beginning with "http" are loaded through GameUtils.finalBitmap. Any other value
        // clears the drawable and shows the launcher icon as the background.
        if (game.getLogo().startsWith("http")) {
            GameUtils.finalBitmap.display(imageView, game.getLogo());
        } else {
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.mipmap.ic_launcher);
        }
        nameTV.setText(game.getName());
        joinerCountTV.setText(game.getPlayCount() + "人参与");
        // A status of null or 0 shows no text and the open control, while 1 shows the status text
        // and the fix control. Any other status leaves these three views as they were.
        if (game.getStatus() == null || game.getStatus() == 0) {
            statusTV.setText("");
            fixTV.setVisibility(GONE);
            openTV.setVisibility(VISIBLE);
        } else if (game.getStatus() == 1) {
            statusTV.setText("已开启");
            fixTV.setVisibility(VISIBLE);
            openTV.setVisibility(GONE);
        }

        // The listeners are replaced on every setGame, and each lambda captures the game passed in
        // this call.
        introTV.setOnClickListener(view -> {
            if (onClickedListener != null)
                onClickedListener.onCloseClicked(game, Click_Intro, index);
        });
        fixTV.setOnClickListener(view -> {
            if (onClickedListener != null)
                onClickedListener.onCloseClicked(game, Click_OpenOrCloes, index);
        });
        openTV.setOnClickListener(view -> {
            Log.e("------", "点击了 \"去开启\" , onClickedListener = " + onClickedListener);
            if (onClickedListener != null)
                onClickedListener.onCloseClicked(game, Click_OpenOrCloes, index);
        });

        setOnClickListener(view -> {
            if (onClickedListener != null)
                onClickedListener.onCloseClicked(game, Click_Detail, index);
        });
    }

    public void setOnClickedListener(IGameListItemClickedListener onClickedListener) {
        this.onClickedListener = onClickedListener;
    }

}
