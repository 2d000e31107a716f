/*
 * Builds a photo-capture panel on top of BasePhotoActivity. getPhotoView or addPhotoView inflates
 * a titled block with an optional shooting-type picker and a column grid of photos backed by
 * ImageAdapter. Tapping the add cell requests permissions and calls takePhoto. The photoResult
 * override compresses a captured path into a temp file named by getPhotoSavePath; the
 * photoCompress override strips the image_ prefix, records the path against the chosen type in
 * flagMap and adds it to the grid. The activity, the adapter and the click handlers share
 * imageAdapter, stringList, flagMap and currentelectType. A panel builder must therefore run
 * before the grid's click handlers fire, because only the builders create stringList and flagMap.
 */
package com.biz.core.activity.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.photo.OnPhotoChangeListener;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.ImageUtils;
import com.biz.core.utils.Lists;
import com.biz.core.utils.LogUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.core.utils.Utils;
import com.biz.crm.App;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.SelectPopupwindow;
import com.biz.crm.widget.image.GalleryUrlActivity;
import com.biz.crm.widget.recycler.BaseFooterViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.FullyGridLayoutManager;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.crm.widget.toast.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 拍照，带拍摄类型选择
 */
public class NewPhotoActivity extends BasePhotoActivity {

    public static final String IMAGE_COMPLETE_PATH_ATTR = "";

    /**
     * getPhotoSavePath puts this prefix on the temporary compressed file, and
     * getSaveBitmapImageSrc removes it to get the final name, so the two must stay in step.
     */
    public static final String IMAGE_PATH_ATTR = "image_";
    public static final String IMAGE_SUFFIX = ".jpg";

    /**
     * Receives the tapped view on every add-cell or delete-icon click, before the adapter does its
     * own handling.
     */
    public interface PhotoCallBack {
        void callBack(View v);
    }

    /**
     * Holds the type from the last photoResult call that had a non-empty path.
     */
    protected int type = 0;
    /**
     * Photo limit. It starts at ROW_COUNT (3), and both list trimming and the add cell's
     * visibility read it through getPhotoCount.
     */
    private int imageNum = ROW_COUNT;

    public PhotoCallBack photoCallBack;

    public void setPriceNum(int priceNum) {
        this.priceNum = priceNum;
    }

    /**
     * Key of the single entry in getPriceImagePath, and the position passed to getPhotoResult
     * after each compression.
     */
    public int priceNum;

    /**
     * Path of the latest successfully compressed photo, or of one set through setPositionImage.
     */
    public String priceImagePath = "";

    public int setPhotoCount = 1;

    @Override
    public NewPhotoActivity getActivity() {
        return this;
    }

    protected ImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    @Override
    protected void initView() {

    }

    /**
     * 获取拍照回来的地址
     *
     * @param path
     * @param type
     */
    @Override
    public void photoResult(String path, int type) {
        // An empty path means no photo came back, so only the error toast is shown.
        if (!TextUtils.isEmpty(path)) {
            this.type = type;
            // Creates the temp directory that getPhotoSavePath writes into before any compression
            // runs.
            File mkdirs = new File(Global.FILE_SAVE_PHOTO_TEMP_DIR);
            if (!mkdirs.exists()) {
                mkdirs.mkdirs();
            }

            LogUtil.print("path = " + path + "type = " + type);

            // For successful captures, a file under 310 KiB (1024 × 310 = 317,440 bytes) is
            // compressed at quality 100, keeping full quality for small photos. Larger files and
            // every other type use getJpegQuality().
            if (type == PHOTO_SUCCESS) {
                File file = new File(path);
                long baseSize = 1024 * 310L;
                long nowFileSize = file.length();

                LogUtil.print("baseSize = " + baseSize + " nowFileSize =" + nowFileSize);
                if (nowFileSize < baseSize) {
                    jpegCompress(path, getJpegMaxSize(), 100, getPhotoSavePath());
                } else {
                    jpegCompress(path, getJpegMaxSize(), getJpegQuality(), getPhotoSavePath());
                }
            } else {
                jpegCompress(path, getJpegMaxSize(), getJpegQuality(), getPhotoSavePath());
            }

            Log.w("photo_photoResult", getPhotoSavePath());
        } else {
            showToast(R.string.error_str_photo);
        }
    }

