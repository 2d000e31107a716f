/*
 * Base screen for taking photos and showing them in grids. A capture arrives in photoResult, which
 * compresses it into a temporary file whose name carries the image_ prefix. photoCompress then
 * derives the final path by dropping that prefix, removes the temporary file once the final one
 * exists, and adds the path to whichever ImageAdapter the imageAdapter field holds. The
 * initPhotoView variants attach an ImageAdapter to a RecyclerView grid. The ones with a button
 * make their adapter current before calling photo(), so each capture lands in the grid whose
 * button was tapped. The getPhotoView variants build a ready photo row from item_photo_visit for
 * use in lists.
 */
package com.biz.core.activity.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.date.TimeDialogUtil;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.FullyGridLayoutManager;
import com.biz.crm.widget.recycler.SuperRecyclerView;

import java.io.File;
import java.util.List;

/**
 * 图片请继承此类
 */
public class PhotoActivity extends BasePhotoActivity {


    /**
     * Default grid column count, returned by getPhotoListRowCount.
     */
    private static final int ROW_COUNT = 3;
    protected Button btnPhoto;
    /**
     * Adapter that receives the next captured photo; it is replaced whenever a photo button wired
     * by initPhotoView is tapped.
     */
    protected ImageAdapter imageAdapter;

    /**
     * Capture type from the most recent photoResult call that had a non-empty path.
     */
    protected int type = 0;

    @Override
    public void photoResult(String path, int type) {
        // An empty or null path shows the photo error toast and leaves type unchanged.
        if (!TextUtils.isEmpty(path)) {
            this.type = type;
            // The temporary directory is created first because the output path from
            // getPhotoSavePath lies inside it.
            File file = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
            jpegCompress(path, getJpegMaxSize(), getJpegQuality(), getPhotoSavePath());
        } else {
            showToast(R.string.error_str_photo);
        }
    }

    public static final String IMAGE_PATH_ATTR = "image_";
    public static final String IMAGE_COMPLETE_PATH_ATTR = "";
    public static final String IMAGE_SUFFIX = ".jpg";

    @Override
    public void photoCompress(int status, String src, String path) {
        // Only status 1 counts as success; any other value shows the photo error toast. Example:
        // path .../image_123.jpg gives savedPath .../123.jpg, and when that file exists and is
        // non-empty the image_ file is deleted.
        if (status == 1) {
            String savedPath = getSaveBitmapImageSrc(path);
            File file = new File(savedPath);
            if (file.exists() && file.isFile() && file.length() > 0) {

                File fileHis = new File(path);
                if (fileHis.exists()) {
                    fileHis.delete();
                }

            }
            // savedPath is added and shown as a toast even when the file check above failed;
            // addUrl drops it when no adapter is set.
            addUrl(savedPath);// 添加到图片展示中
            showToast(savedPath);

        } else {
            showToast(R.string.error_str_photo);
        }
    }

    /**
     * 添加地址，此方法受添加张数的限制
     *
     * @param url
     */
    protected void addUrl(String url) {
        // Goes through addUrlLimit, so duplicates are ignored and the list is cut to
        // getPhotoCount.
        if (imageAdapter != null) {
            imageAdapter.addUrlLimit(url);
        }
    }


