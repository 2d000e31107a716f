/*
 * Shows a menu for one store's sell-and-save data, with one row for filling it in and one for
 * checking it. The store record arrives as a Parcelable extra under KEY and is kept in mInfo.
 * Tapping a row starts the matching web-page activity and hands it the same record. initView must
 * inflate the layout and inject the views before the recycler view is used, and the adapter reads
 * its row labels from a string array when it is built.
 */
package com.biz.sq.activity.sellandsave;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.SellsAndSavesInfo;

import java.util.Arrays;
import java.util.List;

public class FillAndCheckActivity extends BaseTitleActivity {
    /**
     * Extra name under which callers such as SellsAndSavesActivity put the store record.
     */
    public static final String KEY = "FillAndCheckActivity";

    private FillAndCheckAdapter mAdapter;
    SellsAndSavesInfo mInfo;
    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;

    @Override
    protected void initView() {

        mInfo = getIntent().getParcelableExtra(KEY);
        // Falls back to an empty record when no extra is present, so the click handlers always
        // have a non-null record to forward.
        if (mInfo == null) {
            mInfo = new SellsAndSavesInfo();
        }

        setToolbarTitle(getString(R.string.text_store_sell_and_save));
        setContentView(R.layout.activity_list);
        // Injection must follow setContentView, because the list view exists only after the layout
        // is inflated.
        ButterKnife.inject(this);

        mRecyclerView.addDefaultItemDecoration(60);
        mAdapter = new FillAndCheckAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Holder for one menu row; both coloured labels are hidden as soon as the holder is built, and
     * nothing in this activity shows them again.
     */
    class ViewHolder extends BaseViewHolder {
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.txtGeen)
        TextView txtGeen;
        @InjectView(R.id.txtRed)
        TextView txtRed;
        @InjectView(R.id.img)
        ImageView img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            initThemeItemView();
            hide();
        }

        public void hide() {
            txtGeen.setVisibility(View.GONE);
            txtRed.setVisibility(View.GONE);
        }


    }

    /**
     * Fixed two-row adapter: the first row carries tag DATA and leads to the fill screen, the
     * second carries COUNT and leads to the check screen.
     */
    private class FillAndCheckAdapter extends BaseFooterViewAdapter<Item> {
        final static int DATA = 0;
        final static int COUNT = 1;


        protected FillAndCheckAdapter(Context context) {
            super(context);
            mList = Lists.newArrayList();

            // The array needs at least two entries, because get(0) and get(1) throw
            // IndexOutOfBoundsException otherwise. Entry 0 labels the fill row and entry 1 labels
            // the check row.
            List<String> strings = Arrays.asList(getResources().getStringArray(R.array.array_sell_and_save));

            Item item = new Item(strings.get(0), 0, DATA);
            mList.add(item);

            item = new Item(strings.get(1), 0, COUNT);
            mList.add(item);

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same item layout, whatever the viewType.
            return new ViewHolder(inflater(parent, R.layout.item_work_next));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
            Item item = mList.get(position);
            ViewHolder viewHolder = (ViewHolder) h;
            viewHolder.title.setText(item.getText());
            // The item is stored on the row view, so the click lambda reads it back from the
            // clicked view rather than capturing the position.
            h.itemView.setTag(item);
            h.itemView.setOnClickListener((v) -> {
                Item tag = (Item) v.getTag();
                // Dispatches on the item's tag against DATA and COUNT, the values given when the
                // rows were built; any other value does nothing.
                switch (tag.getTag()) {
                    case DATA:
                        Intent intent = new Intent(FillAndCheckActivity.this, SellsAndSavesToFillActivity.class);
                        intent.putExtra(SellsAndSavesToFillActivity.KEY, mInfo);
                        startActivity(intent);
                        break;
                    case COUNT:
                        intent = new Intent(FillAndCheckActivity.this, SellsAndSavesToCheckActivity.class);
                        // This uses the fill screen's KEY, but its string equals
                        // SellsAndSavesToCheckActivity.KEY, so the check screen still finds the
                        // record.
                        intent.putExtra(SellsAndSavesToFillActivity.KEY, mInfo);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            });

        }
    }

}