    /**
     * Shooting type last picked from the popup, and null until one is picked. It keys flagMap and
     * decides whether the add cell may open the camera.
     */
    public String currentelectType;

    @Override
    public void photoCompress(int status, String src, String path) {
        // Status 1 means compression succeeded; any other status only shows the photo error toast.
        if (status == 1) {
            // The final name is path with image_ removed. The prefixed file is deleted only when
            // the final file exists, is a file and is non-empty, so the prefixed copy is kept
            // whenever the final one is missing or empty.
            String name = getSaveBitmapImageSrc(path);
            File rename = new File(name);
            if(rename.exists() && rename.isFile() && rename.length() > 0 ){
                File readySrc = new File(path);
                if(readySrc.exists()) {
                    readySrc.delete();
                }
            }

            // Each type is recorded once, with its first photo. For example, shooting type A twice
            // leaves a single A entry that holds the first path.
            if (!TextUtils.isEmpty(currentelectType) && !flagMap.containsKey(currentelectType)) {
                flagMap.put(currentelectType, getDefaultImages().setPath(name));
            }

            // The photo joins the grid even when its type already has an entry. It goes in at the
            // front, trimmed to getPhotoCount.
            addUrl(name);
			Log.w("photo_photoCompress", name);

			//处理价格的拍照
			priceImagePath = name;
			// getPhotoResult is empty here; an override receives priceNum and the new path after
			// each successful compression.
			getPhotoResult(priceNum,name);
        } else {
            showToast(R.string.error_str_photo);
        }
    }

    public void getPhotoResult(int position,String imgPath){

    }

    public void setPositionImage(String img){
        priceImagePath = img;
    }

    /**
     * Builds a new one-entry map on every call, so only the latest photo for priceNum is reported.
     */
    public Map<Integer, String> getPriceImagePath() {
        Map<Integer, String> img = new HashMap<Integer, String>();
        img.put(priceNum, priceImagePath);
        return img;
    }

    /**
     * Creates a default entity on the first call and returns that same instance afterwards.
     */
    protected ImagesEntity getImg() {
        if (images == null) {
            images = getDefaultImages();
        }
        return images;
    }

    private ImagesEntity images;

    /**
     * Goes through addUrlLimit, so duplicate paths are ignored and the list is trimmed; nothing
     * happens before a grid exists.
     */
    protected void addUrl(String url) {
        if (imageAdapter != null) {
            imageAdapter.addUrlLimit(url);
        }
	}

	public String getCurrentSelectType(){
		return currentelectType;
	}


	@Override
	protected void deteleBeforeImage(String srcPath) {
		// Empty paths are ignored. Otherwise a media-scan broadcast is sent for the file, and then
		// the file is deleted.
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
		// Timestamp text at second precision, taken from SysTimeUtil's time rather than the device
		// clock directly.
		return TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss");
	}

	@Override
	protected String getSaveBitmapImageSrc(String src) {
		// Every image_ occurrence is removed, including any in the directory part; for example
		// dir/image_u_123.jpg becomes dir/u_123.jpg. Empty input falls back to the base
		// implementation.
		return !TextUtils.isEmpty(src) ? src.replace(IMAGE_PATH_ATTR, "") : super
				.getSaveBitmapImageSrc(src);
	}



	protected String getPhotoSavePath() {
		// The name is directory + image_ + user name + _ + current millis + .jpg, so two calls for
		// the same user in the same millisecond produce the same name.
		return Global.FILE_SAVE_PHOTO_TEMP_DIR + IMAGE_PATH_ATTR + Global.getUser().getUserName()
				+ "_" + System.currentTimeMillis() + IMAGE_SUFFIX;
	}

	/**
	 * Sets the add-cell flag before building, so the adapter's item count and view types see it
	 * from the first layout.
	 */
	public ImageAdapter initPhotoView(@IdRes final Integer listId, final Integer itemLayout, boolean isShowAddButton) {
		setIsShowAddImage(isShowAddButton);
		return initPhotoView(listId,itemLayout);
	}

	protected ImageAdapter imageAdapter;

