/*
 * Tests the call-button settings: ServiceSetActivity shows the services as a grid and toggles edit
 * mode from its title button, and ServiceEditActivity adds, renames or deletes one button.
 * Robolectric only records started activities, so edit opens the edit screen from the recorded
 * intent and backTo later hands its result back, in that order. Both intents go through parceled,
 * as Android copies them between screens. pickIcon answers the gallery with a local PNG, which the
 * stub stores in store().files when a save uploads it. The stub's serviceItems list keeps the
 * saved order and ids.
 */
package com.teldaren.calls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.teldaren.R;
import com.teldaren.data.net.UploadFileClient;
import com.teldaren.domain.model.settings.ServiceModel;
import com.teldaren.testsupport.AppTestSupport;
import com.teldaren.view.activity.settings.ServiceEditActivity;
import com.teldaren.view.activity.settings.ServiceSetActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Call buttons: ServiceSetActivity (list, edit mode, drag, save) and ServiceEditActivity (name, icon, delete). */
public class ServiceSetTest extends AppTestSupport {

    /** A 1x1 PNG: the icon picked from the gallery. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Each step changes only the screen's list, and nothing reaches the stub until edit mode is
     * left; at the end the stub must hold the same list, and reopening the screen shows it.
     */
    @Test
    public void addRenameMoveDeleteAndSaveKeepsThatList() throws Exception {
        // Gives service 12 a remote icon before the list is first loaded.
        server.store().find("serviceItems", "id", 12).addProperty("imgUrl", "http://res.images.example/img/water.png");
        signIn();
        ServiceSetActivity set = open();
        assertEquals(Arrays.asList("呼叫服务员", "加水", "结账"), names(set));
        TextView mode = set.findViewById(R.id.tvTitleRightText);
        // Entering edit mode switches the title button's text and appends an add cell to the end
        // of the grid.
        mode.performClick();
        idle();
        assertEquals("完成", mode.getText().toString());
        assertEquals(Arrays.asList("呼叫服务员", "加水", "结账", "添加服务"), names(set));

        // add one with a picked icon: uploaded when saved
        ServiceEditActivity edit = edit(set, "添加服务");
        ((EditText) edit.findViewById(R.id.edtServiceName)).setText("餐具");
        pickIcon(edit);
        edit.findViewById(R.id.tvSaveService).performClick();
        // A save with a picked icon uploads the file first; the edit screen finishes only after
        // the upload returns.
        waitFor("upload", edit::isFinishing);
        assertEquals(1, server.store().files.size());
        String path = server.store().files.keySet().iterator().next();
        // The stub keys each stored file by its upload path, and the bytes must be exactly the
        // picked PNG.
        assertArrayEquals(PNG, server.store().files.get(path));
        backTo(set, edit);
        assertEquals(Arrays.asList("呼叫服务员", "加水", "结账", "餐具", "添加服务"), names(set));

        // rename one
        edit = edit(set, "加水");
        ((EditText) edit.findViewById(R.id.edtServiceName)).setText("热水");
        edit.findViewById(R.id.tvSaveService).performClick();
        // Without a new icon nothing is uploaded, so one idle is enough before handing back the
        // result.
        idle();
        backTo(set, edit);

        // move one: long press 结账 and drag it onto the first place
        drag(set, "结账", "呼叫服务员");
        assertEquals(Arrays.asList("结账", "呼叫服务员", "热水", "餐具", "添加服务"), names(set));

        // delete one after the confirm dialog
        edit = edit(set, "呼叫服务员");
        edit.findViewById(R.id.tvDelService).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        backTo(set, edit);
        assertEquals(Arrays.asList("结账", "热水", "餐具", "添加服务"), names(set));

        mode.performClick();
        // Leaving edit mode saves, and the title returns to its normal text once the save has
        // answered.
        waitFor("saved", () -> "设置".equals(mode.getText().toString()));
        assertEquals(Arrays.asList("结账", "热水", "餐具"), names(set));
        assertEquals(Arrays.asList("结账", "热水", "餐具"), serverNames());
        JsonArray items = server.store().list("serviceItems");
        // The moved and renamed services keep their ids (13 and 12), so a rename updates an entry
        // rather than adding one.
        assertEquals(13, items.get(0).getAsJsonObject().get("id").getAsLong());
        assertEquals(12, items.get(1).getAsJsonObject().get("id").getAsLong());
        // The new service's icon URL is the stub's image host followed by its upload path.
        assertEquals("http://res.images.example/" + path, items.get(2).getAsJsonObject().get("imgUrl").getAsString());
        // sortIndex counts from 1: the service at position 2 is saved with 3.
        assertEquals(3, items.get(2).getAsJsonObject().get("sortIndex").getAsLong());

        assertEquals(Arrays.asList("结账", "热水", "餐具"), names(open()));
    }

