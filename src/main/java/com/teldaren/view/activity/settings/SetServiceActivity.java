/*
 * Shows a grid of service options in a GridCellView, with each cell built from a name string and a
 * pair of drawables picked by its position. onCreate inflates the layout, looks up the grid and
 * attaches the anonymous adapter. The adapter holds three parallel resource-id arrays and reads
 * all three at the same index for each cell. Every cell is drawn in its checked state.
 */
package com.teldaren.view.activity.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import com.teldaren.R;
import com.teldaren.view.base.BaseActivity;
import com.teldaren.view.items.settings.SetServiceItem;
import com.teldaren.view.widget.GridCellView;

public class SetServiceActivity extends BaseActivity {
    GridCellView gridView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_service);
        ButterKnife.bind(this);
        // The grid is fetched with findViewById rather than a binding annotation, so this lookup
        // works only after setContentView above.
        gridView = (GridCellView) findViewById(R.id.setServiceA_gv);
        // The adapter is a field initializer, so it already exists when onCreate runs;
        // notifyDataSetChanged then asks the grid to draw its cells from it.
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private BaseAdapter adapter = new BaseAdapter() {
        // These entries are indexed by adapter position, in step with the two drawable arrays
        // below: position 2 gives the add_dish name with food_nor unchecked and food_pre checked.
        private final int[] nameStrIds = {
                R.string.settings_service_low_power,
                R.string.settings_service_add_water,
                R.string.settings_service_add_dish,
                R.string.settings_service_add_tableware,
                R.string.settings_service_add_napkin,
                R.string.settings_service_urge_food,
                R.string.settings_service_clean_table,
                R.string.settings_service_call_service,
                R.string.settings_service_complaint
        };
        private final int[] unCheckedDrawableIds = {
                R.drawable.electric_nor,
                R.drawable.water_nor,
                R.drawable.food_nor,
                R.drawable.tableware_nor,
                R.drawable.tissue_nor,
                R.drawable.urge_nor,
                R.drawable.clear_nor,
                R.drawable.service_nor,
                R.drawable.complaint_nor
        };
        private final int[] checkedDrawableIds = {
                R.drawable.electric_pre,
                R.drawable.water_pre,
                R.drawable.food_pre,
                R.drawable.tableware_pre,
                R.drawable.tissue_pre,
                R.drawable.urge_pre,
                R.drawable.clear_pre,
                R.drawable.service_pre,
                R.drawable.complaint_pre
        };

        @Override
        public int getCount() {
            // The count is fixed at the nine entries each array holds, because getView reads all
            // three arrays at this position; a larger count would throw
            // ArrayIndexOutOfBoundsException.
            return 9;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data of their own, so the position serves as both the item and its
            // id.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled convertView is reused, and a new SetServiceItem is made only for a fresh
            // cell. The cast below relies on every recycled view coming from this adapter. Each
            // call re-applies the checked and unchecked drawables and the name for this position,
            // then forces the checked state.
            if (convertView == null) {
                convertView = new SetServiceItem(SetServiceActivity.this);
            }

            ((SetServiceItem)convertView).setSrc(checkedDrawableIds[position], unCheckedDrawableIds[position], getResources().getString(nameStrIds[position]));
            ((SetServiceItem)convertView).setIsChecked(true);

            return convertView;
        }
    };
}