	/**
	 * 创建图片列表
	 *
	 * @param listId
	 */
	@SuppressLint("ResourceType")
	public ImageAdapter initPhotoView(@IdRes final Integer listId, final Integer itemLayout) {
		// A null or non-positive id returns null and leaves imageAdapter unchanged. The view may
		// be a SuperRecyclerView, whose inner RecyclerView is used after its load-more progress is
		// hidden, or a plain RecyclerView; any other view type fails the cast.
		ImageAdapter adapter = null;

		if (listId != null && listId > 0) {
			RecyclerView list = null;
			View object = findViewById(listId);
			if (object instanceof SuperRecyclerView) {

				SuperRecyclerView superPhotoRecyclerView = ((SuperRecyclerView) object);
				if (superPhotoRecyclerView == null) {
					return null;
				}
				superPhotoRecyclerView.hideMoreProgress();
				list = superPhotoRecyclerView.getRecyclerView();
			} else {
				list = (RecyclerView) object;
			}

			if (list == null) {
				return adapter;
			}

			adapter = new ImageAdapter(getActivity(),itemLayout);
			// imageAdapter points at the new adapter from here on, so addUrl and getPhoto target
			// it even before the list is configured.
			imageAdapter = adapter;
			if (list == null) {
				return null;
			}

			list.setItemAnimator(new DefaultItemAnimator());
			// 新建一个grid样式的LayoutManager
			FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), getPhotoListRowCount());
			// 设置排序方向
			mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

