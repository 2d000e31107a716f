/*
 * Shows the staff contact list in an indexed list and opens the dialer for a tapped contact's
 * mobile number. The list can be reloaded from a search term, or from organization ids picked on
 * another screen. initView wires the views and adapter and makes the first, unfiltered load.
 * initData is the single path for every reload: it passes either a search term or an id list and
 * leaves the other null.
 */
package com.biz.crm.ui.contact;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.RxUtil;
import com.biz.crm.R;
import com.biz.crm.model.UserModel;
import com.biz.crm.ui.enemyaction.UserOrgSelectActivity;
import com.biz.sq.adapter.ContactsAdapter;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class ContactsActivity extends BaseTitleActivity {

    @InjectView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;
    @InjectView(R.id.edit_search)
    EditText mEditSearch;
    @InjectView(R.id.btn_search)
    AppCompatImageView mBtnSearch;

    /**
     * Tags the organization-picker request so onActivityResult reacts only to its own result.
     */
    private static final int REQUEST_CODE = 9999;
    ContactsAdapter mAdapter;


    @Override
    protected void initView() {
        setToolbarTitle(R.string.staff_book);
        setContentView(R.layout.activity_contacts);
        // Must run after setContentView, because injection searches the layout just set; the
        // listeners and adapter below use the injected views.
        ButterKnife.inject(this);

        mBtnSearch.setOnClickListener(v -> {
            // An empty box reloads the full list with a null term rather than an empty string; any
            // other text, spaces included, is sent as typed.
            if (TextUtils.isEmpty(mEditSearch.getText())) {
                initData(null,null);
            } else {
                initData(mEditSearch.getText().toString(),null);
            }
        });
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new ContactsAdapter(this);
        mIndexableLayout.setAdapter(mAdapter);
        // 设置Overlay的背景颜色
        mIndexableLayout.setOverlayStyle_MaterialDesign(Color.BLUE);
        // 设置索引比较模式
        mIndexableLayout.setCompareMode(1);

        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity) -> {
            // The dial step runs only once the call-phone permission is granted; a refusal does
            // nothing.
            getRxPermission().request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    call(entity.getMobilePhone());
                }
            });

        });
        initData(null,null);
        setToolBarRightText("按组织查询");
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        Intent intent=new Intent(getActivity(),UserOrgSelectActivity.class);
        startActivityForResult(intent,REQUEST_CODE);
    }

    @Override
    public void call(String number) {
        // A null or empty number opens nothing; otherwise, for example, 123 becomes tel:123 and
        // the dialer opens with it filled in.
        if ( !TextUtils.isEmpty(number)) {
            String url = "tel:" + number;
            Uri uri = Uri.parse(url);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(it);
        }
    }
    private void initData(String search, List<String> ids) {
        showProgressView(getString(R.string.loading_data));
        RxUtil.bindNewThreadSendMainThread(getActivity(), UserModel.getContactsList(search,ids))
                .subscribe(response -> {
                    // Only a non-empty list replaces the adapter data; a null or empty result
                    // shows a toast, and the adapter keeps the list it already shows.
                    if (response.businessObject != null && ((List) response.businessObject).size()>0) {
                        mAdapter.setDatas((List) response.businessObject);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无员工信息");
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable.getMessage());
                }, this::dissmissProgressView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==REQUEST_CODE&&resultCode==RESULT_OK){
            // The picker's ids arrive under the "activity_key" extra and are sent as a filter with
            // no search term.
            ArrayList<String> selectedID = data.getStringArrayListExtra("activity_key");
            initData(null, selectedID);
        }
    }
}
