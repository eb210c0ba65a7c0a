/*
 * Builds a confirm/cancel dialog where the user ticks days of the week or days of the month, and
 * hands the ticked days back as one comma-separated string. setTag picks the mode, creates the
 * matching ListView or GridView and installs it as the dialog's view. setDefaultValue stores the
 * days to pre-tick, and the two adapters consult them each time they build a row. On confirm, the
 * handler walks the child rows of the view that the tag chose, joins the checked labels and passes
 * the string to the registered callback.
 */
package com.teldaren.view.items.game;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.teldaren.R;

import java.util.ArrayList;

public class CycleDetailDialog extends AlertDialog.Builder {
    public interface ICycleDetailDialogInterface {
        void getResult(String result);
    }

    /**
     * Receives the joined result on confirm. It may stay unset, because the confirm handler checks
     * for null before calling it.
     */
    ICycleDetailDialogInterface cycleDetailDialogInterface;
    /**
     * Mode values for setTag. The confirm handler treats any tag other than Dialog_Week as month
     * mode.
     */
    public static final int Dialog_Week = 0;
    public static final int Dialog_Month = 1;

    ListView listView;
    GridView gridView;

    /**
     * Filled from arr in the constructor. Row text and default matching both use these exact
     * labels.
     */
    private ArrayList<String> weekArray = new ArrayList<>();
    /**
     * Holds 0 to 30. Month rows display value + 1, so the grid shows days 1 to 31.
     */
    private ArrayList<Integer> monthArray = new ArrayList<>();
    private String[] arr = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public void setCycleDetailDialogInterface(ICycleDetailDialogInterface cycleDetailDialogInterface) {
        this.cycleDetailDialogInterface = cycleDetailDialogInterface;
    }

    /**
     * Written by setTag and read again on confirm to decide which view to scan.
     */
    int tag;

    public CycleDetailDialog(Context context) {
        super(context);
        for (int i = 0; i < 7; i++) {
            weekArray.add(arr[i]);
        }
        for (int i = 0; i < 31; i++) {
            monthArray.add(i);
        }

        // Checked rows are joined in row order. For example, ticking days 1 and 15 in month mode
        // yields "1日,15日", and ticking nothing yields "".
        setPositiveButton("确定", (dialogInterface, i) -> {
            String resultStr = "";
            if (tag == Dialog_Week) {
                for (int ii = 0; ii < listView.getChildCount(); ii++) {
                    CheckBox cb = (CheckBox) listView.getChildAt(ii);
                    cb.setButtonDrawable(R.drawable.default_check_box_button);
                    if (cb.isChecked()) {
                        if (resultStr.length() > 0)
                            resultStr += ",";
                        resultStr += cb.getText();
                    }
                }
            } else {
                for (int ii = 0; ii < gridView.getChildCount(); ii++) {
                    MyCheckBox cb = (MyCheckBox) gridView.getChildAt(ii);
                    if (cb.isChecked()) {
                        if (resultStr.length() > 0)
                            resultStr += ",";
                        resultStr += cb.getText() + "日";
                    }
                }
            }
            if (cycleDetailDialogInterface != null)
                cycleDetailDialogInterface.getResult(resultStr);
        });
        setNegativeButton("取消", (dialogInterface, i) -> {
        });

    }

    /**
     * Must run before the dialog is shown, because only this method creates the ListView or
     * GridView that the confirm handler reads. Tags other than the two constants set no view.
     */
    public void setTag(int tag) {
        setTitle("请选择周期详细日期");

        this.tag = tag;
        switch (tag) {
            case Dialog_Week:
                listView = new ListView(getContext());
                listView.setAdapter(listAdapter);
                setView(listView);

                break;
            case Dialog_Month:
                gridView = new GridView(getContext());
                gridView.setNumColumns(7);
                gridView.setColumnWidth(2);
                gridView.setAdapter(monthAdapter);
                setView(gridView);
                break;
        }
    }

    String defaultValue = "";

    String[] defaultValuse = new String[0];

    /**
     * Call this before the rows are drawn, since the adapters read defaultValuse in getView. Week
     * mode expects weekday labels and month mode expects day numbers, for example "1,15". Null or
     * empty input is treated as "".
     */
    public void setDefaultValue(String defaultValue) {
        if (defaultValue == null || defaultValue.length() < 1)
            defaultValue = "";
        this.defaultValue = defaultValue;
        defaultValuse = defaultValue.split(",");
    }

    /**
     * Requires an exact match against each default token, so a token with surrounding spaces never
     * matches a label.
     */
    private boolean checkContaints(String value) {
        boolean isContaints = false;
        for (String defaultValus : defaultValuse) {
            if (defaultValus.equals(value)) {
                isContaints = true;
                break;
            }
        }
        return isContaints;
    }

    /**
     * Compares against index + 1 because grid position 0 is day 1. For example, position 14
     * matches the token "15".
     */
    private boolean checkContaints(int index) {
        boolean isContaints = false;
        for (String defaultValus : defaultValuse) {
            if (defaultValus.equals("" + (index + 1))) {
                isContaints = true;
                break;
            }
        }
        return isContaints;
    }

    BaseAdapter listAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return weekArray.size();
        }

        @Override
        public Object getItem(int position) {
            return weekArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled rows have their text and checked state rewritten on every call, so a reused
            // view never keeps the previous row's tick.
            if (view == null) {
                view = new CheckBox(getContext());
            }
            ((CheckBox) view).setText(weekArray.get(i));
            ((CheckBox) view).setChecked(checkContaints(weekArray.get(i)));

            return view;
        }
    };

    BaseAdapter monthAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return monthArray.size();
        }

        @Override
        public Object getItem(int position) {
            return monthArray.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = new MyCheckBox(getContext());
            }
            ((MyCheckBox) view).setText((monthArray.get(i) + 1) + "");
            ((MyCheckBox) view).setIsChecked(checkContaints(i));

            return view;
        }
    };
}
