/*
 * Compound view for one area: a header with the area name, an optional count of tables lacking an
 * alias, a GridView of tables, and a toggle bar to expand or collapse. updateData draws a given
 * state. The owner calls setOnChildItemClickListener to give the view its row position and
 * listener. Grid taps and toggle taps are forwarded with that position. The view never changes its
 * own list; the listener must call updateData again.
 */
package com.teldaren.view.activity.wristbrand;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.domain.model.SimpleTableModel;

import java.util.List;

public class TableAliasListAnAreaView extends LinearLayout {

    /**
     * Number of tables shown before expanding; the outer adapter also trims its lists with this
     * value.
     */
    public static final int NUM_OF_INIT_SHOW = 6;

    @BindView(R.id.tableAliasList)
    GridView tableAliasList;
    @BindView(R.id.tvAreaName)
    TextView tvAreaName;
    @BindView(R.id.llNumOfInvalid)
    View llNumOfInvalid;
    @BindView(R.id.tvNumOfInvalid)
    TextView tvNumOfInvalid;
    @BindView(R.id.llShrink)
    View llShrink;
    @BindView(R.id.ivShrink)
    ImageView ivShrink;


    private OnChildItemClickListener onChildItemClickListener;
    /**
     * Index of this area in the outer list, reported with every callback.
     */
    private int positionInParent;

    public TableAliasListAnAreaView(Context context) {
        this(context, null);
    }

    public TableAliasListAnAreaView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TableAliasListAnAreaView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor ends here, so creation from XML and from code both get the inflated
        // layout.
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout as children, so the bind finds the
        // views inside this view.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_table_alias_list_an_area,this);
        ButterKnife.bind(this, view);

    }

    /**
     * Can be called before or after updateData, since the click handlers read both fields only
     * when tapped.
     */
    public void setOnChildItemClickListener(int positionInParent, OnChildItemClickListener onChildItemClickListener){
        this.positionInParent = positionInParent;
        this.onChildItemClickListener = onChildItemClickListener;
    }

    public void updateData(String areaName, int invlidNum, List<SimpleTableModel> tableList
            , boolean hasMore){
        tvAreaName.setText(areaName);
        // A positive count is shown followed by a fixed suffix; zero hides the whole row.
        if(invlidNum > 0){
            llNumOfInvalid.setVisibility(View.VISIBLE);
            tvNumOfInvalid.setText(invlidNum + "个桌台不符合要求）");
        }else{
            llNumOfInvalid.setVisibility(View.GONE);
        }

        // The adapter and item click listener are created on the first update only; later updates
        // swap the adapter's data.
        if(tableAliasList.getAdapter() == null){
            tableAliasList.setAdapter(new TableAliasListAnAreaAdapter(getContext(), tableList));
            tableAliasList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if(onChildItemClickListener != null){
                        onChildItemClickListener.onChildItemClick(positionInParent, position);
                    }
                }
            });
        }else{
            ((TableAliasListAnAreaAdapter)tableAliasList.getAdapter()).setData(tableList);
        }
        // More than six items means the full list is shown, so the up arrow asks to collapse
        // (showMore false). Six items with hasMore means the list is trimmed, so the down arrow
        // asks to expand. Example: a 9-table area shows 6 with the down arrow, then 9 with the up
        // arrow; a 4-table area shows no bar.
        if(tableList.size() > NUM_OF_INIT_SHOW){
            llShrink.setVisibility(VISIBLE);
            ivShrink.setImageResource(R.drawable.up_arr);
            // Each update sets a new click listener, replacing the one from the previous state.
            llShrink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onChildItemClickListener != null){
                        onChildItemClickListener.onShrinkViewClick(TableAliasListAnAreaView.this
                                , positionInParent, false);
                    }
                }
            });
        }else if(hasMore){
            llShrink.setVisibility(VISIBLE);
            ivShrink.setImageResource(R.drawable.down_arr);
            llShrink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onChildItemClickListener != null){
                        onChildItemClickListener.onShrinkViewClick(TableAliasListAnAreaView.this
                                , positionInParent, true);
                    }
                }
            });
        }else{
            // With six or fewer items and nothing hidden, there is nothing to toggle.
            llShrink.setVisibility(GONE);
        }

    }

    /**
     * Implemented by the outer adapter to receive grid taps and toggle requests for a row.
     */
    public interface OnChildItemClickListener {
        void onChildItemClick(int positionInParent, int childPosition);
        void onShrinkViewClick(TableAliasListAnAreaView tableAliasListAnAreaView
                , int positionInParent, boolean showMore);
    }
}