			mLayoutManager.setSmoothScrollbarEnabled(true);
			list.setLayoutManager(mLayoutManager);
			// 填充试配器
			list.setAdapter(adapter);
			imageAdapter = adapter;
		}

		return adapter;
	}

	private int isV;

	/**
	 * Works like the id-based overload but searches inside view instead of the activity. It also
	 * stores R.id.text1 in mTextView1, and it sets imageAdapter only once the list is configured.
	 */
	public ImageAdapter initPhotoView(View view, @IdRes int listId, int itemLayout) {
		ImageAdapter adapter = null;
		if (listId > 0) {
			RecyclerView list = null;
			View object = view.findViewById(listId);
			if (object instanceof SuperRecyclerView) {

				SuperRecyclerView superPhotoRecyclerView = ((SuperRecyclerView) object);
				if (superPhotoRecyclerView == null) {
					return null;
				}
				superPhotoRecyclerView.hideMoreProgress();
				list = superPhotoRecyclerView.getRecyclerView();
			} else {
				list = (RecyclerView) object;
			}

			if (list == null) {
				return adapter;
			}

			adapter = new ImageAdapter(getActivity(),itemLayout);

			if (list == null) {
				return null;
			}
			mTextView1 = (TextView) view.findViewById(R.id.text1);

			list.setItemAnimator(new DefaultItemAnimator());

			FullyGridLayoutManager mLayoutManager = new FullyGridLayoutManager(getActivity(), getPhotoListRowCount());
			// 设置排序方向
			mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);

			mLayoutManager.setSmoothScrollbarEnabled(true);
			list.setLayoutManager(mLayoutManager);
			// 填充试配器
			list.setAdapter(adapter);
			imageAdapter = adapter;
		}
		return adapter;
	}

	protected int getPhotoListRowCount() {
		return ROW_COUNT;
	}

	/**
	 * 照片帅选
	 *
	 * @return
	 */
	protected List<String> getPhoto() {
		List<String> list = null;
		if (imageAdapter != null) {
			if (imageAdapter.getList() != null) {
				list = imageAdapter.getList();
				if (list == null) {
					list = Lists.newArrayList();
				}
			} else {
				list = Lists.newArrayList();
			}
		} else {
			list = Lists.newArrayList();
		}
		return list;
	}

	/**
	 * Trims from the end down to getPhotoCount, acting on the list that getPhoto returned. For
	 * example, five paths with a limit of 3 keep indexes 0–2.
	 */
	protected List<String> getLimitPhoto() {
		List<String> list = getPhoto();
		if (list == null)
			list = Lists.newArrayList();
		if (list.size() > getPhotoCount()) {
			if (getPhotoCount() < list.size()) {
				for (int i = list.size() - 1; i > getPhotoCount() - 1; i--) {
					list.remove(i);
				}
			}
		}
		return list;
	}

	/**
	 * Returns the live type-to-image map, which stays null until getPhotoView or addPhotoView
	 * runs.
	 */
	protected Map<String, ImagesEntity> getLimitPhotoMap() {
		return flagMap;
	}

	protected int getPhotoCount() {
		return imageNum;
	}

	protected void setPhotoCount(int countNum) {
		imageNum = countNum;
	}

	protected String getPhotoTitleString() {
		return mPhotoTitleString;
	}

	public void setmPhotoTitleString(String title) {
		mPhotoTitleString = title;
	}

	protected boolean isShowAddImage() {
		return IS_SHOW_ADD_IMAGE == 1;
	}

	protected void setIsShowAddImage(boolean show) {
		if (show) {
			IS_SHOW_ADD_IMAGE = 1;
		} else {
			IS_SHOW_ADD_IMAGE = 0;
		}
	}


	/**
	 * true sets isV to 11, which hides the delete icon on photo cells bound afterwards. false shows
	 * it again, and the default 0 leaves it as it is.
	 */
	public void setIsDeleted(boolean isDeleted) {
		if (isDeleted) {
			this.isV = 11;
		} else {
			this.isV = 12;
		}

	}


	/**
	 * Keeps photo paths in mList, newest first. While fewer than getPhotoCount() photos are held
	 * and the add flag is on, it shows one extra add cell (view type 99) after the last kept
	 * photo.
	 */
	public class ImageAdapter extends BaseFooterViewAdapter {

		OnPhotoChangeListener photoChangeListener;

		public void setOnPhotoChangeListener(OnPhotoChangeListener photoChangeListener) {
			this.photoChangeListener = photoChangeListener;
		}

		private Object tag;

		/**
		 * Passed to the photo-change listener on every add-cell tap.
		 */
		private int mUnique = 0;

		public void setTag(Object tag) {
			this.tag = tag;
		}

		public Object getTag() {
			return tag;
		}


		@Override
		public int getItemViewType(int position) {
			// The add cell sits at the index equal to the kept-photo count. For example, two
			// photos use positions 0 and 1, and the add cell is at 2.
			if (getLimitPhoto().size() == position && isShowAddImage()) {
				return 99;
			}
			return 0;
		}

		@Override
		public int getAdapterItemCount() {
			// Counts one more than the base count only below the limit. With a limit of 3 and
			// three photos no extra slot is added, so the add cell disappears.
			return getLimitPhoto().size() < getPhotoCount() && isShowAddImage() ? super.getAdapterItemCount() + 1 : super
					.getAdapterItemCount();
		}

		private Integer itemLayout;//布局



		protected ImageAdapter(Context mContext, @LayoutRes Integer itemLayout) {
			super(mContext);
			mList = Lists.newArrayList();
			this.itemLayout = itemLayout;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// A null or non-positive itemLayout falls back to item_photo. The panel builders pass
			// 0, so their cells always use item_photo.
			if (viewType == 99) {
				return new AddImageViewHolder(inflater(parent, R.layout.item_photo_add));
			} else if (itemLayout != null && itemLayout > 0) {
				return new ImageViewHolder(inflater(parent, itemLayout));
			} else {
				return new ImageViewHolder(inflater(parent, R.layout.item_photo));
			}
		}


		@Override
		public void removeItem(Object item) {
			// Matches by toString against every position. Walking backwards keeps indexes not yet
			// visited stable while matches are removed, so every duplicate goes.
			if (item != null) {
				String url = item.toString();

				for (int k = mList.size() - 1; k >= 0; k--) {
					if (url.equals(getUrl(k))) {
						mList.remove(k);
					}

				}
				notifyDataSetChanged();
			}
		}

		/**
		 * Returns the first index whose URL equals the one at position, or 0 if none does; the
		 * gallery opens at that index.
		 */
		private int getMyPosition(int position) {
			String url = getUrl(position);
			for (int i = 0; i < mList.size(); i++) {
				if (url.equals(getUrl(i))) {
					return i;
				}
			}
			return 0;
		}

		private String getUrl(int position) {
			Object item = getItem(position);
			// Missing or non-string items map to an empty string, so they never equal a real path.
			return item != null && item instanceof String ? item.toString() : "";
		}

		/**
		 * Ignores empty or already present URLs, inserts the new one at the front, then drops
		 * entries from the end beyond getPhotoCount. For example, with a limit of 3 and [c, b, a],
		 * adding d gives [d, c, b].
		 */
		public void addUrlLimit(String url) {
			if (!TextUtils.isEmpty(url)) {
				if (mList == null) {
					mList = Lists.newArrayList();
				}
				for (int i = mList.size() - 1; i >= 0; i--) {
					if (url.equals(getUrl(i))) {
						return;
					}
				}
				mList.add(0, url);

				if (getPhotoCount() < mList.size()) {
					for (int i = mList.size() - 1; i > getPhotoCount() - 1; i--) {
						mList.remove(i);
					}
				}
				notifyDataSetChanged();
			}
		}

		/**
		 * Trims a copy, so mList itself is left unchanged.
		 */
		public List<String> getLimitPhoto() {
			List<String> list = Lists.newArrayList();
			list.addAll(mList);
			if (list.size() > getPhotoCount()) {
				if (getPhotoCount() < list.size()) {
					for (int i = list.size() - 1; i > getPhotoCount() - 1; i--) {
						list.remove(i);
					}
				}
			}
			return list;
		}



		/**
		 * Same as addUrlLimit without the trimming, so mList may grow past getPhotoCount.
		 */
		public void addUrl(String url) {
			if (!TextUtils.isEmpty(url)) {
				if (mList == null) {
					mList = Lists.newArrayList();
				}
				for (int i = mList.size() - 1; i >= 0; i--) {
					if (url.equals(getUrl(i))) {
						return;
					}
				}
				mList.add(0, url);
				notifyDataSetChanged();
			}
		}

		/**
		 * With isValidateSame false the duplicate check is skipped, so the same path can be added
		 * twice.
		 */
		public void addUrl(String url, boolean isValidateSame) {
			if (!TextUtils.isEmpty(url)) {
				if (mList == null) {
					mList = Lists.newArrayList();
				}
				if (isValidateSame)
					for (int i = mList.size() - 1; i >= 0; i--) {
						if (url.equals(getUrl(i))) {
							return;
						}
					}
				mList.add(0, url);
				notifyDataSetChanged();
			}
		}

		@Override
		public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
			// Listeners are told first. cleanImageLocal runs when the list is empty. With no
			// shooting types the camera opens directly; otherwise a type must be chosen that
			// flagMap does not hold yet.
			if (getItemViewType(position) == 99) {
				final AddImageViewHolder addImageViewHolder = (AddImageViewHolder) holder;

				addViewClick(addImageViewHolder.addButton, v -> {
					if (photoChangeListener != null) {
						photoChangeListener.onPhotoChange(mUnique);
					}
                    if (photoCallBack != null) {
                        photoCallBack.callBack(v);
                    }
                    if (mList.size() <= 0) {
                        cleanImageLocal();
                    }
                    if (stringList.size() < 1) {
                        photo(ImageAdapter.this);
                    } else {
                        if (!TextUtils.isEmpty(currentelectType)) {
                            if (flagMap.containsKey(currentelectType)) {
                                ToastUtil.showToastAtCenter(getActivity(), "请选择其他类型拍照");
                            } else {
                                photo(ImageAdapter.this);
                            }
                        } else {
                            ToastUtil.showToastAtCenter(getActivity(), "请选择拍摄类型");
                        }
                    }
                });

            } else {
                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                final String url = getUrl(position);

                // Both the image and its title come from the same path, and the title shows the
                // full path text.
                displayImage(url, viewHolder.img);

                viewHolder.title.setText(url.toString());

                // isV 0 leaves the icon's visibility untouched, so a recycled cell keeps whatever
                // it had before.
                if (isV == 11) {
                    viewHolder.imgDelete.setVisibility(View.GONE);
                } else if (isV == 12) {
                    viewHolder.imgDelete.setVisibility(View.VISIBLE);
                }
                // Deleting removes every flagMap entry whose path matches, so that type can be
                // shot again. It then deletes the file and removes all list entries for the path.
                addViewClick(viewHolder.imgDelete, v -> {
                    if (photoCallBack != null) {
                        photoCallBack.callBack(v);
                    }
                    if (stringList.size() > 0) {
                        Iterator<Map.Entry<String, ImagesEntity>> iterator = flagMap.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, ImagesEntity> entry = iterator.next();
                            ImagesEntity value = entry.getValue();
                            Log.d("dev", "" + TextUtils.equals(value.path, url.toString()));
                            if (value != null && TextUtils.equals(value.path, url.toString())) {
                                iterator.remove();
                            }
                        }
                    }
                    final File imgVisitJPG = new File(url.toString());
                    if (imgVisitJPG.exists()) {
                        imgVisitJPG.delete();
                    }
                    removeItem(url);

                });
                // Opens the gallery with all of mList, starting at this photo's first occurrence.
                addViewClick(((ImageViewHolder) holder).itemView, v -> GalleryUrlActivity.startActivity(v, (String[]) mList.toArray(new
                        String[mList.size
                        ()]), getMyPosition
                        (position)));
            }
        }


		public void setUniqueFlag(int unique) {
			mUnique = unique;
		}

	}

	public void setOnPhotoCallBack(PhotoCallBack photoCallBack) {
		this.photoCallBack = photoCallBack;
	}

	@Override
	protected void onLocationRefresh() {

	}

	/**
	 * Each add cell is a square a third of the screen width minus 30dp; at 1080 px and density 3
	 * that is (1080 − 90) / 3 = 330 px. The cast requires a GridLayoutManager parent.
	 */
	public class AddImageViewHolder extends BaseViewHolder {
		@InjectView(R.id.addButton)
		ImageView addButton;

		public AddImageViewHolder(View itemView) {
			super(itemView);
			ButterKnife.inject(this, itemView);
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			((GridLayoutManager.LayoutParams) layoutParams).width = (App.getScreenWidth() - Utils.dip2px(30)) / 3;
			((GridLayoutManager.LayoutParams) layoutParams).height = (App.getScreenWidth() - Utils.dip2px(30)) / 3;

		}
	}

	/**
	 * Photo cells subtract 20dp instead of 30dp; at 1080 px and density 3 that gives (1080 − 60) /
	 * 3 = 340 px, slightly wider than the add cell.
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
			ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
			((GridLayoutManager.LayoutParams) layoutParams).width = (App.getScreenWidth() - Utils.dip2px(20)) / 3;
			((GridLayoutManager.LayoutParams) layoutParams).height = (App.getScreenWidth() - Utils.dip2px(20)) / 3;
		}

	}

	/**
	 * Injects only the list view; the instances the panel builders create are not stored.
	 */
	public class PhotoViewHolder {
		@InjectView(R.id.list)
		public RecyclerView list;

		public PhotoViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * Default column count and default photo limit.
	 */
	private static final int ROW_COUNT = 3;// 行列表

	/**
	 * 1 shows the add cell and 0 hides it; setIsShowAddImage writes it.
	 */
	public int IS_SHOW_ADD_IMAGE = 1;

	private boolean isShowSubTitle = true;

	public void displayImage(String url, ImageView img) {
		if (url != null && (url.indexOf("http://") > -1 || url.indexOf("https://") > -1)) {
			ImageUtils.getInstance().loadHttp(img, url);
		} else {
			ImageUtils.getInstance().displayLocalFileImage(img, new File(url));
		}
	}

	public ImagesEntity getDefaultImages() {
		// The id comes from the current millis, so two entities created in the same millisecond
		// share an id. pstime is the current date as yyyy-MM-dd.
		ImagesEntity i = new ImagesEntity();
		i.id = System.currentTimeMillis();
		i.path = "";
		i.type = "";
		i.state = 0;
		i.typeName = "";
		i.pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
		i.userId = getUser_2().getUserID();
		return i;
	}

	public TextView photoTitle;
	TextView text1, mTextView1;
	public TextView button;

	/**
	 * Passes an empty type list, which hides the type picker and lets photos be taken without
	 * choosing a type.
	 */
	public View getPhotoView(ViewGroup container, final int numberPhoto) {
		final List<String> strings = Lists.newArrayList();
		return getPhotoView(container, strings, numberPhoto);
	}

	List<String> stringList;

	Map<String, ImagesEntity> flagMap;

	/**
	 * strings is always empty here, so the type button and icon are always hidden and stringList
	 * starts empty. Unlike getPhotoView, this method attaches the view to container itself and
	 * returns the adapter.
	 */
	public ImageAdapter addPhotoView(ViewGroup container, final int numberPhoto) {
		View view = null;
		final List<String> strings = Lists.newArrayList();
		setWmark_IsAuto(true);
		setWMark_TSzie(1f);

		view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_visit_extends, container, false);
		photoTitle = (TextView) view.findViewById(R.id.text);
		if (!TextUtils.isEmpty(getPhotoTitleString()))
			photoTitle.setText(getPhotoTitleString());
		text1 = (TextView) view.findViewById(R.id.text1);
		text1.setText("(最多" + getPhotoCount() + "张)");
		button = (TextView) view.findViewById(R.id.button);
		ImageView xuanze = (ImageView) view.findViewById(R.id.xuanze);

		selectPopupwindow = new SelectPopupwindow(this);
		// Each build replaces flagMap, which discards the type records of any earlier panel.
		flagMap = new HashMap<>();
		if (strings == null || strings.size() < 1) {
			button.setVisibility(View.GONE);
			xuanze.setVisibility(View.GONE);
			stringList = Lists.newArrayList();
		} else {
			stringList = strings;
			button.setVisibility(View.VISIBLE);
			xuanze.setVisibility(View.VISIBLE);

		}

		button.setOnClickListener(v -> {
			selectPopupwindow.setData(strings);
			selectPopupwindow.showOnContentBottom(v);
		});

		// Picking a type stores it and shows it on the button, which unlocks the add cell for that
		// type.
		selectPopupwindow.setOnItemClickListener((group, position, info) -> {
			currentelectType = (String) info;
			button.setText(currentelectType);
			selectPopupwindow.dismiss();
		});


		new PhotoViewHolder(view);

		container.addView(view);
		// itemLayout 0 makes the adapter fall back to item_photo.
		return initPhotoView(view, R.id.list, 0);
	}

	protected void setIsShowSubTitle(boolean isShow) {
		isShowSubTitle = isShow;
	}

	/**
	 * Returns the inflated view without attaching it; the caller must add it to a container, and
	 * the adapter is reachable through getImageAdapter. A non-empty strings list shows the type
	 * picker, and the add cell then requires a chosen type.
	 */
	public View getPhotoView(ViewGroup container, final List<String> strings, final int numberPhoto) {
		View view = null;
		setWmark_IsAuto(true);
		setWMark_TSzie(1f);

		view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_photo_visit_extends, container, false);
		text1 = (TextView) view.findViewById(R.id.text1);
		photoTitle = (TextView) view.findViewById(R.id.text);
		if (!TextUtils.isEmpty(getPhotoTitleString()))
			photoTitle.setText(getPhotoTitleString());
		if (!isShowSubTitle) {
			text1.setVisibility(View.GONE);
		}
		text1.setText("(最多" + getPhotoCount() + "张)");

		button = (TextView) view.findViewById(R.id.button);
		ImageView xuanze = (ImageView) view.findViewById(R.id.xuanze);

		selectPopupwindow = new SelectPopupwindow(this);
		flagMap = new HashMap<>();
		if (strings == null || strings.size() < 1) {
			button.setVisibility(View.GONE);
			xuanze.setVisibility(View.GONE);
			stringList = Lists.newArrayList();
		} else {
			stringList = strings;
			button.setVisibility(View.VISIBLE);
			xuanze.setVisibility(View.VISIBLE);
		}


		button.setOnClickListener(v -> {
			selectPopupwindow.setData(strings);
			selectPopupwindow.showOnContentBottom(v);
		});

		selectPopupwindow.setOnItemClickListener((group, position, info) -> {
			currentelectType = (String) info;
			button.setText(currentelectType);
			selectPopupwindow.dismiss();
		});


		new PhotoViewHolder(view);

		initPhotoView(view, R.id.list, 0);
		return view;
	}

	public void photo(final ImageAdapter imageAdapter) {
		// Stores the adapter so later results land in it. takePhoto runs only when the permission
		// request reports granted; otherwise a permission error dialog is shown.
		this.imageAdapter = imageAdapter;
		getRxPermission()
				.request(
						Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE
				).subscribe(granted -> {
			if (!granted) {
				DialogUtil.createDialogView(getActivity(), R.string.text_error_permission);
			} else {
				takePhoto();
			}
		});
	}


	SelectPopupwindow selectPopupwindow;
	/**
	 * Default panel title, replaced through setmPhotoTitleString and applied only when non-empty.
	 */
	String mPhotoTitleString = "照片";
}
