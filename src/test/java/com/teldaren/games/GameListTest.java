package com.teldaren.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.fragment.GameListFragment;
import com.teldaren.view.items.game.GameListItem;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** GameListFragment hosted by a plain support FragmentActivity, as nothing in the app opens it. */
public class GameListTest extends AppTestSupport {

    static FragmentActivity openGames() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new GameListFragment()).commitNow();
        waitFor("game list", () -> list(host).getChildCount() > 0);
        return host;
    }

    static ListView list(FragmentActivity host) {
        return (ListView) host.findViewById(R.id.lvGameList);
    }

    static GameListItem row(FragmentActivity host, String name) {
        idle();
        ListView list = list(host);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                return (GameListItem) list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + texts(list));
    }

    @Test
    public void listShowsTheCatalog() {
        signIn();
        FragmentActivity host = openGames();
        System.out.println(texts(list(host)));
        assertTrue(texts(row(host, "摇一摇")).containsAll(Arrays.asList("1200人参与", "去开启")));
    }
}
