/*
 * Shows photo URLs in a RecyclerView grid, with an add tile at position 0 while that tile is
 * enabled and fewer than mPhotoCount photos are held. URLs live in the inherited mList, newest
 * first because additions insert at index 0, and getLimitPhoto gives a copy cut to the first
 * mPhotoCount entries. Item count, view type and binding all shift positions by one while the add
 * tile shows. Tapping the add tile notifies the listener with this adapter's flag and then asks
 * the activity for a photo. Tapping a photo opens the gallery, and its delete icon removes every
 * matching URL.
 */
package com.biz.core.photo;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.R;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

public class PhotoAdapter extends BaseFooterViewAdapter {

    private int maxImageWidth = 0;

    /**
     * A value of 1 lets the add tile show; any other value hides it, as read by isShowAddImage.
     */
    public int IS_SHOW_ADD_IMAGE = 1;
    /**
     * The two type ids only need to differ so that onCreateViewHolder can choose a layout.
     */
    private int ITEM_VIEW_TYPE_ADD = 999;
    private int ITEM_VIEW_TYPE_IMAGE = 888;

    private int mPhotoCount = 3;
    private int rowCount = 3;
    //adapter唯一标识，用于回调区分操作
    private int adapterUniqueFlag;

    /**
     * Read at bind time, so a change appears only after items are rebound.
     */
    private boolean mIsShowDeleteBtn = true;

    public Uri getmUriCamera() {
        return mUriCamera;
    }

    public void setmUriCamera(Uri mUriCamera) {
        this.mUriCamera = mUriCamera;
    }

    private Uri mUriCamera;
    private NewPhotoActivity mBaseActivity;

    public int getmPhotoCount() {
        return mPhotoCount;
    }

    public void setmPhotoCount(int mPhotoCount) {
        this.mPhotoCount = mPhotoCount;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public PhotoAdapter(NewPhotoActivity activity, int photoCount, int rowCount, int adapterUniqueFlag) {
        super(activity);
        this.mBaseActivity = activity;
        this.setmPhotoCount(photoCount);
        // Replaces whatever mList held, so the adapter starts empty.
        mList = Lists.newArrayList();
        this.rowCount = rowCount;
        // Example: a 1080 px screen with rowCount 3 gives 360, and dip2px(20) is then subtracted;
        // a rowCount of 0 throws ArithmeticException here.
        maxImageWidth = App.getScreenWidth() / rowCount;
        maxImageWidth = maxImageWidth - Utils.dip2px(20);
        this.adapterUniqueFlag = adapterUniqueFlag;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with a limit of 3 and two URLs, the types are add, image, image; with three
        // URLs, all positions are images.
        return position == 0 && isShowAddImage() && getLimitPhoto().size() < getmPhotoCount() ? ITEM_VIEW_TYPE_ADD : ITEM_VIEW_TYPE_IMAGE;
    }

    @Override
    public int getAdapterItemCount() {
        // Uses the same condition as getItemViewType, so the two must stay in step or positions
        // will point past the list.
        return getLimitPhoto().size() < getmPhotoCount() && isShowAddImage() ? super.getAdapterItemCount() + 1 : super.getAdapterItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_ADD)
            return new AddImageViewHolder(inflater(parent, R.layout.item_photo_add));
        else
            return new ImageViewHolder(inflater(parent, R.layout.item_photo));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (getItemViewType(holder.getLayoutPosition()) == ITEM_VIEW_TYPE_ADD) {
            AddImageViewHolder addImageViewHolder = (AddImageViewHolder) holder;
            // Each bind makes a new click subscription. The listener is told first, with this
            // adapter's flag, so a handler can tell which adapter asked before photo() runs.
            RxUtil.clickQuick(addImageViewHolder.addButton).subscribe(o -> {
                if (photoChangeListener != null) {
                    photoChangeListener.onPhotoChange(adapterUniqueFlag);
                }
                if (mBaseActivity != null) {
                    mBaseActivity.photo();
                }
            });
        } else {
            ImageViewHolder viewHolder = (ImageViewHolder) holder;
            String url = "";
            // Steps back one slot to skip the add tile. Example: with a limit of 3 and URLs [a,b],
            // position 1 reads a and position 2 reads b. When the list is full, no add tile exists
            // and positions map directly.
            if (getLimitPhoto().size() < getmPhotoCount()) {
                url = getUrl(isShowAddImage() ? position - 1 : position);
            } else {
                url = getUrl(position);
            }

            if (mIsShowDeleteBtn) {
                viewHolder.imgDelete.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgDelete.setVisibility(View.GONE);
            }
            displayImage(url, viewHolder.img);

            // Copied into a variable that is never reassigned, because url is reassigned above and
            // a lambda can only capture effectively final locals.
            String s = url;
            RxUtil.clickQuick(viewHolder.imgDelete).subscribe(o -> removeItem(s));
            RxUtil.clickQuick(viewHolder.itemView).subscribe(mO -> {
                // Passes every stored URL, not only the capped ones, along with the index of the
                // first entry equal to the tapped URL.
                GalleryUrlActivity.startActivity(viewHolder.itemView,
                        (String[]) mList.toArray(new String[mList.size()]),
                        getMyPosition(getLimitPhoto().size() < getmPhotoCount() && isShowAddImage() ? position - 1 : position));
            });
        }
    }

