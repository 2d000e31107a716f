/*
 * Alert view that lists report entries in a three-column grid, with a button that closes it. The
 * layout is inflated and bound on the first show only, and the list held at that moment goes to
 * the adapter. The dialog height is capped at four fifths of the screen.
 */
package com.biz.crm.ui.customer;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.biz.crm.widget.BaseAlertView;
import com.biz.sq.adapter.CustomerDialogAdapter;
import com.biz.sq.bean.RegistReportInfo;

import java.util.List;

public class CustomerDialog extends BaseAlertView {
    CustomerDialogAdapter customerDialogAdapter;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.submit)
    Button submit;
    private View view;
    private List<RegistReportInfo> reportInfoList;
    /**
     * Height cap in pixels, four fifths of the screen height; for example, 1920 gives 1536.
     */
    int  height =0;
    private Context context;

    public CustomerDialog(Context context) {
        super(context);
        this.context = context;
        // This constructor leaves reportInfoList null and the dialog width unchanged, so the list
        // must be stored through setReportInfoList before the first show.
        this.height = context.getResources().getDisplayMetrics().heightPixels*4/5;
    }

    /**
     * The context must be an Activity, or the cast below fails. Only this constructor sets the
     * list and the dialog width.
     */
    public CustomerDialog(Context context,List<RegistReportInfo> businessObject) {
        super(context);
        this.context = context;
        this.reportInfoList=businessObject;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 屏幕宽度（像素）
        int height = dm.heightPixels; // 屏幕高度（像素）
        this.height = height*4/5;
        // Width is seven eighths of the screen, so a screen 1080 pixels wide gives 945.
        dialog.setWidth(width * 7/8);
    }

    public List<RegistReportInfo> getReportInfoList() {
        return reportInfoList;
    }

    public void setReportInfoList(List<RegistReportInfo> reportInfoList) {
        this.reportInfoList = reportInfoList;
    }

    private void init() {
        view = inflate(context, R.layout.customer_dialog_layout, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(view);
        // Binds the views inside the inflated layout, so it must follow the inflate call;
        // recyclerView and submit are null before this.
        ButterKnife.inject(this, view);
        customerDialogAdapter = new CustomerDialogAdapter(context, reportInfoList);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

        // The adapter decides how many of the three columns each position fills.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return customerDialogAdapter.getSpanSize(position);
            }
        });

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(customerDialogAdapter);
        } else {
            customerDialogAdapter.reportInfoList=reportInfoList;
            customerDialogAdapter.notifyDataSetChanged();
        }
        // Shrinks the dialog only when it is at least as tall as the cap; a shorter dialog keeps
        // its own height.
        if(dialog.getHeight()>=height){
            dialog.setHeight(height);
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        // view stays non-null after the first init, so later shows reuse the same views and
        // adapter.
        if (view == null) {
            init();
        }
        super.show();
    }
}
