/*
 * Binds the seven text views of an order item row to OrderViewHolder, each looked up by id in the
 * row view and cast to TextView; reset clears them all.
 */
package com.biz.crm.ui.workexecute;

import android.view.View;

import butterknife.ButterKnife;

import com.biz.crm.R;

public class OrderHeaderDetailActivity$OrderViewHolder$$ViewInjector<T extends com.biz.crm.ui.workexecute.OrderHeaderDetailActivity.OrderViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_delivery_order_no, "field 'mTvDeliveryOrderNo'");
    target.mTvDeliveryOrderNo = finder.castView(view, R.id.tv_delivery_order_no, "field 'mTvDeliveryOrderNo'");
    // Field names and ids differ here: mTvProdName comes from tv_logistics and mTvStatusTrans from
    // tv_date, so layout changes must follow the ids, not the names.
    view = finder.findRequiredView(source, R.id.tv_logistics, "field 'mTvProdName'");
    target.mTvProdName = finder.castView(view, R.id.tv_logistics, "field 'mTvProdName'");
    view = finder.findRequiredView(source, R.id.tv_factory, "field 'mTvFactory'");
    target.mTvFactory = finder.castView(view, R.id.tv_factory, "field 'mTvFactory'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvStatusTrans'");
    target.mTvStatusTrans = finder.castView(view, R.id.tv_date, "field 'mTvStatusTrans'");
    view = finder.findRequiredView(source, R.id.tv_outbound_date, "field 'mTvOutboundDate'");
    target.mTvOutboundDate = finder.castView(view, R.id.tv_outbound_date, "field 'mTvOutboundDate'");
    view = finder.findRequiredView(source, R.id.tv_delivered_num, "field 'mTvDeliveredNum'");
    target.mTvDeliveredNum = finder.castView(view, R.id.tv_delivered_num, "field 'mTvDeliveredNum'");
    // Every lookup is required, so item_order_header_layout must contain all seven ids or binding
    // fails with the quoted field name.
    view = finder.findRequiredView(source, R.id.tv_order_header_order_content, "field 'mTvOrderHeaderOrderContent'");
    target.mTvOrderHeaderOrderContent = finder.castView(view, R.id.tv_order_header_order_content, "field 'mTvOrderHeaderOrderContent'");
  }

  /**
   * Nulling the fields lets the holder drop its references to the row's views.
   */
  @Override public void reset(T target) {
    target.mTvDeliveryOrderNo = null;
    target.mTvProdName = null;
    target.mTvFactory = null;
    target.mTvStatusTrans = null;
    target.mTvOutboundDate = null;
    target.mTvDeliveredNum = null;
    target.mTvOrderHeaderOrderContent = null;
  }
}
