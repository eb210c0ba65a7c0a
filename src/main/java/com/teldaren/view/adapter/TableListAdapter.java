package com.teldaren.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.teldaren.R;
import com.teldaren.model.MenuTerminal;
import com.teldaren.model.Table;

import java.util.ArrayList;
import java.util.List;

/**
 * Tables as groups and their bound terminals as children. Each table row has a bind action that
 * reports its group position through onbindTerminal.
 */
public abstract class TableListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<Table> mTableList;

    /**
     * A null list shows no tables.
     */
    public TableListAdapter(Context context, List<Table> tableList) {
        mContext = context;
        mTableList = tableList != null ? tableList : new ArrayList<Table>();
    }

    /**
     * 绑定终端
     */
    protected abstract void onbindTerminal(int groupPosition);

    /**
     * A table without a terminal list has no children.
     */
    private List<MenuTerminal> getTerminals(int groupPosition) {
        List<MenuTerminal> terminals = mTableList.get(groupPosition).getMenuTerminalList();
        return terminals != null ? terminals : new ArrayList<MenuTerminal>();
    }

    @Override
    public int getGroupCount() {
        return mTableList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getTerminals(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mTableList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getTerminals(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_group, parent, false);
        }
        Table table = mTableList.get(groupPosition);
        TextView tvTableName = (TextView) convertView.findViewById(R.id.tvGroupTableName);
        TextView tvTerminalCount = (TextView) convertView.findViewById(R.id.tvGroupTerminalCount);
        TextView tvBindTerminal = (TextView) convertView.findViewById(R.id.tvBindTerminal);
        // "area-table", or just the table name without an area, as on the bind page.
        tvTableName.setText(TextUtils.isEmpty(table.getArea()) ? table.getTableName() : table.getArea().concat("-").concat(table.getTableName()));
        tvTerminalCount.setText(mContext.getString(R.string.table_list_terminal_count, getChildrenCount(groupPosition)));
        // A new listener on every bind, because a reused row may now show another table.
        tvBindTerminal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onbindTerminal(groupPosition);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_table_terminal, parent, false);
        }
        MenuTerminal menuTerminal = getTerminals(groupPosition).get(childPosition);
        TextView tvTerminalSn = (TextView) convertView.findViewById(R.id.tvTerminalSn);
        tvTerminalSn.setText(menuTerminal.getTerminalSn());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable for the list's child click, which opens the unbind page.
        return true;
    }
}
