/*
 * Shows the keys of a map as a tappable list and reports the tapped key to a listener.
 * setParamHashMap copies the keys into paramList, and onCreate wraps that list in an ArrayAdapter.
 * Because the adapter and the list share one ArrayList, keys added after creation appear once
 * notifyDataSetChanged runs. A tap passes the key to the listener, tagged with
 * RowItem.RowItemDialog_Data, and closes the dialog.
 */
package com.teldaren.view.dialog.Game;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.teldaren.R;
import com.teldaren.view.items.game.INewGameRIDialogInterface;
import com.teldaren.view.items.game.RowItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataPickerDialog extends AlertDialog implements AdapterView.OnItemClickListener {
    ListView listView;
    /**
     * Backing list shared with the adapter; it must stay the same instance for the adapter to see
     * later additions.
     */
    ArrayList<String> paramList = new ArrayList<>();
    INewGameRIDialogInterface listener;

    public void setListener(INewGameRIDialogInterface listener) {
        this.listener = listener;
    }

    public DataPickerDialog(@NonNull Context context) {
        super(context);
    }

    public DataPickerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    ArrayAdapter<String> arrayAdapter;
    /**
     * Each call appends keys and keeps the earlier ones, and HashMap iteration order decides the
     * list order.
     */
    public void setParamHashMap(HashMap<String, Long> paramHashMap) {
        Set<Map.Entry<String, Long>> set = paramHashMap.entrySet();
        for (Map.Entry<String, Long> entry : set) {
            paramList.add(entry.getKey());
        }
        // The adapter is null until onCreate, so keys set before showing simply accumulate and are
        // picked up when the adapter is built.
        if (arrayAdapter != null) arrayAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_data_picker);
        arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_expandable_list_item_1, paramList);
        listView = (ListView) findViewById(R.id.dataPickerD_lv);
        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes paramList directly because the adapter displays it in the same order.
        if (listener != null) listener.handleResult(paramList.get(position), RowItem.RowItemDialog_Data);
        dismiss();
    }
}
