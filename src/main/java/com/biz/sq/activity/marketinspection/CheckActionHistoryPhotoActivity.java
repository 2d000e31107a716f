/*
 * Shows the photos recorded for one activity check, grouped by name. initView reads an
 * ActionCheckInfo from the launching intent, or makes an empty one, then builds the list and its
 * HisPhotoAdapter and calls initData. initData posts the record's id, season number, terminal code
 * and terminal name, with the current user name, to the server. On a valid reply, the returned
 * record's images map becomes one ImageDatas row per key. Each row is bound to a name label plus a
 * three-column grid of that key's pictures. The KEY_FROM extra only decides which of the two
 * row-building methods runs.
 */
package com.biz.sq.activity.marketinspection;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.adapter.PhotoAdapter;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.ActionCheckInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 名称：查看图片页面
 */
public class CheckActionHistoryPhotoActivity extends NewPhotoActivity {
    @InjectView(R.id.list)
    SuperRecyclerView mSuperRecyclerView;
    /**
     * Outer list adapter; its rows are replaced wholesale by setList after each successful reply.
     */
    private HisPhotoAdapter mAdapter;
    private ActionCheckInfo mInfo;
    /**
     * Caller tag read from KEY_FROM; -1 when the extra is absent, and compared with KEY_TYPE in
     * initData.
     */
    int type;
    public static final String KEY_FROM = "ActionDetailActivity_from";
    public static final String KEY = "ActionDetailActivity";
    /**
     * Marker a caller passes under KEY_FROM to select initNonDetailView; any other value,
     * including the -1 default, selects initDetailView.
     */
    public static final int KEY_TYPE = 239486;
    /**
     * Last record returned by the server, kept after the reply has been turned into rows.
     */
    ActionCheckInfo actionCheckInfo;
    @Override
    protected void initView() {
        //获取传参
        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing extra falls back to an empty record so initData can read its fields without a
        // null check; the request is still sent, carrying the empty record's field values.
        if (mInfo == null) {
            mInfo = new ActionCheckInfo();
        }
        type = getIntent().getIntExtra(KEY_FROM,-1);
        setToolbarTitle(R.string.action_detail);
        setContentView(R.layout.activity_action_look_history_photo_layout);
        // Injection must follow setContentView because it looks up R.id.list in the layout just
        // set; mSuperRecyclerView is null before this call.
        ButterKnife.inject(this);
        mSuperRecyclerView.addItemDecorationShowLastDivider();
        mAdapter= new HisPhotoAdapter();
        mSuperRecyclerView.setAdapter(mAdapter);
        // The adapter is attached before the request so the reply can fill it through setList.
        initData();
    }

    private void initData() {
        // The progress view is dismissed only in the error and completion callbacks, not in the
        // success callback.
        showProgressView(getString(R.string.loading_data));
        Request.builder()
                .method("tsActCollectionController:lookHisPicture")
                .addBody("id",mInfo.id)
                .addBody("userName", Global.getUser().getUserName())
                .addBody("seasonNum",mInfo.seasonNum)
                .addBody("terminalCode",mInfo.terminalCode)
                .addBody("terminalName",mInfo.terminalName)
                .toJsonType(new TypeToken<GsonResponseBean<ActionCheckInfo>>(){}.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(b->{
                        // An invalid reply shows the server message; a valid reply with a null
                        // businessObject leaves the list as it was.
                        if (b.isEffective()){
                            if (b.businessObject!=null){
                                if (type == KEY_TYPE)
                                {
                                    actionCheckInfo = (ActionCheckInfo) b.businessObject;
                                    initNonDetailView(actionCheckInfo);
                                }else {
                                    actionCheckInfo = (ActionCheckInfo) b.businessObject;
                                    initDetailView(actionCheckInfo);
                                }
                            }
                        }else {
                            showToast(b.getMsg());
                        }
                },throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                },() -> dissmissProgressView());
    }

    /**
     * Binds each ImageDatas row as a name label plus a nested grid of that row's image paths.
     */
    class HisPhotoAdapter extends BaseRecyclerViewAdapter<ImageDatas>{

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history_photo_layout,parent,false);
            return new HisPhotoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            HisPhotoViewHolder hisPhotoViewHolder = (HisPhotoViewHolder) holder;
            ImageDatas imageData = getItem(position);
            hisPhotoViewHolder.photoName.setText(imageData.getImageName());
            // A new three-column GridLayoutManager and PhotoAdapter are set on every bind, so a
            // recycled holder never keeps the previous row's pictures.
            GridLayoutManager manager = new GridLayoutManager(getContext(),3);
            hisPhotoViewHolder.mRecyclerView.setLayoutManager(manager);
            PhotoAdapter photoAdapter = new PhotoAdapter();
            // A null or empty source list leaves the PhotoAdapter without data, so the row shows
            // only its name.
            if (imageData.getImageSrc()!=null && imageData.getImageSrc().size() > 0) {
                photoAdapter.setList(imageData.getImageSrc());
            }
            hisPhotoViewHolder.mRecyclerView.setAdapter(photoAdapter);
        }
    }

    class HisPhotoViewHolder extends BaseViewHolder{
        /**
         * Looked up in the row's own layout; R.id.list here is the inner grid, not the activity's
         * outer list.
         */
        private TextView photoName = (TextView) findViewById(R.id.photo_name);
        private RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.list);
        public HisPhotoViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each map entry's key becomes a row name and its value that row's picture list, in the map's
     * iteration order; getImages() is expected to return a non-null map.
     */
    private void initDetailView(ActionCheckInfo actionCheckInfo) {
        Map<String, List<String>> images = actionCheckInfo.getImages();
        List<ImageDatas> imageDatas = new ArrayList<>();
        for (Map.Entry<String, List<String>> image : images.entrySet()) {
            ImageDatas imgData = new ImageDatas();
            imgData.setImageName(image.getKey());
            imgData.setImageSrc(image.getValue());
            imageDatas.add(imgData);
        }
        mAdapter.setList(imageDatas);
    }

    /**
     * Used when the caller passed KEY_TYPE; builds one ImageDatas per map entry in the same way
     * and replaces the adapter's list.
     */
    private void initNonDetailView(ActionCheckInfo actionCheckInfo) {
        Map<String, List<String>> images = actionCheckInfo.getImages();
        List<ImageDatas> imageDatas = new ArrayList<>();
        for (Map.Entry<String, List<String>> image : images.entrySet()) {
            ImageDatas imgData = new ImageDatas();
            imgData.setImageName(image.getKey());
            imgData.setImageSrc(image.getValue());
            imageDatas.add(imgData);
        }
        mAdapter.setList(imageDatas);
    }
    /**
     * Pairs a group name with its list of image paths; one instance per outer list row.
     */
    class ImageDatas{
        private String imageName;
        private List<String> imageSrc;

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public List<String> getImageSrc() {
            return imageSrc;
        }

        public void setImageSrc(List<String> imageSrc) {
            this.imageSrc = imageSrc;
        }
    }
}
