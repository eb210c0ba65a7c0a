package com.teldaren.seckill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.seckill.SecKillFoodsSetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SecKillRulesSetTest extends AppTestSupport {

    @Test
    public void smoke() {
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.rb_third).performClick();
        waitFor("list", () -> server.requests.stream().anyMatch(r -> r.contains("activity/getList")));
        idle();
        main.findViewById(R.id.btnNewColorEgg).performClick();
        main.findViewById(R.id.btnNewSecKill).performClick();
        waitFor("tables", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent i = nextStarted(main);
        SecKillFoodsSetActivity foods = launch(SecKillFoodsSetActivity.class, i);
        ((EditText) foods.findViewById(R.id.etKeyWord)).setText("鸡");
        foods.findViewById(R.id.ivSearch).performClick();
        waitFor("search", () -> texts(foods.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("原价")));
        System.out.println(texts(foods.getWindow().getDecorView()));
        System.out.println(server.requests);
    }
}
