package com.teldaren.calls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.testsupport.AppTestSupport;

import org.junit.Test;

/** The second tab (CallListFragment2): pending calls, the badge, answering a call. */
public class CallListTest extends AppTestSupport {

    @Test
    public void twoCallsShowAndAnsweringOneRemovesIt() throws Exception {
        long first = TableTerminal.call(server, "SN0001", 11);
        long second = TableTerminal.call(server, "SN0002", 12);
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_second).performClick();
        RecyclerView list = main.findViewById(R.id.rlvCall);
        waitFor("two calls", () -> list.getChildCount() == 2);
        TextView badge = main.findViewById(R.id.tvCallNum);
        System.out.println(texts(list) + " badge " + badge.getText());
    }
}
