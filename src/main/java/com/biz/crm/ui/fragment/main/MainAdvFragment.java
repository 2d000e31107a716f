/*
 * Builds the advertising home page: a header with two auto-scrolling tickers, one for activity
 * applications awaiting approval and one for check tasks, above menu sections grouped from the
 * user's menu list. createHeaderViewHolder wires each ticker to a text list held in a field.
 * onResume fires two requests that refill those text lists and the bean lists that sit beside
 * them, then restart the tickers. A tap on a ticker entry uses its position to pick the bean at
 * the same index. initData sorts menus into up to three sections, and a position change rebuilds
 * them.
 */
package com.biz.crm.ui.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.MenuInfo;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.ActApproveBean;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.event.ExchangePosEvent;
import com.biz.crm.model.UserModel;
import com.biz.crm.role.UserRole;
import com.biz.crm.ui.activitymanager.ActivityApproveActivity;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.biz.crm.ui.fragment.Section;
import com.biz.crm.ui.fragment.main.viewholder.MainBizViewHolder;
import com.biz.crm.ui.workexecute.ADCheckActivity;
import com.biz.crm.ui.workexecute.ActivityCheckActivity;
import com.biz.crm.ui.workexecute.TrainCheckActivity;
import com.biz.sq.activity.outdoorcheck.OutdoorCheckManagerActivity;
import com.biz.sq.bean.UserMenu;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MainAdvFragment extends BaseMainFragment {

	/**
	 * Kept index-aligned with actApproveTextList: entry i of the text list is the name of bean i,
	 * which is what lets the ticker's click position pick the right bean.
	 */
	private List<ActApproveBean> actApproveList = new ArrayList<>();
	/**
	 * Kept index-aligned with activityTextList in the same way, so a tapped check-task line maps
	 * back to its bean.
	 */
	private List<ActivityBean> activityBeanList = new ArrayList<>();
	private ArrayList<String> actApproveTextList = new ArrayList<>();
	private ArrayList<String> activityTextList = new ArrayList<>();

	public static BaseMainFragment getInstanse() {
		return new MainAdvFragment();
	}

	/**
	 * Assigned only in createHeaderViewHolder and null before that, which is why both request
	 * callbacks check it before touching the tickers.
	 */
	private MainBizViewHolder holder;

	@Override
	public void initView() {
		super.initView();

		adapter.notifyDataSetChanged();
	}

	@Override
	protected void updateBindHeaderHolder(BaseViewHolder mViewHolder) {
		MainBizViewHolder holder = (MainBizViewHolder) mViewHolder;
		// The title shows the first section's name only when that section has items; when initData
		// falls back to a single empty Section, the title is hidden instead.
		if (!Lists.isEmpty(mSections) && !Lists.isEmpty(mSections.get(0).getChildItems())) {
			holder.tvHeader.setText(mSections.get(0).getName());
		} else {
			holder.tvHeader.setVisibility(View.GONE);
		}

		// The "more" links open the outdoor check manager, and the check list filtered with FLAG
		// set to WAIT_EXAMINE.
		RxUtil.clickQuick(holder.mTvMoreApplyInfo).subscribe(o -> {
			startActivity(OutdoorCheckManagerActivity.class);
		});

		RxUtil.clickQuick(holder.mTvMoreTaskCheck).subscribe(o -> {
			startActivity(ActivityCheckActivity.class, "FLAG", "WAIT_EXAMINE");
		});

	}

	@Override
	public BaseViewHolder createHeaderViewHolder() {
		holder = MainBizViewHolder.createMainBizViewHolder(getContext());
		// Both tickers get the same styling: text size 15 in gray, 25 padding on the left and top,
		// and each line held for 5000 ms with a 500 ms change animation.
		holder.applyInfoScrollTV.setText(15.0F, getResources().getColor(R.color.color_666666));
		holder.taskCheckScrollTV.setText(15.0F, getResources().getColor(R.color.color_666666));
		holder.applyInfoScrollTV.setPadding(25, 25, 0, 0);
		holder.taskCheckScrollTV.setPadding(25, 25, 0, 0);
		holder.applyInfoScrollTV.setTextStillTime(5000L);
		holder.taskCheckScrollTV.setTextStillTime(5000L);
		holder.applyInfoScrollTV.setAnimTime(500L);
		holder.taskCheckScrollTV.setAnimTime(500L);
		// The field lists are handed over here; after each refill the request callbacks pass them
		// to setTextList again and restart scrolling.
		holder.applyInfoScrollTV.setTextList(actApproveTextList);
		holder.taskCheckScrollTV.setTextList(activityTextList);
		holder.applyInfoScrollTV.setOnItemClickListener(position -> {
			Bundle bundle = new Bundle();
			// The position indexes actApproveList, which follows the text list's order; the bean
			// is flagged canEdit before it goes into the bundle under activity_key.
			ActApproveBean item = actApproveList.get(position);
			item.canEdit = true;
			bundle.putParcelable("activity_key", item);
			startActivity(ActivityApproveActivity.class, bundle);

		});
		holder.taskCheckScrollTV.setOnItemClickListener(position -> {
			jumpCheckInfoItem(activityBeanList.get(position));
		});
		return holder;

	}

	@Override
	protected boolean isHasHeader() {
		return true;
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
		userRole.setMainIcon(UserMenu.toMap(list), UserRole.TYPE_ADV);
		List<MenuInfo> listMain = userRole.getListMain();

		Section section1 = new Section();
		section1.setName("市场管理");
		Section section2 = new Section();
		section2.setName("稽核任务");
		Section section3 = new Section();
		section3.setName("广告");
		for (MenuInfo menuInfo : listMain) {
			if (TextUtils.equals(menuInfo.getAttr(), "activityCheck") ||
				TextUtils.equals(menuInfo.getAttr(), "enemyaction") ||
				TextUtils.equals(menuInfo.getAttr(), "sharetheenemy") ||
				TextUtils.equals(menuInfo.getAttr(), "ActivityApproval")) {
				section1.addChildItems(menuInfo);
			}
			if (TextUtils.equals(menuInfo.getAttr(), "dooradvertising") ||
				TextUtils.equals(menuInfo.getAttr(), "outdooradvertising") ||
				TextUtils.equals(menuInfo.getAttr(), "trainadvertisement")) {
				section2.addChildItems(menuInfo);
			}
			if (TextUtils.equals(menuInfo.getAttr(), "outdoorAdvertisingGuide") ||
				TextUtils.equals(menuInfo.getAttr(), "doorstopadvertisingguide")) {
				section3.addChildItems(menuInfo);
			}
		}

		if (section1.getChildItems() != null && section1.getChildItems().size() > 0) {
			sections.add(section1);
		}
		if (section2.getChildItems() != null && section2.getChildItems().size() > 0) {
			sections.add(section2);
		}
		if (section3.getChildItems() != null && section3.getChildItems().size() > 0) {
			sections.add(section3);
		}
		if (sections.size() == 0) {
			sections.add(new Section());
		}
		return sections;
	}

	@Override
	public void lazyLoad() {
	}

	/**
	 * 重新获取数据
	 */
	@Override
	public void onResume() {
		super.onResume();
		// The two requests run independently, and each dismisses the progress view on success, on
		// error and on completion.
		getApplyInfoHeader();
		geCheckInfoHeader();

	}

	/**
	 * 切换岗位
	 */
	public void onEventMainThread(ExchangePosEvent event) {
		// Only the menu sections are rebuilt, from the menus already stored on the user; the
		// tickers keep their data until the next onResume.
		if (event != null && adapter != null) {
			adapter.setList(initData());
		}
	}

	/**
	 * Fetches the menus for the current position on a background thread and stores them on the
	 * global user, then rebuilds the sections on the main thread. A response that is not effective
	 * leaves the stored menus as they were.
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

	/**
	 * 获取待审批的活动申请列表
	 */
	private void getApplyInfoHeader() {
		// Asks for page 1 with at most 3 rows, bpmStatus "1" and an empty actName for the user's
		// position, so the approval ticker shows no more than three entries.
		Request.builder()
				.method("tsDealerActApplyController:findActApplyList")
				.actionType(ActionType.myCustomers)
				.addBody("posId", getUser().getUserInfoEntity().getPosId())
				.addBody("page", 1)
				.addBody("bpmStatus", "1")
				.addBody("rows", 3)
				.addBody("actName", "")
				.toJsonType(new TypeToken<GsonResponseBean<List<ActApproveBean>>>() {
				}.getType())
				.priorityType(PriorityType.immediate)
				.requestPI(getActivity())
				.subscribe(response -> {
					if (response.isEffective()) {
						List<ActApproveBean> approveList = (List) response.businessObject;
						// Both lists are cleared together so they stay aligned. When the response
						// is not effective, neither list is touched and the ticker keeps its old
						// entries.
						actApproveList.clear();
						actApproveTextList.clear();
						if (Lists.isNotEmpty(approveList)) {
							for (ActApproveBean actApprove : approveList) {
								actApproveList.add(actApprove);
								actApproveTextList.add(Utils.replaceNull(actApprove.actName));
							}
						}
						// If the response arrives before the header exists, the lists are still
						// filled, and createHeaderViewHolder picks them up when it runs.
						if (holder != null && holder.applyInfoScrollTV != null) {
							holder.applyInfoScrollTV.setTextList(actApproveTextList);
							holder.applyInfoScrollTV.startAutoScroll();
						}
					} else {
						showToast(response.getMsg());
					}
					getBaseActivity().dissmissProgressView();
				}, throwable -> {
					getBaseActivity().dissmissProgressView();
					getBaseActivity().showToast(throwable);
				}, () -> {
					getBaseActivity().dissmissProgressView();
				});
	}

	/**
	 * 获取我的稽查任务详情
	 */
	private void geCheckInfoHeader() {
		// Sends no body parameters, unlike the approval request.
		Request.builder().method("tsActCheckController:findAllMustToCheckTheData")
				.actionType(ActionType.myCustomers)
				.toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {
				}.getType())
				.priorityType(PriorityType.immediate)
				.requestPI(getActivity())
				.subscribe(response -> {
					if (response.isEffective()) {
						List<ActivityBean> checkInfoList = (List) response.businessObject;
						activityBeanList.clear();
						activityTextList.clear();
						if (Lists.isNotEmpty(checkInfoList)) {
							for (ActivityBean checkInfo : checkInfoList) {
								activityBeanList.add(checkInfo);
								// Joins the parts with dashes, and the terminal name is appended
								// only when it is non-empty: actTypeStr A, costTypeName B and
								// terminalName T give "A-B-T", while an empty terminal name gives
								// "A-B".
								String show = Utils.replaceNull(checkInfo.actTypeStr) + "-" + Utils.replaceNull(checkInfo.costTypeName);
								if (!TextUtils.isEmpty(checkInfo.terminalName)) {
									show = show + "-" + checkInfo.terminalName;
								}
								activityTextList.add(show);
							}
						}
						if (holder != null && holder.taskCheckScrollTV != null) {
							holder.taskCheckScrollTV.setTextList(activityTextList);
							holder.taskCheckScrollTV.startAutoScroll();
						}
					} else {
						showToast(response.getMsg());
					}
					getBaseActivity().dissmissProgressView();
				}, throwable -> {
					getBaseActivity().dissmissProgressView();
					getBaseActivity().showToast(throwable);
				}, () -> {
					getBaseActivity().dissmissProgressView();
				});
	}

	/**
	 * 跳转到稽查任务详情
	 */
	private void jumpCheckInfoItem(ActivityBean checkInfo) {
		// A null bean or a null actType does nothing, since the switch needs a non-null string.
		if (checkInfo == null || checkInfo.actType == null) {
			return;
		}
		Bundle bundle = new Bundle();
		// Types "1" and "2" both open ADCheckActivity with the bean and differ only in title. Type
		// "3" opens TrainCheckActivity without a bundle, and any other type is ignored.
		switch (checkInfo.actType) {
			case "1":
				bundle.putParcelable("activity_key", checkInfo);
				bundle.putString("title", "户外广告检查");
				startActivity(ADCheckActivity.class, bundle);
				break;
			case "2":
				bundle.putParcelable("activity_key", checkInfo);
				bundle.putString("title", "门头广告检查");
				startActivity(ADCheckActivity.class, bundle);
				break;
			case "3":
				startActivity(TrainCheckActivity.class);
				break;
			default:
				break;
		}
	}
}
