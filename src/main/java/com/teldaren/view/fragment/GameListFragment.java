/*
 * Shows a paged list of games in a ListView inside a SmartRefreshLayout and opens game screens
 * when an item is clicked. Pages are requested from a GameListPresenter with pageNo and Page_Size.
 * Pull-to-refresh resets pageNo to 1, while load-more keeps it. The layout that started the
 * request is kept in refreshLayout or loadmoreLayout, so the callbacks know whether to replace or
 * append and which spinner to stop. Every successful load increments pageNo, and results from
 * screens opened with RequestCodeGame restart the list from page 1.
 */
package com.teldaren.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.teldaren.R;
import com.teldaren.model.Game;
import com.teldaren.presenter.game.GameListPresenter;
import com.teldaren.presenter.game.GameListView;
import com.teldaren.utils.GameUtils;
import com.teldaren.view.activity.game.ChangeGameActivity;
import com.teldaren.view.activity.game.CheckGameStatusActivity;
import com.teldaren.view.activity.game.GameIntroActivity;
import com.teldaren.view.activity.game.StartGameActivity;
import com.teldaren.view.base.BaseFragment;
import com.teldaren.view.items.game.GameListItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

public class GameListFragment extends BaseFragment implements GameListView, GameListItem.IGameListItemClickedListener {

	/**
	 * Request code given to every game screen started here; onActivityResult reloads only for this
	 * code.
	 */
	public static final int RequestCodeGame = 0x40;
	public static int staticI = 0;

	ListView listView;
	ArrayList<Game> gameList;
	ImageView loadingFooterView;

	SmartRefreshLayout smartRefreshLayout;
	/**
	 * The two listeners below clear refreshLayout or loadmoreLayout, so after either starts a
	 * request only that one is set; the callbacks use it to tell a refresh from a load-more.
	 */
	RefreshLayout refreshLayout = null;
	RefreshLayout loadmoreLayout = null;
	private final int Page_Size = 20;
	private int pageNo = 1;
	GameListPresenter gameListPresenter;

