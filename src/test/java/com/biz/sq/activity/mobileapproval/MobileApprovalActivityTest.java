package com.biz.sq.activity.mobileapproval;

import static com.biz.crm.Taps.tapImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.biz.sq.activity.mobileapproval.approvalprocess.ApprovalHaveHandleFragment;
import com.biz.sq.activity.mobileapproval.approvalprocess.ApprovalWaitHandleFragment;
import com.biz.sq.activity.mobileapproval.approvalprocess.HandleApprovalDetailFragment;
import com.biz.sq.activity.mobileapproval.approvalprocess.HandleProcessActivity;
import com.biz.sq.activity.mobileapproval.approvalprocess.HandleProcessBaseInfoFragment;
import com.biz.sq.activity.mobileapproval.approvalprocess.HandleProcessDataFragment;
import com.biz.sq.activity.mobileapproval.approvalprocess.ProcessFileActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MobileApprovalActivityTest extends AppHarness {

    /** The waiting and handled tabs list the server's processes; one opens with its details, base info, files and log. */
    @Test
    public void waitingProcessOpensWithDetailsBaseInfoFilesAndLog() {
        login("sales", "123456");
        Activity entry = start(MobileApprovalActivity.class, new Intent());
        RecyclerView rows = list(entry.getWindow().getDecorView());
        await(() -> texts(rows).contains("2"));
        click(rows, 0);
        FragmentActivity approvals = (FragmentActivity) next(entry);

        View waiting = fragment(approvals, ApprovalWaitHandleFragment.class).getView();
        await(() -> list(waiting).getAdapter().getItemCount() == 2);
        assertTrue(texts(layout(list(waiting))).contains("浦东门头广告申请"));
        ((TabLayout) approvals.findViewById(R.id.tab)).getTabAt(1).select();
        View handled = fragment(approvals, ApprovalHaveHandleFragment.class).getView();
        await(() -> list(handled).getAdapter().getItemCount() == 1);
        assertTrue(texts(layout(list(handled))).contains("十一月差旅报销"));

        click(list(waiting), 0);
        FragmentActivity process = (FragmentActivity) next(approvals);
        assertTrue(process instanceof HandleProcessActivity);
        TextView detail = fragment(process, HandleApprovalDetailFragment.class).getView().findViewById(R.id.edit);
        await(() -> detail.getText().toString().contains("12000"));
        RecyclerView baseInfo = list(fragment(process, HandleProcessBaseInfoFragment.class).getView());
        await(() -> baseInfo.getAdapter().getItemCount() == 5);
        loaded();
        List<String> shown = texts(layout(baseInfo));
        assertTrue(shown.toString(), shown.contains("申请人：李销售") && shown.contains("提交申请"));
        RecyclerView data = list(fragment(process, HandleProcessDataFragment.class).getView());
        await(() -> data.getAdapter().getItemCount() == 1);
        assertEquals("store-plan.pdf", texts(layout(data)).get(0));

        tapImage(baseInfo.findViewHolderForAdapterPosition(0).itemView, R.id.btn_file);
        Activity files = next(process);
        assertTrue(files instanceof ProcessFileActivity);
        assertTrue(texts(layout(list(files.getWindow().getDecorView()))).contains("store-plan.pdf"));
    }

    /** The first RecyclerView under view. */
    public static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the list out on a phone-sized area, so that its rows exist. */
    public static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Clicks the row at position, as a finger on it would. */
    public static void click(RecyclerView list, int position) {
        layout(list).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Clicks the row of the list that shows text. */
    public static void clickRow(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + texts(list));
    }

    /** The last request that the stand-in received for method, as a JSON object. */
    public static JsonObject last(String method) {
        List<JsonElement> got = server.received(method);
        assertTrue(method + " received nothing", !got.isEmpty());
        return got.get(got.size() - 1).getAsJsonObject();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
