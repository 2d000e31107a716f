/*
 * Wraps a RecyclerView grid and its PhotoAdapter in a RelativeLayout, inflating view_photo into
 * itself and laying out rowCount columns. Adding URLs, reading the capped list and toggling the
 * add tile or delete icons are all passed through to the adapter. The adapter exists only when a
 * NewPhotoActivity was given; without one, the list gets a null adapter.
 */
package com.biz.core.photo;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.FullyGridLayoutManager;

import java.util.List;

/**
 * 图片上传布局
 */
public class PhotoView extends RelativeLayout {

    @InjectView(R.id.list)
    RecyclerView recyclerView;
    PhotoAdapter imageAdapter;

    private int mPhotoCount = 3;
    private int rowCount = 3;

    private NewPhotoActivity mBaseActivity;

    public PhotoView(NewPhotoActivity context, int photoCount, int rowCount, int adapterUniqueFlag) {
        super(context);
        this.mBaseActivity = context;
        // These fields are set before init because init reads mPhotoCount and rowCount to build
        // the adapter and the grid.
        this.mPhotoCount = photoCount;
        this.rowCount = rowCount;
        init(adapterUniqueFlag);
    }

    /**
     * Keeps the defaults of 3 photos and 3 columns, and uses flag 0.
     */
    protected PhotoView(NewPhotoActivity context, AttributeSet attrs) {
        super(context, attrs);
        this.mBaseActivity = context;
        init(0);
    }

    protected PhotoView(NewPhotoActivity context, AttributeSet attrs, int adapterUniqueFlag) {
        super(context, attrs);
        this.mBaseActivity = context;
        init(adapterUniqueFlag);
    }

    private void init(int adapterUniqueFlag) {
        // Inflates into this view itself, so the injected recyclerView must be present in
        // view_photo.
        View view = View.inflate(getContext(), R.layout.view_photo, this);
        ButterKnife.inject(this, view);
        if (mBaseActivity != null) {
            imageAdapter = new PhotoAdapter(mBaseActivity, mPhotoCount, rowCount, adapterUniqueFlag);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The column count is rowCount.
        FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getContext(), rowCount);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * Uses the deduplicating addUrl with no limit, so more than mPhotoCount URLs can be stored,
     * though getData returns only the first mPhotoCount.
     */
    public void addImageUrl(String s) {
        imageAdapter.addUrl(s);
    }

    public List<String> getData() {
        return imageAdapter.getLimitPhoto();
    }

    public void addAllImageUrl(List<String> urls) {
        imageAdapter.addAllImageUrl(urls);
    }

    public PhotoAdapter getImageAdapter() {
        return imageAdapter;
    }

    /**
     * Showing or hiding the add tile also shows or hides the delete icons; call setIsShowDeleteBtn
     * afterwards to set them separately. Neither adapter setter refreshes the list, so the change
     * appears on the next rebind.
     */
    public void setIsShowAddImage(boolean isShowAddImage) {
        if (imageAdapter != null) {
            imageAdapter.setIsShowAddImage(isShowAddImage);
            imageAdapter.setIsShowDeleteBtn(isShowAddImage);
        }
    }

    public void setIsShowDeleteBtn(boolean isShowDeleteBtn) {
        if (imageAdapter != null) {
            imageAdapter.setIsShowDeleteBtn(isShowDeleteBtn);
        }
    }
}