    @Test
    public void emptyNameIsRefusedAndNothingIsUploaded() throws Exception {
        signIn();
        ServiceSetActivity set = open();
        set.findViewById(R.id.tvTitleRightText).performClick();
        idle();
        ServiceEditActivity edit = edit(set, "添加服务");
        pickIcon(edit);
        edit.findViewById(R.id.tvSaveService).performClick();
        idle();
        assertEquals("请输入服务名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The name is checked before any upload: the toast appears, the screen stays and the stub
        // stores no file.
        assertTrue(server.store().files.isEmpty());
    }

    @Test
    public void aRefusedUploadIsReportedAndTheScreenStays() throws Exception {
        signIn();
        ServiceSetActivity set = open();
        set.findViewById(R.id.tvTitleRightText).performClick();
        idle();
        ServiceEditActivity edit = edit(set, "添加服务");
        ((EditText) edit.findViewById(R.id.edtServiceName)).setText("餐具");
        pickIcon(edit);
        // Points uploads at a path the stub does not accept, so the upload fails after the name
        // check has passed.
        UploadFileClient.FILE_SERVER = server.baseUrl() + "no-upload-here/";
        edit.findViewById(R.id.tvSaveService).performClick();
        waitFor("failure toast", () -> "图片上传失败！请重新选择".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertTrue(server.store().files.isEmpty());
    }

    @Test
    public void openedWithoutAServiceItSavesANewOne() throws Exception {
        signIn();
        // Opened with no intent, the edit screen works in add mode.
        ServiceEditActivity edit = launch(ServiceEditActivity.class, null);
        ((EditText) edit.findViewById(R.id.edtServiceName)).setText("餐具");
        pickIcon(edit);
        edit.findViewById(R.id.tvSaveService).performClick();
        waitFor("upload", edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The new service goes back to the caller as a serializable ServiceModel under the
        // extra_service_set_back key.
        ServiceModel added = (ServiceModel) shadowOf(edit).getResultIntent().getSerializableExtra("extra_service_set_back");
        assertEquals("餐具", added.getName());
        assertEquals("http://res.images.example/" + server.store().files.keySet().iterator().next(), added.getImgUrl());
    }

    private ServiceSetActivity open() {
        ServiceSetActivity set = launch(ServiceSetActivity.class, null);
        // The grid fills only when the stub's list has arrived, so the first cell marks the end of
        // loading.
        waitFor("service items", () -> grid(set).getChildCount() > 0);
        return set;
    }

    private static RecyclerView grid(Activity set) {
        return set.findViewById(R.id.serviceRecyView);
    }

    private static List<String> names(Activity set) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid(set).getChildCount(); i++) {
            // Reads the attached cells in layout order, so the add cell is included while edit
            // mode is on.
            names.add(((TextView) grid(set).getChildAt(i).findViewById(R.id.tvService)).getText().toString());
        }
        return names;
    }

    private List<String> serverNames() {
        List<String> names = new ArrayList<>();
        server.store().list("serviceItems").forEach(e -> names.add(e.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    private static View cell(Activity set, String name) {
        // The cell is found by its label's position in names, which works because labels follow
        // the grid's child order.
        return grid(set).getChildAt(names(set).indexOf(name));
    }

    /** Taps a button of the list in edit mode and opens the edit screen it starts. */
    private static ServiceEditActivity edit(ServiceSetActivity set, String name) {
        cell(set, name).performClick();
        // Peeks instead of taking the record, so it is still there for backTo to read afterwards.
        ShadowActivity.IntentForResult started = shadowOf(set).peekNextStartedActivityForResult();
        return launch(ServiceEditActivity.class, parceled(started.intent));
    }

    /** Hands the edit screen's result back to the list, as Android does when it finishes. */
    private static void backTo(ServiceSetActivity set, ServiceEditActivity edit) {
        // Takes the record that edit left in place and delivers the edit screen's result code and
        // parceled data to the list screen.
        ShadowActivity.IntentForResult started = shadowOf(set).getNextStartedActivityForResult();
        shadowOf(set).receiveResult(started.intent, shadowOf(edit).getResultCode(), parceled(shadowOf(edit).getResultIntent()));
        idle();
    }

    /** The intent as the receiving screen gets it on Android: its extras are copies, not the sender's objects. */
    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Reading restarts at 0; without this the read would begin at the end of the written
            // data.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Taps the icon, and answers the gallery the picker opens with a small image file. */
    private static void pickIcon(ServiceEditActivity edit) throws Exception {
        // With storage permissions already granted, the tap opens the picker directly rather than
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File icon = new File(edit.getCacheDir(), "icon.png");
        Files.write(icon.toPath(), PNG);
        edit.findViewById(R.id.frlImg).performClick();
        idle();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The picker must be a gallery pick; the test returns the file URI as the chosen image
        // with RESULT_OK.
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(icon)));
        idle();
    }

    /** Long press on one cell, move onto another (a little past its left edge), release. */
    private static void drag(Activity set, String from, String to) {
        RecyclerView grid = grid(set);
        View a = cell(set, from);
        View b = cell(set, to);
        // The press lands on the centre of the source cell.
        float x = a.getLeft() + a.getWidth() / 2f;
        float y = a.getTop() + a.getHeight() / 2f;
        // The release point uses the source cell's half width: with b.left 360 and a width of 180,
        // tx is 360 + 90 - 10 = 440.
        float tx = b.getLeft() + a.getWidth() / 2f - 10;
        float ty = b.getTop() + b.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding past the long-press timeout, plus 100 ms, starts the drag before any move is
        // sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Two moves to the target, each followed by idle, let the grid handle the movement and
        // swap the cells.
        for (int i = 0; i < 2; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, tx, ty, 0));
            idle();
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, tx, ty, 0));
        // One second after release lets the drop and any pending animation finish before the names
        // are read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
