/*
 * Builds the journey tab of the main screen: a header with a scrolling strip of product-knowledge
 * titles, above menu sections grouped from the user's assigned menus. initData turns the user's
 * menu list into up to three named sections by matching each menu's attr value, and the event
 * handler shows that result feeding adapter.setList. lazyLoad fetches the first three
 * product-knowledge notices and fills two parallel lists that the header scroller reads, so a
 * tapped position maps to the notice at the same index. Auto-scrolling starts on resume and after
 * a fetch, and stops on pause.
 */
package com.biz.crm.ui.fragment.main;

import android.content.Intent;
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
import com.biz.crm.event.ExchangePosEvent;
import com.biz.crm.model.UserModel;
import com.biz.crm.role.UserRole;
import com.biz.crm.ui.fragment.BaseMainFragment;
import com.biz.crm.ui.fragment.Section;
import com.biz.crm.ui.fragment.main.viewholder.JourneyHeaderViewHolder;
import com.biz.crm.widget.VerticalTextView;
import com.biz.sq.activity.productknowledge.ProductKnowledgeActivity;
import com.biz.sq.activity.productknowledge.ProductKnowledgeDetailActivity;
import com.biz.sq.bean.NoticeInfo;
import com.biz.sq.bean.UserMenu;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class MainJourneyFragment extends BaseMainFragment{
    private VerticalTextView noticeScrollTV;
    /**
     * Kept index-aligned with productKnowledgeTextList: the scroller shows titles from the text
     * list, and the click handler uses the clicked position to pick the notice from this list.
     */
    private List<NoticeInfo> productKnowledgeList = new ArrayList<>();//产品知识列表
    /**
     * One display title per notice, with each title passed through Utils.replaceNull before it is
     * added.
     */
    private ArrayList<String> productKnowledgeTextList = new ArrayList<>();//产品知识文本列表

    public static BaseMainFragment getInstanse()
    {
        return new MainJourneyFragment();
    }
    @Override
    public void initView() {
        super.initView();
        adapter.notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder createHeaderViewHolder() {
        JourneyHeaderViewHolder holder = JourneyHeaderViewHolder.createJourneyHeaderViewHolder(getContext());
        // Kept so onResume, onPause and the fetch callback can control scrolling; it stays null
        // until the header is created, hence their null checks.
        noticeScrollTV = holder.noticeScrollTV;
        holder.noticeScrollTV.setText(15.0f, getResources().getColor(R.color.color_666666));
        holder.noticeScrollTV.setPadding(25, 25, 0, 0);
        // Each title stays for 5000 ms and changes with a 500 ms animation.
        holder.noticeScrollTV.setTextStillTime(5000);
        holder.noticeScrollTV.setAnimTime(500);
        // The list may still be empty here; getProductKnowledge fills it later and hands it to the
        // scroller again.
        holder.noticeScrollTV.setTextList(productKnowledgeTextList);
        //滚动消息栏点击跳转
        holder.noticeScrollTV.setOnItemClickListener(position -> {
            Intent intent = new Intent(getActivity(), ProductKnowledgeDetailActivity.class);
            // The position indexes productKnowledgeList, which relies on both lists being filled
            // in the same order.
            intent.putExtra("announcement_detail", productKnowledgeList.get(position));
            startActivity(intent);
        });
        return holder;
    }

    @Override
    protected void updateBindHeaderHolder(BaseViewHolder mViewHolder) {
        JourneyHeaderViewHolder holder = (JourneyHeaderViewHolder)mViewHolder;
        // The title shows only when the first section has items; the empty placeholder Section
        // that initData can return hides it.
        if (!Lists.isEmpty(mSections) && !Lists.isEmpty(mSections.get(0).getChildItems())) {
            holder.mTvHeader.setText(mSections.get(0).getName());
        } else {
            holder.mTvHeader.setVisibility(View.GONE);
        }
        // Opens the product-knowledge list when the "more" view is clicked.
        RxUtil.clickQuick(holder.mTvMoreNotice)
                .subscribe(o -> {
                    startActivity(ProductKnowledgeActivity.class);
                });
    }

    @Override
    protected boolean isHasHeader() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (noticeScrollTV != null) {
            noticeScrollTV.startAutoScroll();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (noticeScrollTV != null) {
            noticeScrollTV.stopAutoScroll();
        }
    }

    @Override
    public List<Section> initData() {
        List<Section> sections = Lists.newArrayList();
        List<UserMenu> list = null;
        // Any exception while reading the user's menus leaves list null, which leads to the toast
        // branch and a null result.
        try {
            list = getUser().getTpMenues();
        }catch (Exception e){}
        if (list != null && list.size() != 0) {
            UserRole userRole = new UserRole();
            // TYPE_JOURNEY selects this tab's menus from the map; getListMain then yields the
            // items to group.
            userRole.setMainIcon(UserMenu.toMap(list), UserRole.TYPE_JOURNEY);
            List<MenuInfo> listMain = userRole.getListMain();
            Section section1 =new Section();
            section1.setName("知识动态");
            Section section2 =new Section();
            section2.setName("客户管理");
            Section section3 =new Section();
            section3.setName("走访");
            // Each menu is tested against all three groups independently, and an attr outside them
            // is dropped. Example: attrs notice, customercare, myvisit and other give one item in
            // each of the three sections and drop other.
            for (MenuInfo menuInfo : listMain) {
                if (TextUtils.equals(menuInfo.getAttr(), "notice") || TextUtils.equals(menuInfo.getAttr(), "businessdynamics") || TextUtils.equals(menuInfo.getAttr(), "productknowledge")){
                    section1.addChildItems(menuInfo);
                }
                if (TextUtils.equals(menuInfo.getAttr(), "customerManager") || TextUtils.equals(menuInfo.getAttr(), "customercare")){
                    section2.addChildItems(menuInfo);
                }
                if (TextUtils.equals(menuInfo.getAttr(), "customerVisit") || TextUtils.equals(menuInfo.getAttr(), "valueterminalvisit") || TextUtils.equals(menuInfo.getAttr(), "competitionagentvisits")
                        || TextUtils.equals(menuInfo.getAttr(), "calendar")    || TextUtils.equals(menuInfo.getAttr(), "teamcalendar")
                        || TextUtils.equals(menuInfo.getAttr(), "teamvisit")   || TextUtils.equals(menuInfo.getAttr(), "myvisit")
                        || TextUtils.equals(menuInfo.getAttr(), "tqVisitLog")  || TextUtils.equals(menuInfo.getAttr(), "carVisitLog")){
                    section3.addChildItems(menuInfo);
                }
            }
            // Only non-empty sections are added, always in the order knowledge, customers, visits.
            if (section1.getChildItems() != null && section1.getChildItems().size() > 0){
                sections.add(section1);
            }
            if (section2.getChildItems() != null && section2.getChildItems().size() > 0){
                sections.add(section2);
            }
            if (section3.getChildItems() != null && section3.getChildItems().size() > 0){
                sections.add(section3);
            }
            // If nothing matched, one unnamed empty Section is returned so the result is not an
            // empty list.
            if (sections.size() == 0){
                sections.add(new Section());
            }
        }else {
            showToast(R.string.error_not_setting_menu);
            // null, not an empty list, marks a user with no menus.
            sections = null;
        }
        return sections;
    }


    @Override
    public void lazyLoad() {
        getProductKnowledge();
    }

    /**
     * On a position change the sections are rebuilt from the current user's menus and replace the
     * adapter's list.
     */
    public void onEventMainThread(ExchangePosEvent b){
        if(b != null && adapter != null){
            adapter.setList(initData());
        }
    }

    /**
     * 获取产品知识
     */
    private void getProductKnowledge(){
        // Requests page 1 with 3 rows and an empty title filter.
        Request.builder()
                .method("tsProductKnowledgeController:findNoticeList")
                .actionType(ActionType.myCustomers)
                .addBody("page", 1)
                .addBody("rows", 3) //返回3条数据
                .addBody("noticeTitle", "")
                .toJsonType(new TypeToken<GsonResponseBean<List<NoticeInfo>>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b -> {
                    // Both lists are cleared and refilled together so their indexes stay aligned;
                    // a null or empty result leaves both empty.
                    if (b.isEffective()) {
                        List<NoticeInfo> infos = (List<NoticeInfo>)b.businessObject;
                        productKnowledgeTextList.clear();
                        productKnowledgeList.clear();
                        if (Lists.isNotEmpty(infos)) {
                            for (NoticeInfo info : infos) {
                                productKnowledgeList.add(info);
                                productKnowledgeTextList.add(Utils.replaceNull(info.getNoticeTitle()));
                            }
                        }
                        // If the header is not created yet, createHeaderViewHolder later hands the
                        // filled list to the new scroller.
                        if (noticeScrollTV != null) {
                            noticeScrollTV.setTextList(productKnowledgeTextList);
                            noticeScrollTV.startAutoScroll();
                        }
                    }else {
                        // On a non-effective response the previous titles stay in place.
                        showToast(b.getMsg());
                    }
                    // The progress view is dismissed on success, error and completion alike.
                    getBaseActivity().dissmissProgressView();
                }, throwable -> {
                    getBaseActivity().dissmissProgressView();
                    getBaseActivity().showToast(throwable);
                }, () -> {
                    getBaseActivity().dissmissProgressView();
                });
    }

    /**
     * 获取业务菜单（未调用）
     */
    private void getTpMenues() {
        getBaseActivity().showProgressView(getString(R.string.loading_data));
        RxUtil.bindNewThreadSendMainThread(getActivity(),UserModel.getTpMenues(getBaseActivity().getUserInfoEntity().getPosId()))
                .subscribe(b ->{
                    if (b != null && b.isEffective()){
                        Global.getUser().setTpMenues(b.businessObject);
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
