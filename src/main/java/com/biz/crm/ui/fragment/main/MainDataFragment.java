/*
 * Builds the data home page: a header showing today's and this month's sales count and amount,
 * plus monthly target completion, and a single report section below it. The header's data block is
 * shown only when the user's menus contain the permission key. lazyLoad fires two requests that
 * overwrite the string fields and notify the adapter so the header binds again. Until then the
 * fields keep their placeholders, and a failed request leaves them as they were.
 */
package com.biz.crm.ui.fragment.main;

import android.text.TextUtils;
import android.view.View;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.MenuInfo;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.ComRateInfo;
import com.biz.crm.bean.CrmsHeadVo;
import com.biz.crm.event.ExchangePosEvent;
import com.biz.crm.model.UserModel;
import com.biz.crm.role.UserRole;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.biz.crm.ui.fragment.Section;
import com.biz.crm.ui.fragment.main.viewholder.MainDataHeaderViewHolder;
import com.biz.sq.bean.UserMenu;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class MainDataFragment extends BaseMainFragment {
	/**
	 * The fnurl value a menu must have for the sales and completion block to be visible.
	 */
	public static final String DATA_PAGE_PROMISSION = "thismonthtaskmodule";

	/**
	 * The completion figures show "-" until getComRate succeeds.
	 */
	String pronum = "-";
	String sonum = "-";
	String rate = "-";
	String last_rate = "-";

	/**
	 * Sales totals show "0" until queryTodayAndMonthSales returns.
	 */
	public String totalNum = "0";
	public String totalAmount = "0";
	public String totalNumMonth = "0";
	public String totalAmountMonth = "0";

	public static BaseMainFragment getInstanse() {
		return new MainDataFragment();
	}

	@Override
	public void initView() {
		super.initView();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void updateBindHeaderHolder(BaseViewHolder mViewHolder) {
		MainDataHeaderViewHolder viewHolder = (MainDataHeaderViewHolder) mViewHolder;
		// Scans the global menus for the permission key and stops at the first match; without a
		// match the whole data block is hidden.
		List<UserMenu> tpMenues = Global.getUser().getTpMenues();
		boolean hasDataPromission = false;
		// A global menu list that is not loaded yet counts as having no menus.
		if (tpMenues != null) for (UserMenu menu : tpMenues) {
			if (DATA_PAGE_PROMISSION.equals(menu.fnurl)) {
				hasDataPromission = true;
				break;
			}
		}
		if (hasDataPromission) {
			viewHolder.llDataHeaderAllDetails.setVisibility(View.VISIBLE);
			//1. 今日销售数据
			setText(viewHolder.mTvTodayCount, totalNum);
			setText(viewHolder.mTvTodayMoney, totalAmount);

			setText(viewHolder.mTvMonthCount, totalNumMonth);
			setText(viewHolder.mTvMonthMoney, totalAmountMonth);
			//2. 本月目标完成率
			setText(viewHolder.mTvPlan, pronum);
			setText(viewHolder.mTvFinshed, sonum);
			setText(viewHolder.mTvFinshRate, rate);
			setText(viewHolder.mTvLastFinshRate, last_rate);
		} else {
			viewHolder.llDataHeaderAllDetails.setVisibility(View.GONE);
		}
		// The title shows the section name only when the first section has items, so the empty
		// fallback Section from initData hides it.
		if (!Lists.isEmpty(mSections) && !Lists.isEmpty(mSections.get(0).getChildItems())) {
			viewHolder.mTvHeader.setText(mSections.get(0).getName());
		} else {
			viewHolder.mTvHeader.setVisibility(View.GONE);
		}

	}

	@Override
	public BaseViewHolder createHeaderViewHolder() {
		return MainDataHeaderViewHolder.createMainDataHeaderViewHolder(getContext());

	}

	@Override
	protected boolean isHasHeader() {
		return true;
	}

	/**
	 * On an effective response with a body, copies plan, finished, rate and last month's rate into
	 * the fields and redraws. A response that is not effective is only logged, and errors are
	 * swallowed, so the previous values stay on screen.
	 */
	private void getComRate() {
		Request.builder()
				.method("crmsAdsComrateController:getComRate")
				.priorityType(PriorityType.immediate)
				.toJsonType(new TypeToken<GsonResponseBean<ComRateInfo>>() {
				}.getType())
				.requestPI(getActivity())
				.subscribe(response -> {
					if (response.isEffective()) {
						ComRateInfo businessObject = (ComRateInfo) response.businessObject;
						if (businessObject != null) {
							pronum = businessObject.getPronumStr();
							sonum = businessObject.getSonumStr();
							rate = "" + businessObject.getRateStr();
							last_rate = "" + businessObject.getRateStrLastMonth();
							adapter.notifyDataSetChanged();
						}
					} else {
						LogUtil.print("" + response.getMsg());
					}
				}, throwable -> {

				}, () -> {

				});

	}

	@Override
	public List<Section> initData() {
		List<Section> sections = Lists.newArrayList();
		List<UserMenu> list = null;
		try {
			list = getUser().getTpMenues();
		} catch (Exception e) {

		}

		if (list == null || list.size() == 0) {
			showToast(R.string.error_not_setting_menu);
			return null;
		}

		UserRole userRole = new UserRole();
		userRole.setMainIcon(UserMenu.toMap(list), UserRole.TYPE_DATA);
		List<MenuInfo> listMain = userRole.getListMain();

		Section section1 = new Section();
		section1.setName("数据雷达");

		// Menus are kept when their attr exactly matches one of 23 keys, and matching is
		// case-sensitive. They keep the order they have in listMain.
		for (MenuInfo menuInfo : listMain) {
			if (TextUtils.equals(menuInfo.getAttr(), "salesreports")
				|| TextUtils.equals(menuInfo.getAttr(), "balancequery")
				|| TextUtils.equals(menuInfo.getAttr(), "salesvolume")
				|| TextUtils.equals(menuInfo.getAttr(), "personaltrajectory")
				|| TextUtils.equals(menuInfo.getAttr(), "visitstatistics")
				|| TextUtils.equals(menuInfo.getAttr(), "nationalsales")
				|| TextUtils.equals(menuInfo.getAttr(), "taskcompletionrate")
				|| TextUtils.equals(menuInfo.getAttr(), "teamranking")
				|| TextUtils.equals(menuInfo.getAttr(), "orderSearch")
				|| TextUtils.equals(menuInfo.getAttr(), "dragonandTigerList")
				|| TextUtils.equals(menuInfo.getAttr(), "Monthlyreport")
				|| TextUtils.equals(menuInfo.getAttr(), "Modelreport")
				|| TextUtils.equals(menuInfo.getAttr(), "Customerreport")
				|| TextUtils.equals(menuInfo.getAttr(), "Performancereport")
				|| TextUtils.equals(menuInfo.getAttr(), "Monthlycontributiondegree")
				|| TextUtils.equals(menuInfo.getAttr(), "Monthlyrate")
				|| TextUtils.equals(menuInfo.getAttr(), "Greatdistrictreach")
				|| TextUtils.equals(menuInfo.getAttr(), "Salesmap")
				|| TextUtils.equals(menuInfo.getAttr(), "DoorheadRepor")
				|| TextUtils.equals(menuInfo.getAttr(), "DoorheadReporD")
				|| TextUtils.equals(menuInfo.getAttr(), "Datanucleartest")
				|| TextUtils.equals(menuInfo.getAttr(), "Customerinventory")
				|| TextUtils.equals(menuInfo.getAttr(), "Customerinformationsupplement")

				) {
				section1.addChildItems(menuInfo);
			}
		}

		if (section1.getChildItems() != null && section1.getChildItems().size() > 0) {
			sections.add(section1);
		}

		if (sections.size() == 0) {
			sections.add(new Section());
		}
		return sections;
	}

	@Override
	public void lazyLoad() {
		queryTodayAndMonthSales();
		getComRate();
	}

	//查询今日及本月的销售数量和金额
	private void queryTodayAndMonthSales() {
		Request.builder()
				.method("tsCrmsSalesReportsController:queryTheNumAndAmountDayAndMonth")
				.priorityType(PriorityType.immediate)
				.toJsonType(new TypeToken<GsonResponseBean<CrmsHeadVo>>() {
				}.getType())
				.requestPI(getActivity())
				.subscribe(response -> {
					if (response.isEffective()) {
						CrmsHeadVo businessObject = (CrmsHeadVo) response.businessObject;
						if (businessObject != null) {
							// The four totals are replaced together, and only when the response
							// carries a body.
							totalNum = businessObject.totalNum;
							totalAmount = businessObject.totalAmount;
							totalNumMonth = businessObject.totalNumMonth;
							totalAmountMonth = businessObject.totalAmountMonth;
							adapter.notifyDataSetChanged();
						}
					} else {
						LogUtil.print("" + response.getMsg());
					}
				}, throwable -> {

				}, () -> {

				});

	}

	/**
	 * 切换岗位
	 */
	public void onEventMainThread(ExchangePosEvent event) {
		// Rebuilds the section from the menus already stored; the header figures are not fetched
		// again here.
		if (event != null && adapter != null) {
			adapter.setList(initData());
		}
	}

	/**
	 * Reloads the menus for the current position off the main thread, saves them on the global
	 * user and rebuilds the section. The progress view closes on error or completion.
	 */
	private void getTpMenues() {
		getBaseActivity().showProgressView(getString(R.string.loading_data));
		RxUtil.bindNewThreadSendMainThread(
				getActivity(), UserModel.getTpMenues(getBaseActivity().getUserInfoEntity().getPosId())
		).subscribe(response -> {
			if (response != null && response.isEffective()) {
				Global.getUser().setTpMenues((List) response.businessObject);
				adapter.setList(initData());
			}
		}, throwable -> {
			getBaseActivity().dissmissProgressView();
			getBaseActivity().showToast(throwable);
		}, () -> {
			getBaseActivity().dissmissProgressView();
		});
	}
}