    public void displayImage(String url, ImageView img) {
        if (url != null && (url.indexOf("http://") > -1 || url.indexOf("https://") > -1)) {
            ImageUtils.getInstance().loadHttp(img, url);
        } else {
            ImageUtils.getInstance().displayLocalFileImage(img, new File(url));
        }
    }

    protected boolean isShowAddImage() {
        return IS_SHOW_ADD_IMAGE == 1;
    }

    public void setIsShowDeleteBtn(boolean isShowDeleteBtn) {
        mIsShowDeleteBtn = isShowDeleteBtn;
    }

    public void setIsShowAddImage(boolean isShowAddImage) {
        if (isShowAddImage) {
            IS_SHOW_ADD_IMAGE = 1;

        } else {
            IS_SHOW_ADD_IMAGE = 0;
        }
    }

    /**
     * Returns an empty string for a null or non-String item, so callers can call equals on the
     * result without a null check.
     */
    private String getUrl(int position) {
        Object object = getItem(position);
        return object != null && object instanceof String ? object.toString() : "";
    }

    /**
     * 添加图片（无限制）
     *
     * @param url 图片路径
     */
    public void addUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        if (null == mList) mList = Lists.newArrayList();
        // Returns without change if an equal URL is already stored, so duplicates are ignored; a
        // new URL goes to the front.
        for (int i = mList.size() - 1; i >= 0; i--) if (url.equals(getUrl(i))) return;
        mList.add(0, url);
        notifyDataSetChanged();
    }

    public void addAllImageUrl(List<String> urls) {
        if (urls == null) {
            return;
        }
        if (null == mList) mList = Lists.newArrayList();
        // Appends at the end, with no duplicate check and no limit.
        mList.addAll(urls);
        notifyDataSetChanged();
    }

    /**
     * 添加图片（无限制）
     *
     * @param url 图片路径
     */
    public void addUrl(String url, boolean isExists) {
        if (TextUtils.isEmpty(url)) return;
        if (null == mList) mList = Lists.newArrayList();
        // Checks for duplicates only when isExists is true; with false, the same URL can be stored
        // twice.
        if (isExists)
            for (int i = mList.size() - 1; i >= 0; i--) if (url.equals(getUrl(i))) return;
        mList.add(0, url);
        notifyDataSetChanged();
    }

    /**
     * 获取有限制的图片url
     */
    public List<String> getLimitPhoto() {
        // Works on a copy so that mList keeps every entry, and trims from the tail. Example: a
        // limit of 3 with [a,b,c,d,e] returns [a,b,c].
        List<String> stringList = Lists.newArrayList();
        stringList.addAll(mList);
        if (stringList.size() > getmPhotoCount()) {
            for (int i = stringList.size() - 1; i > getmPhotoCount() - 1; i--) {
                stringList.remove(i);
            }
        }
        return stringList;
    }

    /**
     * 添加图片（有限制）
     *
     * @param url 图片路径
     */
    public void addUrlLimit(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (null == mList) mList = Lists.newArrayList();
        for (int i = mList.size() - 1; i >= 0; i--) if (url.equals(getUrl(i))) return;

        // The new URL goes first, then anything past the limit is cut from the tail, so the oldest
        // drops out. Example: a limit of 3 with [b,c,d] plus a gives [a,b,c].
        mList.add(0, url);
        if (getmPhotoCount() < mList.size()) {
            for (int i = mList.size() - 1; i > getmPhotoCount() - 1; i--) {
                mList.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Maps a position to the first index holding the same URL, and returns 0 when none matches.
     */
    private int getMyPosition(int i) {
        String url = getUrl(i);
        for (int j = 0; j < mList.size(); j++)
            if (url.equals(getUrl(j))) return j;
        return 0;
    }

    @Override
    public void removeItem(Object obj) {
        if (null == obj) return;
        String url = obj.toString();
        // Walks backward so that removals don't shift indices still to be checked, and removes
        // every copy of the URL.
        for (int i = mList.size() - 1; i >= 0; i--) if (url.equals(getUrl(i))) mList.remove(i);
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends BaseViewHolder {

        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.img_delete)
        ImageView imgDelete;

        ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // The tile is a third of the screen width less dip2px(20), whatever rowCount is.
            layoutParams.width = (App.getScreenWidth() - Utils.dip2px(20)) / 3;
            layoutParams.height = (App.getScreenWidth() - Utils.dip2px(20)) / 3;
        }

    }

    class AddImageViewHolder extends BaseViewHolder {

        @InjectView(R.id.addButton)
        ImageView addButton;

        AddImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Uses dip2px(30), so the add tile comes out a little smaller than the photo tiles.
            layoutParams.width = (App.getScreenWidth() - Utils.dip2px(30)) / 3;
            layoutParams.height = (App.getScreenWidth() - Utils.dip2px(30)) / 3;
        }

    }

    /**
     * When null, taps on the add tile skip the callback and only reach the activity.
     */
    OnPhotoChangeListener photoChangeListener;

    public void setOnPhotoChangeListener(OnPhotoChangeListener photoChangeListener) {
        this.photoChangeListener = photoChangeListener;
    }

}
