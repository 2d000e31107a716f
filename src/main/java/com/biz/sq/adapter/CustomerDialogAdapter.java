/*
 * Builds a list with two fixed header rows: position 0 is a title banner, position 1 a summary of
 * day, month and year counts, and every later position is a report row taken from the report list.
 * The view type comes only from the position, and the holder class comes from the type. Binding
 * then picks its branch by the holder's class, so these three mappings must stay in step. Report
 * rows are offset by two, so list element i appears at position i + 2.
 */
package com.biz.sq.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.crm.R;
import com.biz.sq.bean.RegistReportInfo;

import java.util.List;

public class CustomerDialogAdapter extends RecyclerView.Adapter {
    public static final int TYPE_BANNER = 0;//type 广告
    /**
     * The types are 0, 1 and 2; getItemViewType and onCreateViewHolder both switch on these
     * values, so renumbering one affects both paths.
     */
    public static final int TYPE_NOTICE = TYPE_BANNER + 1;//type 通知
    public static final int TYPE_REPORT = TYPE_NOTICE + 1;//内容详情

    /**
     * Read on every bind; element 0 feeds both the summary row and the first report row.
     */
    public List<RegistReportInfo> reportInfoList;
    private Context context;

    public CustomerDialogAdapter(Context context, List<RegistReportInfo> reportInfoList){
        this.context = context;
        this.reportInfoList=reportInfoList;
    }

    /**
     * Each of the three types spans 3 columns, so every row fills the full width of a three-column
     * grid. 0 is returned only for a type outside the three constants, and getItemViewType never
     * produces one.
     */
    public int getSpanSize(int position) {//这个方法是用来设置 RecyclerView 的中每一行的Item占多少列用的
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_BANNER: {
                return 3;
            }
            case TYPE_NOTICE: {
                return 3;
            }
            case TYPE_REPORT: {
                return 3;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the three constants.
        RecyclerView.ViewHolder holder=null;
        switch (viewType) {
            case TYPE_BANNER: {
                // Inflated with a null parent, so the view is not attached here; the RecyclerView
                // attaches it when the holder is laid out.
                View bannerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custome_banner_layout, null);
                holder = new BannerViewHold(bannerView);
                break;
            }
            case TYPE_NOTICE: {
                View noticeView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custome_notice_layout, null);
                holder = new NoticeViewHold(noticeView);
                break;
            }
            case TYPE_REPORT: {
                View reportView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custome_report_layout, null);
                holder = new ReportViewHold(reportView);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHold) {//banner typ
            BannerViewHold bannerViewHold= (BannerViewHold) holder;
            bannerViewHold.register_report_title.setText(R.string.register_report_title);
        } else if (holder instanceof NoticeViewHold) {//notice typ
            NoticeViewHold noticeViewHold= (NoticeViewHold) holder;
            // The notice row reads only element 0. An empty list leaves its counts blank.
            if (!reportInfoList.isEmpty()) {
                noticeViewHold.text_numsDay.setText(reportInfoList.get(0).getNumsDay());
                noticeViewHold.text_numsMon.setText(reportInfoList.get(0).getNumsMon());
                noticeViewHold.text_numsYea.setText(reportInfoList.get(0).getNumsYea());
            }

        } else if (holder instanceof ReportViewHold) {//内容详情
            ReportViewHold reportViewHold= (ReportViewHold) holder;
            // Example: with three reports the adapter has five positions, and position 4 reads
            // element 4 - 2 = 2, the last one.
            reportViewHold.text_namesDayGj.setText(reportInfoList.get(position - 2).getNamesDayGj());
            reportViewHold.text_namesMonGj.setText(reportInfoList.get(position - 2).getNamesMonGj());
            reportViewHold.text_namesYeaGj.setText(reportInfoList.get(position - 2).getNamesYeaGj());
            reportViewHold.text_numsDayGj.setText(reportInfoList.get(position - 2).getNumsDayGj());
            reportViewHold.text_numsMonGj.setText(reportInfoList.get(position - 2).getNumsMonGj());
            reportViewHold.text_numsYeaGj.setText(reportInfoList.get(position - 2).getNumsYeaGj());
        }
    }

    @Override
    public int getItemCount() {
        // Two header rows plus one per report; an empty list still gives two rows, the banner and
        // a blank summary.
        return reportInfoList.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (position) {
            case 0: {
                type = TYPE_BANNER;
                break;
            }
            case 1: {
                type = TYPE_NOTICE;
                break;
            }
            // Every position from 2 upward is a report row, which matches the offset of two used
            // in onBindViewHolder.
            default: {
                type = TYPE_REPORT;
                break;
            }
        }
        return type;
    }

    /**
     * Its field is filled by ButterKnife.inject through the matching view injector; the other two
     * holders work the same way.
     */
    static class BannerViewHold extends RecyclerView.ViewHolder{
        @InjectView(R.id.register_report_title)
        TextView register_report_title;

        BannerViewHold(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class NoticeViewHold extends RecyclerView.ViewHolder{

        @InjectView(R.id.text_numsDay)
        TextView text_numsDay;
        @InjectView(R.id.text_numsMon)
        TextView text_numsMon;
        @InjectView(R.id.text_numsYea)
        TextView text_numsYea;

        NoticeViewHold(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    static class ReportViewHold extends RecyclerView.ViewHolder{
        @InjectView(R.id.text_namesDayGj)
        TextView text_namesDayGj;
        @InjectView(R.id.text_namesMonGj)
        TextView text_namesMonGj;
        @InjectView(R.id.text_namesYeaGj)
        TextView text_namesYeaGj;
        @InjectView(R.id.text_numsDayGj)
        TextView text_numsDayGj;
        @InjectView(R.id.text_numsMonGj)
        TextView text_numsMonGj;
        @InjectView(R.id.text_numsYeaGj)
        TextView text_numsYeaGj;

        ReportViewHold(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
