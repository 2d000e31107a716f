/*
 * Read-only screen showing one enemy-situation report passed in the intent under KEY. initView
 * reads the report, setView copies its text fields into labels, and the description box is
 * disabled. Picture paths that are not blank are loaded into a three-column grid, and tapping an
 * item opens a gallery.
 */
package com.biz.crm.ui.enemyaction;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.Utils;
import com.biz.crm.R;
import com.biz.crm.bean.EnmeyactionIfo;
import com.biz.crm.bean.PicEntity;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.sq.activity.mobileapproval.CommonAdapter;

import java.util.List;

public class EnemyactionDetailActivity extends BaseTitleActivity {


    /**
     * Intent extra name under which the caller must put the report parcelable; initView reads it
     * before filling any view.
     */
    public final static String KEY = "enemyaction_detail";
    @InjectView(R.id.tv_name)
    TextView mTvName;
    @InjectView(R.id.tv_linkman)
    TextView mTvLinkman;
    @InjectView(R.id.tv_linkman_phone)
    TextView mTvLinkmanPhone;
    @InjectView(R.id.tv_time)
    TextView mTvTime;
    @InjectView(R.id.viewPhoto)
    LinearLayout mViewPhoto;
    @InjectView(R.id.et_content)
    EditText mEtContent;
    EnmeyactionIfo enmeyActionIfo;
    @InjectView(R.id.tv_receiver)
    TextView mTvReceiver;
    @InjectView(R.id.tv_submit_person)
    TextView tvSubmitPerson;
    @InjectView(R.id.tv_submit_location)
    TextView tvSubmitLocation;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_enemyaction_detail);
        ButterKnife.inject(this);
        setToolbarTitle("敌情详情");
        // The report is used directly below, so the starting intent must carry it under KEY.
        enmeyActionIfo = getIntent().getParcelableExtra(KEY);
        setView(enmeyActionIfo);
        setText(mTvTime, enmeyActionIfo
                .getCreateTime());
        mEtContent.setText(enmeyActionIfo.getDescribe());
        // Disabling the EditText keeps the description visible but not editable.
        mEtContent.setEnabled(false);
        RecyclerView recyclerView = (RecyclerView) getLayoutInflater().inflate(R.layout.pic_recycler_view, mViewPhoto, false);
        mViewPhoto.addView(recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Each grid item loads its image from the path string as a remote URL into the addButton
        // view.
        recyclerView.setAdapter(adapter = new CommonAdapter<String>(R.layout.item_photo_add, (helper, item) -> {
            ImageView imageView = helper.getView(R.id.addButton);
            ImageUtils.getInstance().loadHttp(imageView, item);
        }));
        List<PicEntity> picList = enmeyActionIfo.getPicVoList();
        if (!Lists.isEmpty(picList)) {
            for (PicEntity entity : picList) {
                // Blank paths are skipped, so grid positions count only pictures that have a path.
                // For paths a, empty and b, the grid holds a and b, and tapping the second item
                // opens the gallery at index 1 on b.
                if (!TextUtils.isEmpty(entity.getImgPath())) {
                    adapter.addData(entity.getImgPath());
                }
            }
            // The click listener is set only when the report has pictures.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                List mList = adapter.getData();
                GalleryUrlActivity.startActivity(view, (String[]) mList.toArray(new String[mList.size()]), position);
            });
        }
    }

    CommonAdapter<String> adapter;

    private void setView(EnmeyactionIfo enmeyActionIfo) {
        // Title, submitter and contact fields go through Utils.replaceNull, while receiver, time
        // and address are set as they arrive.
        mTvReceiver.setText(enmeyActionIfo.getReceiveFullName());
        mTvName.setText(Utils.replaceNull(enmeyActionIfo.getTitle()));
        tvSubmitPerson.setText(Utils.replaceNull(enmeyActionIfo.getCreateName()));
        mTvLinkman.setText(Utils.replaceNull(enmeyActionIfo
                .getContacts()));
        mTvLinkmanPhone.setText(Utils.replaceNull(enmeyActionIfo
                .getContactsPhone()));
        mTvTime.setText(enmeyActionIfo.getCreateTime());
        tvSubmitLocation.setText(enmeyActionIfo.getGpsAddress());
    }

}
