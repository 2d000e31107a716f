package com.biz.crm.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.core.bean.MenuInfo;
import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.biz.crm.ui.fragment.RecyclerTitleGridAdapter;
import com.biz.crm.ui.main.TabMainActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** What the tests of the start and the user's screens share: finding and clicking on screens. */
final class Screens {

    private Screens() {
    }

    /** The view under root that shows exactly text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    /** Clicks the button of the latest dialog that shows text. */
    static void clickInDialog(String text) {
        View button = withText(dialogView(), text);
        assertNotNull(text, button);
        button.performClick();
        AppHarness.await(() -> true);
    }

    /** Clicks the tab at index of the bottom bar and returns the fragment the pager shows. */
    static Fragment tab(TabMainActivity main, int index) {
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        bar.getChildAt(index).performClick();
        AppHarness.await(() -> true);
        ViewPager pager = main.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The entries of a home tab's grid with the adapter position of each. */
    static List<Object[]> entries(Fragment tab) {
        RecyclerTitleGridAdapter adapter = (RecyclerTitleGridAdapter) ((BaseMainFragment) tab).superRecyclerView.getAdapter();
        List<Object[]> out = new ArrayList<>();
        int position = 0;
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            position++;
            for (int c = 0; c < adapter.getChildCount(g); c++) {
                out.add(new Object[] {adapter.getChildItem(g, c), position++});
            }
        }
        return out;
    }

    /** The titles of the entries of the home tabs, tab by tab. */
    static List<String> titles(TabMainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            for (Object[] entry : entries(tab)) {
                out.add(main.getString(((MenuInfo) entry[0]).titleRes));
            }
        }
        return out;
    }

    /** Binds the grid item at position as the list would, and clicks it. */
    static View click(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
        AppHarness.await(() -> true);
        return holder.itemView;
    }
}
