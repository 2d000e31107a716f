/*
 * Shows the knowledge categories as a list and opens the entries of the one tapped. initView sets
 * up the layout and adapter and then calls initData, which requests the categories, stores them in
 * mInfos and adds one Item per category to dataList. A tap maps the Item's tag back to a position
 * in mInfos and passes that category to KnowledgeListActivity, so mInfos and dataList must be
 * filled in the same order.
 */
package com.biz.sq.activity.knowledgebase;

import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.adapter.Item;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.adapter.ImageItemAdapter;
import com.biz.sq.bean.KnowledgeClassInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 知识库
 */
public class KnowledgeBaseActivity extends BaseTitleActivity {

  @InjectView(R.id.list) SuperRecyclerView mRecyclerView;

  ImageItemAdapter mAdapter;

  List<KnowledgeClassInfo> mInfos = Lists.newArrayList();

  private List<Item> dataList;

  @Override
  protected void initView() {
    setToolbarTitle(getString(R.string.knowledge_base));

    setContentView(R.layout.activity_list);

    // The layout must be set before inject, because inject looks up the required R.id.list view in
    // it.
    ButterKnife.inject(this);

    dataList = Lists.newArrayList();

    mAdapter = new ImageItemAdapter(getActivity(), dataList);

    mRecyclerView.addDefaultItemDecoration(60);
    mRecyclerView.setAdapter(mAdapter);
    // The third listener argument is cast to Item, so onItemClick relies on the adapter passing
    // back one of the dataList items.
    mAdapter.setItemClickListener((view, position, info) -> onItemClick((Item) info));

    initData();
  }

  private void initData() {

    showProgressView(getString(R.string.loading_data));

    Request.builder()
        .actionType(ActionType.myCustomers)
        .method("tsKnowledgeBaseController:findTsKnowledgeTypeFromPhone")
        .addBody("dictype", "knowledge_type")
        .priorityType(PriorityType.immediate)
        .toJsonType(new TypeToken<GsonResponseBean<List<KnowledgeClassInfo>>>() { }.getType())
        .requestPI(getActivity())
        .subscribe(b -> {
          if (b.isEffective()) {
            if (b.businessObject != null) {
              mInfos = (List<KnowledgeClassInfo>) b.businessObject;

              // the item tag holds the index into mInfos
              int index = 0;
              for (KnowledgeClassInfo info : mInfos) {
                // The label is the category's dictValue; concatenating with an empty string turns
                // a null into the text "null". For example, the third category gets tag 2, so a
                // tap on it reads mInfos.get(2).
                Item item = new Item(info.getDictValue() + "", 0, index);
                dataList.add(item);
                index++;
              }
              // The adapter is given the same dataList it was built with, now holding one Item per
              // category.
              mAdapter.setList(dataList);
            }

          } else {
            // A response that is not effective shows the server's message, and the completion
            // callback hides the progress view.
            showToast(b.getMsg());
          }
        }, throwable -> {
          // An error ends the stream without running the completion callback, so this path hides
          // the progress view itself.
          dissmissProgressView();
          showToast(throwable);
        }, () -> dissmissProgressView());

  }

  private void onItemClick(Item info) {
    Intent intent = new Intent(this, KnowledgeListActivity.class);
    intent.putExtra(KnowledgeListActivity.KEY, mInfos.get(info.getTag()));
    startActivity(intent);
  }

}