	public GameListFragment() {
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Stores a FinalBitmap built on this activity in the static GameUtils.finalBitmap,
		// replacing it each time the fragment is created.
		GameUtils.finalBitmap = FinalBitmap.create(getActivity());
		gameListPresenter = new GameListPresenter();
		gameListPresenter.setView(this);
		staticI = 0;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_game_list, null);
		// gameList is set before the adapter is attached, because getCount reads its size.
		gameList = new ArrayList<Game>();
		smartRefreshLayout = view.findViewById(R.id.gameListA_smartRefreshLayout);
		listView = view.findViewById(R.id.lvGameList);
		listView.setAdapter(adapter);
		smartRefreshLayout.setEnableRefresh(true);
		smartRefreshLayout.setEnableLoadmore(true);
		smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
			// A refresh restarts from page 1 and clears loadmoreLayout, so the result replaces the
			// list instead of being appended.
			pageNo = 1;
			this.refreshLayout = refreshLayout;
			smartRefreshLayout.setEnableLoadmore(true);
			loadmoreLayout = null;
			if(null != gameListPresenter)
				gameListPresenter.getGameList(pageNo, Page_Size);
		});
		smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
			// A load-more keeps pageNo, which the previous success already advanced, and clears
			// refreshLayout so the result is appended.
			this.loadmoreLayout = refreshLayout;
			this.refreshLayout = null;
			if(null != gameListPresenter)
				gameListPresenter.getGameList(pageNo, Page_Size);
		});
		loadingFooterView = new ImageView(getContext());
		loadingFooterView.setImageResource(R.mipmap.ic_launcher);
		loadingFooterView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, 30));
		// The first page is requested at once; with both layouts null the result replaces the list
		// and no spinner is stopped.
		pageNo = 1;
		gameListPresenter.getGameList(pageNo, Page_Size);
		return view;
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	@Override
	public void onGetGameListSeccess(List<Game> gameList) {
		// A load-more result is appended to the current list, with a toast when it is empty; any
		// other result, including the first load, starts a new list.
		if (null != loadmoreLayout) {
			loadmoreLayout.finishLoadmore(1000);
			if (null == gameList || gameList.size() == 0)
				Toast.makeText(getContext(), "已经是最后一页", Toast.LENGTH_SHORT).show();
		} else {
			if (null != refreshLayout)
				refreshLayout.finishRefresh(1000);
			this.gameList = new ArrayList<>();
		}
		if (null != gameList)
			this.gameList.addAll(gameList);
		// Example: after a refresh pageNo becomes 2; a load-more then asks for page 2, appends up
		// to 20 games and makes pageNo 3. An empty load-more still increments it.
		pageNo++;
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onCloseGameSuccess(int index) {
		// Sets status 0 on the game at index in place; index must still be valid for the current
		// list.
		Game g = gameList.get(index);
		g.setStatus(0);
		gameList.set(index, g);
		adapter.notifyDataSetChanged();
	}
	@Override
	public void onGetGameListFailed() {
		if(loadmoreLayout!=null)
			loadmoreLayout.finishLoadmore(1000);
		else if(refreshLayout!=null)
			refreshLayout.finishRefresh(1000);
	}
	private void getMore() {
		// Asks for another page only when the list holds at least pageNo full pages; for example,
		// with pageNo 2 it needs 40 items.
		if(pageNo*Page_Size<=gameList.size()){
			listView.addFooterView(loadingFooterView);
			gameListPresenter.getGameList(pageNo, Page_Size);
		}
	}

	@Override
	public void onCloseClicked(Game game, int clickType, int index) {
		switch (clickType) {
			case GameListItem.Click_Detail:
				// A game with no id, id 0 or status 0 opens the intro screen through the activity,
				// so the result goes to the activity's onActivityResult; any other game opens the
				// status screen through this fragment.
				if (null == game.getId()
						|| game.getId() == 0
						|| game.getStatus() == 0) {// 启动
					getActivity().startActivityForResult(new Intent(getActivity(), GameIntroActivity.class)
							.putExtra("game", game), RequestCodeGame);
				} else {
					startActivityForResult(new Intent(getActivity(),
							CheckGameStatusActivity.class)
							.putExtra("game", game), RequestCodeGame);
				}
				break;
			case GameListItem.Click_Intro:
				Log.e("------", "game : "+game.toString());
				startActivityForResult(new Intent(getActivity(),
						GameIntroActivity.class)
						.putExtra("game", game), RequestCodeGame);
				break;
			case GameListItem.Click_OpenOrCloes:
				// A non-zero id opens the change screen and any other id the start screen; both
				// receive the id, list index and game.
				if (null != game.getId()
						&& game.getId() != 0) {// 修改
					startActivityForResult(new Intent(getActivity(),
							ChangeGameActivity.class)
							.putExtra("id", game.getId())
							.putExtra("index", index)
							.putExtra("game", game), RequestCodeGame);
				} else {
					startActivityForResult(new Intent(getActivity(),
							StartGameActivity.class)
							.putExtra("id", game.getId())
							.putExtra("index", index)
							.putExtra("game", game), RequestCodeGame);
				}
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			Log.e("------", "on activity result");
			// Only a result that carries data for RequestCodeGame triggers the reload; the list is
			// emptied at once and page 1 is requested again.
			if (RequestCodeGame == requestCode && null != data) {
				Log.e("------", "on activity result , refresh gamelist");
				pageNo = 1;
				gameListPresenter.getGameList(pageNo, Page_Size);
				gameList = new ArrayList<>();
				adapter.notifyDataSetChanged();
			}
		} catch (Exception e) {
		}
	}

	BaseAdapter adapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return gameList.size();
		}

		@Override
		public Object getItem(int position) {
			return gameList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			GameListItem gameListItem = null;
			// A new GameListItem is built when convertView is null or untagged; every call then
			// sets the game, index and listener again because rows are recycled.
			if (convertView == null || convertView.getTag() == null) {
				gameListItem = new GameListItem(getActivity());
				convertView = gameListItem;
			}
			gameListItem = (GameListItem) convertView;
			gameListItem.setGame(gameList.get(position));
			gameListItem.index = position;
			gameListItem.setOnClickedListener(GameListFragment.this);
			return gameListItem;
		}
	};

}
