/*
 * Lists the knowledge entries of one category, with search, pull-to-refresh and paging, and opens
 * an entry's detail on tap. Every load goes through initData, which saves the search text in
 * mSearch and asks for one page of 20 rows for the category's dictCode. mPage is shared state:
 * refresh and search set it to 1, load-more adds one, and the response handler reads it to decide
 * whether to replace mInfos or append to it.
 */
package com.biz.sq.activity.knowledgebase;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.KnowledgeClassInfo;
import com.biz.sq.bean.KnowledgeInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 知识库分类列表
 */
public class KnowledgeListActivity extends BaseTitleActivity {

  public static final String KEY = "knowledge_class";

  @InjectView(R.id.list) SuperRecyclerView mRecyclerView;

  @InjectView(R.id.edit_search) EditText mEditSearch;
  @InjectView(R.id.btn_search) AppCompatImageView mBtnSearch;

  KnowledgeAdapter mAdapter;

  KnowledgeClassInfo mInfo;

  List<KnowledgeInfo> mInfos = Lists.newArrayList();

  private int mPage = 1;

  /**
   * Search text of the last request, reused when loading later pages.
   */
  private String mSearch;

  @Override
  protected void initView() {
    // The category comes in under KEY, which KnowledgeBaseActivity sets; without it an empty
    // category is used.
    mInfo = getIntent().getParcelableExtra(KEY);

    if (mInfo == null) {
      mInfo = new KnowledgeClassInfo();
    }

    setToolbarTitle(mInfo.getDictValue() + "");

    setContentView(R.layout.activity_list_search);

    ButterKnife.inject(this);

    mAdapter = new KnowledgeAdapter();
    mRecyclerView.addDefaultItemDecoration(8);
    mRecyclerView.setAdapter(mAdapter);
    mRecyclerView.setRefreshListener(() -> {
      // Refresh goes back to page 1 with no search text, so any active search filter is dropped.
      mPage = 1;
      initData(null, mPage);
    });

    // Load-more asks for the next page with the search text of the last request. The 20 matches the
    // "rows" sent per request.
    mRecyclerView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
      mPage++;
      initData(mSearch, mPage);
    }, 20);

    /*view点击*/
    addViewClick(mBtnSearch, v -> {
      mPage = 1;
      // An empty field searches with null, which sends the same request as the first load.
      if (!TextUtils.isEmpty(mEditSearch.getText())) {

        initData(mEditSearch.getText().toString(), mPage);

      } else {

        initData(null, mPage);
      }
    });

    // The first load is page 1 with no filter.
    initData(null, mPage);

  }

  private void initData(String search, int page) {

    // The filter is saved before the request so that load-more asks for later pages of the same
    // search.
    mSearch = search;

    showProgressView(getString(R.string.loading_data));

    Request.builder()
        .method("tsKnowledgeBaseController:findTsKnowledgeTypeInfoFromPhone")
        .actionType(ActionType.myCustomers)
        .addBody("knowledgeType", mInfo.getDictCode())
        .addBody("knowledgeTitle", search)
        .addBody("page", page)
        .addBody("rows", 20)  //rows：每页记录数
        .toJsonType(new TypeToken<GsonResponseBean<List<KnowledgeInfo>>>() { }.getType())
        .priorityType(PriorityType.immediate)
        .requestPI(getActivity())
        .subscribe(b -> {
          if (b.isEffective()) {
            if (b.businessObject != null) {
              // This reads mPage when the response arrives, not the page argument. For example,
              // after two load-mores mPage is 3, and page 3's rows are appended after pages 1 and
              // 2.
              if (mPage > 1) {
                mInfos.addAll((List<KnowledgeInfo>) b.businessObject);
                mAdapter.setList(mInfos);
              } else {
                // Page 1 replaces the whole list with the response's list.
                mInfos = (List<KnowledgeInfo>) b.businessObject;
                mAdapter.setList(mInfos);
              }
            }

          } else {
            showToast(b.getMsg());
          }
        }, throwable -> {
          // An error skips the completion callback, so this path hides the progress view itself.
          dissmissProgressView();
          showToast(throwable);
        }, () -> dissmissProgressView());

  }

  private class KnowledgeAdapter extends BaseRecyclerViewAdapter<KnowledgeInfo> {
      @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater(R.layout.item_cardview, parent));
      }

      @Override public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final KnowledgeInfo info = getItem(position);
        holder.setTextView(R.id.txtTitle, Utils.getText(info.getKnowledgeTitle()));
        holder.setTextView(R.id.txtTime, Utils.getText(info.getPushDate()));
        holder.setTextView(R.id.txt, Utils.getText(info.getKnowledgeContent()));
        holder.setTextView(R.id.txtUser, "发布人：" + Utils.getText(info.getFullName()));

        // The entry is stored on the row view and read back on click, so a reused holder always
        // opens the entry it currently shows.
        holder.itemView.setTag(info);
        holder.itemView.setOnClickListener(v -> {
          final KnowledgeInfo info1 = (KnowledgeInfo) v.getTag();
          Intent intent = new Intent(KnowledgeListActivity.this, KnowledgeDetailActivity.class);
          intent.putExtra(KnowledgeDetailActivity.KEY, info1);
          startActivity(intent);
        });
      }
    }

}
