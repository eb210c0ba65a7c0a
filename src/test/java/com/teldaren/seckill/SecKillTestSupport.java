package com.teldaren.seckill;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;


import com.google.gson.JsonObject;
import com.teldaren.R;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.MainActivity;
import com.teldaren.view.activity.seckill.SecKillFoodsSetActivity;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The flash-sale screens as a user reaches them: the third tab, its add menu, the pickers. */
abstract class SecKillTestSupport extends AppTestSupport {

    /** A tap on a view, and what it posts. */
    protected static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Signs in, starts the main screen and opens the third tab once its list has loaded. */
    protected MainActivity openThirdTab() {
        signIn();
        MainActivity main = launch(MainActivity.class, null);
        tap(main.findViewById(R.id.rb_third));
        waitFor("activity list", () -> list(main) != null && (list(main).isShown()
                || ((View) list(main).getParent()).findViewById(R.id.llNoCall).isShown()));
        idle();
        return main;
    }

    protected static RecyclerView list(MainActivity main) {
        return main.findViewById(R.id.rvColorEggList);
    }

    /** The add button, then the flash-sale entry of its menu. */
    protected static SecKillFoodsSetActivity openFoodsSet(MainActivity main) {
        tap(main.findViewById(R.id.btnNewColorEgg));
        tap(main.findViewById(R.id.btnNewSecKill));
        return launch(SecKillFoodsSetActivity.class, started(main, SecKillFoodsSetActivity.class));
    }

    /** The next screen of this type the activity started (the main screen asks for permissions first). */
    protected static Intent started(Activity activity, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " started", () -> {
            for (Intent i = nextStarted(activity); i != null && found[0] == null; i = nextStarted(activity)) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    protected static void search(SecKillFoodsSetActivity foods, String keyword) {
        ((EditText) foods.findViewById(R.id.etKeyWord)).setText(keyword);
        tap(foods.findViewById(R.id.ivSearch));
        answered("search");
    }

    /** Waits until the loading dialog that the last call opened is closed by its answer. */
    protected static void answered(String what) {
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(what, () -> loading == null || !loading.isShowing());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Sets the wheels of the open TimePickerCustomDialog to the time and taps its confirm. */
    protected static void pickTime(FragmentActivity activity, String tag, Calendar time) {
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog.getView(), wheels);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        for (int i = 0; i < fields.length; i++) {
            wheels.get(i).setValue(time.get(fields[i]) + (fields[i] == Calendar.MONTH ? 1 : 0));
        }
        tap(dialog.getView().findViewById(R.id.tvPickerSure));
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The day that many days from today, at hour:minute. */
    protected static Calendar at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    protected static long stamp(Calendar c) {
        return Long.parseLong(new SimpleDateFormat("yyyyMMddHHmmss").format(c.getTime()));
    }

    /** A flash sale of 宫保鸡丁 stored on the server as seckill/add stores it. */
    protected JsonObject storeSecKill(Calendar start, Calendar end, long preHeatMillis) {
        JsonObject kill = new JsonObject();
        kill.addProperty("id", server.store().nextId());
        kill.addProperty("shopId", 1);
        kill.addProperty("name", "宫保鸡丁");
        kill.addProperty("foodName", "宫保鸡丁");
        kill.addProperty("foodImageUrl", "");
        kill.addProperty("totalCount", 20);
        kill.addProperty("remainCount", 12);
        kill.addProperty("startTime", stamp(start));
        kill.addProperty("endTime", stamp(end));
        Calendar warm = (Calendar) start.clone();
        warm.setTimeInMillis(start.getTimeInMillis() - preHeatMillis);
        kill.addProperty("warnUpTime", stamp(warm));
        kill.addProperty("originalPrice", "38");
        kill.addProperty("price", "38");
        kill.addProperty("vipPrice", "35");
        kill.addProperty("seckillPrice", "19.9");
        kill.addProperty("unit", "份");
        kill.addProperty("unitKey", "份");
        kill.addProperty("templateType", 1);
        kill.addProperty("isUseDiscount", 0);
        kill.addProperty("discount", "");
        kill.addProperty("tableIds", "101,102");
        kill.addProperty("status", 1);
        server.store().list("secKills").add(kill);
        return kill;
    }
}