    /**
     * 通知媒体库后删除之前的照片
     *
     * @param srcPath
     */
    @Override
    protected void deteleBeforeImage(String srcPath) {
        // Asks the media scanner to rescan the file and then deletes it; an empty path does
        // nothing.
        if (!TextUtils.isEmpty(srcPath)) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            File file = new File(srcPath);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
            file.delete();
        }
    }

    @Override
    protected String getMakeString() {
        // Timestamp text taken from SysTimeUtil's time and formatted to the second.
        return TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
    }

    // 去掉临时文件名中的前缀
    @Override
    protected String getSaveBitmapImageSrc(String src) {
        // String.replace removes every image_ occurrence in the path, not only the file-name
        // prefix; empty or null input falls back to the base class.
        if (!TextUtils.isEmpty(src)) {
            return src.replace(IMAGE_PATH_ATTR, "");
        }
        return super.getSaveBitmapImageSrc(src);
    }

    @Override
    protected void initView() {

    }

    /**
     * Both ids must be non-null and positive, otherwise the method returns null. A
     * SuperRecyclerView has its load-more progress hidden and its inner RecyclerView used; any
     * other view is cast to RecyclerView. Unlike the view-scoped variant, this one stores the
     * button in btnPhoto and the new adapter in imageAdapter at once.
     */
    public ImageAdapter initPhotoView(@IdRes Integer btnPhotoId, @IdRes Integer recycleId, Integer mLayout) {
        if (btnPhotoId != null && recycleId != null && btnPhotoId > 0 && recycleId > 0) {
            View mRecyclerViewTmp = findViewById(recycleId);
            RecyclerView mRecyclerView;
            if (mRecyclerViewTmp instanceof SuperRecyclerView) {
                SuperRecyclerView mSuprt =
                        (SuperRecyclerView) mRecyclerViewTmp;
                if (mSuprt == null) {
                    return null;
                }
                mSuprt.hideMoreProgress();
                mRecyclerView = mSuprt.getRecyclerView();
            } else mRecyclerView = (RecyclerView) mRecyclerViewTmp;
            btnPhoto = (Button) findViewById(btnPhotoId);
            // A missing button or RecyclerView returns null before any adapter is created.
            if (mRecyclerView == null || btnPhoto == null) {
                return null;
            }
            ImageAdapter mPhotoAdapte = new ImageAdapter(getActivity(), mLayout);
            imageAdapter = mPhotoAdapte;
            if (mRecyclerView == null) {
                return null;
            }
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            // The value from getPhotoListRowCount becomes the grid's span count, so it sets the
            // columns: with the default 3, photos lay out three per row.
            FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), getPhotoListRowCount());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mPhotoAdapte);
            ImageAdapter finalMPhotoAdapte = mPhotoAdapte;
            // Tapping the button first makes this adapter current, so photoCompress adds the
            // capture here even when the screen has several photo grids.
            btnPhoto.setOnClickListener(v -> {
                imageAdapter = finalMPhotoAdapte;
                photo();
            });
            return mPhotoAdapte;
        } else return null;
    }

    /**
     * Same wiring as the id-only variant, but it searches inside view, keeps the button local and
     * leaves imageAdapter untouched until the button is tapped; getPhotoView uses this variant.
     */
    public ImageAdapter initPhotoView(View view, @IdRes Integer btnPhotoId, @IdRes Integer recycleId, Integer mLayout) {
        if (btnPhotoId != null && recycleId != null && btnPhotoId > 0 && recycleId > 0) {
            View mRecyclerViewTmp = view.findViewById(recycleId);
            RecyclerView mRecyclerView;
            if (mRecyclerViewTmp instanceof SuperRecyclerView) {
                SuperRecyclerView mSuprt =
                        (SuperRecyclerView) mRecyclerViewTmp;
                if (mSuprt == null) {
                    return null;
                }
                mSuprt.hideMoreProgress();
                mRecyclerView = mSuprt.getRecyclerView();
            } else mRecyclerView = (RecyclerView) mRecyclerViewTmp;
            Button btnPhoto = (Button) view.findViewById(btnPhotoId);
            if (mRecyclerView == null || btnPhoto == null) {
                return null;
            }


            ImageAdapter mPhotoAdapte = new ImageAdapter(getActivity(), mLayout);
            if (mRecyclerView == null) {
                return null;
            }

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), getPhotoListRowCount());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mPhotoAdapte);
            ImageAdapter finalMPhotoAdapte = mPhotoAdapte;
            btnPhoto.setOnClickListener(v -> {
                imageAdapter = finalMPhotoAdapte;
                photo();
            });
            return mPhotoAdapte;
        } else return null;
    }

    /**
     * Grid only, with no photo button: the returned adapter is never made the current
     * imageAdapter, so callers fill it themselves with addUrl.
     */
    public ImageAdapter initPhotoView(@IdRes Integer recycleId, Integer mLayout) {
        if (recycleId != null && recycleId > 0) {
            View mRecyclerViewTmp = findViewById(recycleId);
            RecyclerView mRecyclerView;
            if (mRecyclerViewTmp instanceof SuperRecyclerView) {
                SuperRecyclerView mSuprt =
                        (SuperRecyclerView) mRecyclerViewTmp;
                if (mSuprt == null) {
                    return null;
                }
                mSuprt.hideMoreProgress();
                mRecyclerView = mSuprt.getRecyclerView();
            } else mRecyclerView = (RecyclerView) mRecyclerViewTmp;
            if (mRecyclerView == null) {
                return null;
            }
            ImageAdapter mPhotoAdapte = new ImageAdapter(getActivity(), mLayout);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), getPhotoListRowCount());
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(mPhotoAdapte);
            return mPhotoAdapte;
        } else return null;
    }

    /**
     * 相册列数，默认三列。复写此方法改变列数
     *
     * @return
     */
    protected int getPhotoListRowCount() {
        return ROW_COUNT;
    }

    /**
     * 获取所有的照片，包含未上传的http://
     *
     * @return 所有的图片链接或者本地地址
     */
    protected List<String> getPhoto() {
        // Returns the adapter's list as getList gives it, or a new empty list when there is no
        // adapter or no list.
        if (imageAdapter != null && imageAdapter.getList() != null) {
            List<String> list = imageAdapter.getList();
            if (list == null) {
                list = Lists.newArrayList();
            }
            return list;
        }
        return Lists.newArrayList();
    }

    /**
     * 获取照片并控制张数,此方法获取的是所有照片，而不仅仅是local的照片
     */
    protected List<String> getLimitPhoto() {
        // Keeps the first getPhotoCount entries and drops the rest from the end. Example: five
        // paths with the default limit 3 lose indices 4 and 3, leaving the three newest, since
        // adapters insert at the front.
        List<String> pathTmp = getPhoto();
        if (pathTmp == null) {
            pathTmp = Lists.newArrayList();
        }
        if (pathTmp.size() > getPhotoCount()) {
            //移除超出限制的照片
            if (getPhotoCount() < pathTmp.size()) {
                for (int i = pathTmp.size() - 1; i > getPhotoCount() - 1; i--) {
                    pathTmp.remove(i);
                }
            }
        }
        return pathTmp;
    }

    protected int getPhotoCount() {
        // Photo limit used by addUrlLimit and by both getLimitPhoto methods; override it to change
        // the limit.
        return 3;
    }

    @Override
    protected void onLocationRefresh() {

    }


    /**
     * Row holder for ImageAdapter; it binds img, title and imgDelete through ButterKnife before
     * initThemeItemView runs.
     */
    public class ImageViewHolder extends BaseViewHolder {

        @InjectView(R.id.img)
        ImageView img;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.img_delete)
        ImageView imgDelete;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            initThemeItemView();
        }
    }

    /**
     * Holds image paths in mList, newest first when they are added through the addUrl methods.
     * Rows use itemLayout, or item_photo when itemLayout is null or not positive.
     */
    public class ImageAdapter extends BaseFooterViewAdapter {

        private Integer itemLayout;

        /**
         * Value stored for the caller's own use; nothing in the adapter reads it.
         */
        private Object tag;

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Object getTag() {
            return tag;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (itemLayout != null && itemLayout > 0)
                return new ImageViewHolder(inflater(parent, itemLayout));
            else return new ImageViewHolder(inflater(parent, R.layout.item_photo));
        }

        protected ImageAdapter(Context context, @LayoutRes Integer recyclerId) {
            super(context);
            mList = Lists.newArrayList();
            this.itemLayout = recyclerId;
        }

        @Override
        public void removeItem(Object obj) {
            // Removes every entry equal to obj.toString(), scanning backwards so removals do not
            // shift indices still to be visited; null does nothing.
            if (obj != null) {
                String uri = obj.toString();
                for (int i = mList.size() - 1; i >= 0; i--) {
                    String s = getUrl(i);
                    if (uri.equals(s)) {
                        mList.remove(i);
                    }
                }
                notifyDataSetChanged();
            }
        }

        /**
         * Maps a position to the first index that holds the same path, falling back to 0 when none
         * matches; used to open the gallery at that image.
         */
        private int getMyPosition(int position) {
            String uri = getUrl(position);
            for (int i = 0; i < mList.size(); i++) {
                String s = getUrl(i);
                if (uri.equals(s)) {
                    return i;
                }
            }
            return 0;
        }


        /**
         * Returns an empty string when getItem yields null or a non-String, so comparisons never
         * see null.
         */
        private String getUrl(int position) {
            String uri = "";
            Object object = getItem(position);
            if (object != null && object instanceof String) {
                uri = object.toString();
            }
            return uri;
        }

        /**
         * Ignores empty and duplicate paths, inserts the new one at index 0, then trims from the
         * end down to the outer getPhotoCount. Example: with limit 3 and [b,c,d], adding a gives
         * [a,b,c,d], and removing index 3 leaves [a,b,c].
         */
        public void addUrlLimit(String url) {
            boolean isAdd = true;
            if (!TextUtils.isEmpty(url)) {
                if (mList == null) {
                    mList = Lists.newArrayList();
                }
                for (int i = mList.size() - 1; i >= 0; i--) {
                    String s = getUrl(i);
                    if (url.equals(s)) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    mList.add(0, url);
                    if (getPhotoCount() < mList.size()) {
                        for (int i = mList.size() - 1; i > getPhotoCount() - 1; i--) {
                            mList.remove(i);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }


        /**
         * Works on a copy, so mList itself is not trimmed.
         */
        public List<String> getLimitPhoto() {
            List<String> pathTmp = Lists.newArrayList();
            pathTmp.addAll(mList);
            if (pathTmp.size() > getPhotoCount()) {
                //移除超出限制的照片
                if (getPhotoCount() < pathTmp.size()) {
                    for (int i = pathTmp.size() - 1; i > getPhotoCount() - 1; i--) {
                        pathTmp.remove(i);
                    }
                }
            }
            return pathTmp;
        }

        /**
         * Like addUrlLimit but with no count limit.
         */
        public void addUrl(String url) {
            boolean isAdd = true;
            if (!TextUtils.isEmpty(url)) {
                if (mList == null) {
                    mList = Lists.newArrayList();
                }
                for (int i = mList.size() - 1; i >= 0; i--) {
                    String s = getUrl(i);
                    if (url.equals(s)) {
                        isAdd = false;
                        break;
                    }
                }
                if (isAdd) {
                    mList.add(0, url);
                    notifyDataSetChanged();
                }
            }
        }

        /**
         * With contains false the duplicate check is skipped, so the same path can appear more
         * than once.
         */
        public void addUrl(String url, boolean contains) {
            boolean isAdd = true;
            if (!TextUtils.isEmpty(url)) {
                if (mList == null) {
                    mList = Lists.newArrayList();
                }
                if (contains) {
                    for (int i = mList.size() - 1; i >= 0; i--) {
                        String s = getUrl(i);
                        if (url.equals(s)) {
                            isAdd = false;
                            break;
                        }
                    }
                }
                if (isAdd) {
                    mList.add(0, url);
                    notifyDataSetChanged();
                }
            }
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder mHolder = (ImageViewHolder) holder;
            // The path is shown both as the image, loaded as a local file, and as the title text.
            String obj = getUrl(position);
            displayImage(obj, mHolder.img);
            mHolder.title.setText(obj.toString());
            // Deleting removes the file from disk first and then every list entry with that path.
            addViewClick(mHolder.imgDelete, (view -> {
                File file = new File(obj.toString());
                if (file.exists()) {
                    file.delete();
                }
                removeItem(obj);
            }));
            // Opens the gallery with all paths, starting at the first index whose path matches
            // this row.
            addViewClick(holder.itemView, (view) -> {
                GalleryUrlActivity.startActivity(view,
                        (String[]) mList.toArray(new String[mList.size()]), getMyPosition(position));
            });
        }

    }


    /**
     * Temporary name made of the temp directory constant, image_, the current time in milliseconds
     * and .jpg, joined with no separator added; the image_ part is what getSaveBitmapImageSrc
     * strips.
     */
    protected String getPhotoSavePath() {
        return Global.FILE_SAVE_PHOTO_TEMP_DIR
                + IMAGE_PATH_ATTR + System.currentTimeMillis() + IMAGE_SUFFIX;
    }


    public void displayImage(String url, ImageView img) {
        ImageUtils.getInstance().displayLocalFileImage(img, new File(url));
    }

    /**
     * Fresh image record: id from the current time, empty path and type, state 0, date from
     * SysTimeUtil's time as yyyy-MM-dd, and the current user's id.
     */
    public ImagesEntity getDefaultImages() {
        ImagesEntity imagesEntity = new ImagesEntity();
        imagesEntity.id = System.currentTimeMillis();
        imagesEntity.path = "";
        imagesEntity.type = "";
        imagesEntity.state = 0;
        imagesEntity.pstime = (TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd"));
        imagesEntity.userId = (getUser_2().getUserID());
        return imagesEntity;
    }

    /**
     * Views of an item_photo_visit row, bound through ButterKnife.
     */
    public class PhotoViewHolder {
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.photo)
        public Button photo;
        @InjectView(R.id.list)
        public RecyclerView list;
        @InjectView(R.id.image_count_txt)
        public TextView imageCountTxt;

        public PhotoViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The row is inflated with attachToRoot false, so the caller adds the returned view. Tapping
     * the name opens a single-entry dialog whose selection does nothing. Passing 0 as the layout
     * makes the grid use item_photo, and the adapter that initPhotoView returns is not kept here.
     */
    public View getPhotoView(ViewGroup parent, String txt, int photoCount) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_visit, parent, false);
        PhotoViewHolder mHolder = new PhotoViewHolder(view);
        //已照N张
        mHolder.imageCountTxt.setText(parent.getContext().getString(R.string.image_photo_count, photoCount + ""));
        setTextViewText(mHolder.name, txt);
        addViewClick(mHolder.name, v -> {
            TimeDialogUtil.showStringDialog(v.getContext(), "", Lists.newArrayList(txt),
                    (s2, position2) -> {
                    });
        });
        this.initPhotoView(view, R.id.photo, R.id.list, 0);
        return view;
    }

    public View getPhotoView(ViewGroup parent, int photoCount) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_visit, parent, false);
        PhotoViewHolder mHolder = new PhotoViewHolder(view);
        //已照N张
        mHolder.imageCountTxt.setText(parent.getContext().getString(R.string.image_photo_count, photoCount + ""));
        // With no name text, the name view is hidden.
        mHolder.name.setVisibility(View.GONE);
        this.initPhotoView(view, R.id.photo, R.id.list, 0);
        return view;
    }

    public View getPhotoView(ViewGroup parent, List<String> txt, int photoCount) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo_visit, parent, false);
        PhotoViewHolder mHolder = new PhotoViewHolder(view);
        //已照N张
        mHolder.imageCountTxt.setText(parent.getContext().getString(R.string.image_photo_count, photoCount + ""));
        final String val;
        // The name starts as the first entry, or empty when txt is null or empty; picking an entry
        // in the dialog replaces it.
        if (txt != null && txt.size() != 0) {
            val = txt.get(0);
        } else {
            val = "";
        }
        setTextViewText(mHolder.name, val);
        addViewClick(mHolder.name, v -> {
            TimeDialogUtil.showStringDialog(v.getContext(), "", txt,
                    (s2, position2) -> setTextViewText(mHolder.name, s2));
        });
        this.initPhotoView(view, R.id.photo, R.id.list, 0);
        return view;
    }

}
