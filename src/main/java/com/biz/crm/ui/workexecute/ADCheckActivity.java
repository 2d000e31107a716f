/*
 * Records one advertising check and sends it to the server. The form holds the chosen activity and
 * terminal, the checking user and department, the current location, up to six photos, an optional
 * short video and seven yes/no boxes. initView fills the views from the intent, the logged-in user
 * and the attendance location, and wires the location refresh, activity search and submit clicks.
 * Search opens an activity list under request code 999, and onActivityResult copies the picked
 * ActivityBean back; recorder and gallery results set videoUrl. Submit validates the form, queues
 * each photo and the video while building newImageInfos, then actApplyByAddress posts everything
 * and closes the screen on an effective reply.
 */
package com.biz.crm.ui.workexecute;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.NewPhotoActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.bean.ImagesEntity;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.DialogUtil;
import com.biz.core.utils.Lists;
import com.biz.core.utils.RxUtil;
import com.biz.core.utils.SysTimeUtil;
import com.biz.core.utils.TimeUtil;
import com.biz.crm.R;
import com.biz.crm.bean.ActivityBean;
import com.biz.crm.ui.video.VideoPlayerActivity;
import com.biz.crm.utils.VideoUtils;
import com.biz.crm.widget.toast.ToastUtil;
import com.biz.sq.bean.NewImageInfo;
import com.google.gson.reflect.TypeToken;
import com.mabeijianxi.smallvideorecord2.DeviceUtils;
import com.mabeijianxi.smallvideorecord2.JianXiCamera;
import com.mabeijianxi.smallvideorecord2.MediaRecorderActivity;
import com.mabeijianxi.smallvideorecord2.model.MediaRecorderConfig;

import java.io.File;
import java.util.List;

import rx.Observable;

/**
 * 户外广告检查
 */
public class ADCheckActivity extends NewPhotoActivity {
	/**
	 * Request code for the runtime permission prompt; onRequestPermissionsResult reacts only to
	 * this value.
	 */
	private static final int PERMISSION_REQUEST_CODE = 2222;//相机，录音，存储权限任务码
	/**
	 * Intent title. Whether it equals the outdoor title decides three things: if the terminal row
	 * is hidden, which list screen and image type search uses, and the actType sent on submit.
	 */
	String title;
	@InjectView(R.id.text_line_2_left)
	TextView mTvAddress;
	@InjectView(R.id.btn)
	TextView mBtnRefresh;
	@InjectView(R.id.btnSubmit)
	Button btnSubmit;
	@InjectView(R.id.iv_search)
	ImageView ivSearch;
	@InjectView(R.id.viewPhoto)
	LinearLayout viewPhoto;
	//活动编号
	@InjectView(R.id.tv_activity_num)
	TextView mTvActivityNum;
	//终端名称
	@InjectView(R.id.tv_terminal_name)
	TextView mTvTerminalName;
	//布局终端名称
	@InjectView(R.id.ll_terminal_name)
	LinearLayout mLlTerminalName;
	//检查人员
	@InjectView(R.id.tv_examine_person)
	TextView mTvExaminePerson;
	//检查人部门
	@InjectView(R.id.tv_depart_name)
	TextView mTvDepartName;
	//检查总结
	@InjectView(R.id.tv_remarks)
	EditText mTvRemarks;
	//图片集合
	List<NewImageInfo> newImageInfos = Lists.newArrayList();
	/**
	 * Intent extra; the value activity_check hides the search icon.
	 */
	String  flag;
	//广告存在情况
	//户外广告是否损坏-是
	@InjectView(R.id.cb_adcheck_status_1)
	CheckBox cbAdCheckStatus1;
	//是否妨碍安全-是
	@InjectView(R.id.cb_adcheck_status_2)
	CheckBox cbAdCheckStatus2;
	//是否拒过-是
	@InjectView(R.id.cb_adcheck_status_3)
	CheckBox cbAdCheckStatus3;
	//是否是旧版本
	@InjectView(R.id.cb_adcheck_status_4)
	CheckBox cbAdCheckStatus4;
	//是否未亮灯-是
	@InjectView(R.id.cb_adcheck_status_5)
	CheckBox cbAdCheckStatus5;
	//是否异常发光-是
	@InjectView(R.id.cb_adcheck_status_6)
	CheckBox cbAdCheckStatus6;
	//其他投放了未被发现的广告户-是
	@InjectView(R.id.cb_adcheck_status_7)
	CheckBox cbAdCheckStatus7;
	/**
	 * Activity chosen for this check, taken from the activity_key extra or from the list screen
	 * result. Submit sends its taskId and terminalCode, or empty strings when the bean or the
	 * value is null.
	 */
	ActivityBean mActivityBean;

	/**
	 * These stay 0.00 until a location with an address is read, and are sent unchanged on submit.
	 */
	double lon = 0.00, lat = 0.00;
	String province, city, area;
	private ImageView ivVideoViewImage, ivVideoViewDelete, ivVideoViewPlay;
	private TextView tvVideoViewName, tvVideoViewDesc;
	/**
	 * Request code for the gallery video pick that handleVideoChoose handles.
	 */
	private static final int CHOOSE_CODE = 1111;

	/**
	 * setContentView has to run before ButterKnife.inject, which looks the views up in the layout
	 * just set; the intent extras are applied only after that.
	 */
	@Override
	protected void initView() {
		title = getIntent().getStringExtra("title");
		setContentView(R.layout.activity_adcheck);
		setToolbarTitle(title);
		ButterKnife.inject(this);
		flag = getIntent().getStringExtra("flag");
		if (TextUtils.equals(flag,"activity_check")){
			ivSearch.setVisibility(View.GONE);
		}
		mActivityBean = getIntent().getParcelableExtra("activity_key");
		// A bean handed in fixes the activity, so search is hidden and the number and terminal
		// name are shown right away.
		if (mActivityBean!=null){
			setText(mTvActivityNum,mActivityBean.actCode);
			setText(mTvTerminalName,mActivityBean.terminalName);
			ivSearch.setVisibility(View.GONE);
		}
		if (TextUtils.equals(title, "户外广告检查")) {
			mLlTerminalName.setVisibility(View.GONE);
		}
		if (user.getUserInfoEntity()!=null){
			setText(mTvExaminePerson,user.getUserInfoEntity().getRealName());
			setText(mTvDepartName,user.getUserInfoEntity().getDepartName());
		}
		attendance = getAttendance();
		// Location fields are copied only when the current attendance has an address; otherwise
		// lon and lat stay 0.00 and province, city and area stay null.
		if (!TextUtils.isEmpty(attendance.getAddress())) {
			mTvAddress.setText(attendance.getAddress());
			lon = attendance.getLongitude();
			lat = attendance.getLatitude();
			province = attendance.getProvince();
			city = attendance.getCity();
			area = attendance.getAddress();
		}
		// startLocation(true) starts a new fix, but the fields below read whatever getAttendance
		// holds at the moment of the click. onLocationRefresh rewrites the same fields when it
		// runs.
		addViewClick(mBtnRefresh, view -> {
			startLocation(true);
			showToast("正在定位");
			attendance = getAttendance();
			if (attendance != null) {
				// An empty address leaves the shown text as it is, while province, city, area and
				// the coordinates are still overwritten.
				if (!TextUtils.isEmpty(attendance.getAddress())) {
					mTvAddress.setText(attendance.getAddress());
				}
				province = attendance.getProvince();
				city = attendance.getCity();
				area = attendance.getAddress();
				lon = attendance.getLongitude();
				lat = attendance.getLatitude();
			}
		});
		setmPhotoTitleString("广告拍照");
		// The photo grid gets getPhotoCount() slots, which is six, and addVideoView then appends
		// the video row after it in the same container.
		viewPhoto.addView(getPhotoView(viewPhoto, getPhotoCount()));
		addVideoView();
		RxUtil.clickQuick(ivSearch).subscribe(mO -> {
			// Search needs a shown address. The location is passed to the list screen in the
			// bundle, and the pick comes back under request code 999.
			if (TextUtils.isEmpty(getText(mTvAddress))) {
				ToastUtil.showToastAtCenter(getActivity(), "请先定位");
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("address", getText(mTvAddress));
				bundle.putDouble("lat", lat);
				bundle.putDouble("lon", lon);
				bundle.putString("province", province);
				bundle.putString("city", city);
				bundle.putString("area", area);
				if (TextUtils.equals(title, "户外广告检查")) {
					startActivityForResult(OutdoorActivityListActivity.class, bundle, 999);
					// The image type for the photos is set here: 105 for outdoor checks and 125
					// for store checks. It is copied into every photo entry on submit.
					getImg().type = "105";
				} else {
					startActivityForResult(StoreActivityListActivity.class, bundle, 999);
					getImg().type = "125";
				}
			}

		});
		RxUtil.clickQuick(btnSubmit).subscribe(mO -> {
			// Checks run in order: activity number, remarks, then at least one photo. The first
			// check that fails shows its toast, and nothing is queued or sent.
			if (TextUtils.isEmpty(getText(mTvActivityNum))) {
				ToastUtil.showToastAtCenter(getActivity(), "请选择活动");
			}else if (TextUtils.isEmpty(getText(mTvRemarks))){
                ToastUtil.showToastAtCenter(getActivity(), "请填写检查总结");
            }else if(getImageAdapter().getLimitPhoto() == null || getImageAdapter().getLimitPhoto().size() == 0) {
				ToastUtil.showToastAtCenter(getActivity(), "请拍照");
			} 
			else {
				// The list is cleared first so a second tap after an unsuccessful send does not
				// list the same photos twice.
				newImageInfos.clear();
				// pstime holds the date alone in yyyy-MM-dd form; actApplyByAddress also builds
				// bussinessId from it.
				getImg().pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd") + "";
				// One businessid, the user name followed by the current milliseconds, is shared by
				// every photo of this submit.
				getImg().businessid = getUser_2().getUserName() + System.currentTimeMillis();
				final List<String> queueBatch = getImageAdapter().getLimitPhoto();
				if (queueBatch != null) {
					getImg().uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";
					getImg().userId = getUser_2().getUserID();
					getImg().state = 0;
					for (String path : queueBatch) {
						// getImg() is one shared entity. Each pass rewrites its id and path before
						// queuing, and the NewImageInfo copies its fields at that moment.
						getImg().id = System.currentTimeMillis();
						getImg().path = path;

						NewImageInfo newImageInfo = new NewImageInfo();
						newImageInfo.businessId = getImg().businessid;
						newImageInfo.imgedate = getImg().pstime;
						newImageInfo.imgPath = getImg().path;
						newImageInfo.imgType = getImg().type;
						newImageInfo.psTime = getImg().uploadtime;
						newImageInfo.uaccount = getImg().userId;
						newImageInfos.add(newImageInfo);
						// A failed addQueue shows a toast and returns before the form is sent;
						// photos queued in earlier passes stay queued.
						if (addQueue(getImg())) {
						} else {
							showToast(R.string.add_image_error);
							return;
						}
					}
				}
				// The video is queued only when one was recorded or chosen and not deleted. It
				// gets type 180 and its own businessid from a fresh millisecond value.
				if (!TextUtils.isEmpty(videoUrl)) {
					ImagesEntity videoImg = new ImagesEntity();
					videoImg.id = System.currentTimeMillis();
					videoImg.path = videoUrl;
					videoImg.type = "180";
					videoImg.state = 0;
					videoImg.typeName = "";
					videoImg.pstime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd");
					videoImg.userId = getUser_2().getUserID();
					videoImg.businessid = getUser_2().getUserName() + System.currentTimeMillis();
					videoImg.uploadtime = TimeUtil.format(SysTimeUtil.getSysTime(getActivity()), "yyyy-MM-dd HH:mm:ss") + "";

					NewImageInfo videoInfo = new NewImageInfo();
					videoInfo.businessId = videoImg.businessid;
					videoInfo.imgPath = videoImg.path;
					videoInfo.imgType = videoImg.type;
					videoInfo.imgedate = videoImg.pstime;
					videoInfo.psTime = videoImg.uploadtime;
					videoInfo.uaccount = videoImg.userId;
					newImageInfos.add(videoInfo);
					addQueue(videoImg);
				}
				// The form goes out after every photo and the video have been queued and listed in
				// newImageInfos.
				actApplyByAddress();
			}
		});
	}

	private void addVideoView() {
		// The row is inflated with attachToRoot false to get its layout params, then added by hand
		// so it sits after the photo grid.
		View view = LayoutInflater.from(this).inflate(R.layout.item_check_ad_video, viewPhoto, false);
		viewPhoto.addView(view);
		tvVideoViewName = view.findViewById(R.id.tv_check_ad_video_title);
		tvVideoViewDesc = view.findViewById(R.id.tv_check_ad_video_desc);
		ivVideoViewPlay = view.findViewById(R.id.iv_check_ad_video_play);
		ivVideoViewDelete = view.findViewById(R.id.iv_check_ad_video_delete);
		ivVideoViewImage = view.findViewById(R.id.iv_check_ad_video_image);
		tvVideoViewName.setText("周边环境");
		tvVideoViewDesc.setText("(小视频:3-10秒)");

        RxUtil.clickQuick(ivVideoViewPlay).subscribe(m -> {
            // With no video yet, choice 0 in the dialog records one and choice 1 picks one from
            // the gallery; once a video exists, the same icon plays it.
            if (TextUtils.isEmpty(videoUrl)) {
                DialogUtil.showPhotoTakeDialog(this, (integer) -> {

                    // Recording starts at once only when permitted; otherwise it starts after the prompt
                    // is answered with a grant.
                    if (integer == 0) {
						if (hasVideoPermissions()) {
							initSmallVideo();
							initRecordVideoConfig();
						} else {
							permissionCheck();
						}
                    }
                    if (1 == integer) {
                        chooseRecordView();
                    }
                });
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("path", videoUrl);
                startActivity(VideoPlayerActivity.class, bundle);
            }
        });
    }
	/**
	 * 初始化短视频
	 */
	public void initSmallVideo() {
		// 设置拍摄视频缓存路径
		File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
		// On ZTE devices with no DCIM folder, /sdcard/ in the path is swapped for /sdcard-ext/, so
		// /sdcard/DCIM becomes /sdcard-ext/DCIM/tncrm/. A path without /sdcard/ is left as it is.
		if (DeviceUtils.isZte()) {
			if (dcim.exists()) {
				JianXiCamera.setVideoCachePath(dcim + "/tncrm/");
			} else {
				JianXiCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/", "/sdcard-ext/") + "/tncrm/");
			}
		} else {
			JianXiCamera.setVideoCachePath(dcim + "/tncrm/");
		}
		// This is initialized after the cache path is chosen. Both calls come before every
		// recording start, whether from the dialog or after a granted prompt.
		JianXiCamera.initialize(false, null);
	}



	private void initRecordVideoConfig() {
		//小视频录制视频要求
		int videoBitrate = 1000 * 580;//小视频码率
		int maxFrameRate = 20;//最大帧数-录制时视频帧数

		int recordMaxTime = 10 * 1000;//录制大小视频最大时间
		int recordMinTime = 3 * 1000;//录制大小视频最小时间
		int smallVideoWidth = 480;
		int smallVideoHeight = 0;
		//配置拍摄话机信息
		MediaRecorderConfig config = new MediaRecorderConfig.Buidler()
				.fullScreen(true)
				.smallVideoWidth(smallVideoWidth)
				.smallVideoHeight(smallVideoHeight)
				.recordTimeMax(recordMaxTime)
				.recordTimeMin(recordMinTime)
				.maxFrameRate(maxFrameRate)
				.videoBitrate(videoBitrate)
				.captureThumbnailsTime(1)
				.build();
		MediaRecorderActivity.goSmallVideoRecorder(this, null, config);
	}

	/**
	 * 视频选择
	 */
	private void chooseRecordView() {
		Intent it = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
		it.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
		startActivityForResult(it, CHOOSE_CODE);
	}

	private void actApplyByAddress() {
		// The seven boxes are read before the request is built, and each is sent as 1 when checked
		// and 0 otherwise.
		boolean isDamaged = cbAdCheckStatus1.isChecked();
		boolean isImpactSafety = cbAdCheckStatus2.isChecked();
		boolean isRefuse = cbAdCheckStatus3.isChecked();
		boolean isOldVersion = cbAdCheckStatus4.isChecked();
		boolean isUnlightedLamp = cbAdCheckStatus5.isChecked();
		boolean isAbnormalLight = cbAdCheckStatus6.isChecked();
		boolean isUndiscoveredAdv = cbAdCheckStatus7.isChecked();
		showProgressView(getString(R.string.add_loading));
		// bussinessId here is the user name plus the date, which differs from the photo businessid
		// of user name plus milliseconds.
		Request.builder()
				.method("tsActCheckController:saveActCheck")
				.addBody("bussinessId", getUser_2().getUserName() + getImg().pstime)
				.addCommonParameter()
				.addBody("actCode", getText(mTvActivityNum))
				.addBody("actType",TextUtils.equals(title, "户外广告检查")?"1":"2")//活动类型(1:户外广告检查 2：门店广告检查)
				.addBody("terminalName",getText(mTvTerminalName))
				.addBody("checkUser", user.getUserInfoEntity()==null?"":user.getUserInfoEntity().getUserName())
				.addBody("orgId", user.getUserInfoEntity()==null?"":user.getUserInfoEntity().getDepartId())
				.addBody("remarks", getText(mTvRemarks))
				.addBody("createBy", user.getUserInfoEntity()==null?"":user.getUserInfoEntity().getUserName())
				.addBody("createName", user.getUserInfoEntity()==null?"":user.getUserInfoEntity().getUserName())
				.addBody("gpsAddress", getText(mTvAddress))
				.addBody("province", attendance.getProvince())
				.addBody("city", attendance.getCity())
				.addBody("longitude", lon)
				.addBody("taskId",mActivityBean == null || mActivityBean.taskId == null ?"":mActivityBean.taskId)
				.addBody("latitude", lat)
				.addBody("picVoList",newImageInfos)
				.addBody("terminalCode",mActivityBean == null || mActivityBean.terminalCode == null ?"":mActivityBean.terminalCode)//门店编号(门店不为空)
				.addBody("terminalType",getIntent().getStringExtra("customerType"))//关联客户类型
				.addBody("isDamaged",isDamaged?1:0)//户外广告是否损坏-是
				.addBody("isImpactSafety",isImpactSafety?1:0)//是否妨碍安全-是
				.addBody("isRefuse",isRefuse?1:0)// 是否拒过-是
				.addBody("isOldVersion",isOldVersion?1:0)//是否是旧版本
				.addBody("isUnlightedLamp",isUnlightedLamp?1:0)//是否未亮灯-是
				.addBody("isAbnormalLight",isAbnormalLight?1:0)//是否异常发光-是
				.addBody("isUndiscoveredAdv",isUndiscoveredAdv?1:0)//其他投放了未被发现的广告户-是
				.actionType(ActionType.Default)
				.priorityType(PriorityType.immediate)
				.toJsonType(new TypeToken<GsonResponseBean<List<ActivityBean>>>() {
				}.getType())
				.requestPI(getActivity())
				.subscribe(b -> {
					// The server message is shown either way. Only an effective response closes
					// the screen; otherwise the form stays open for another try. The progress view
					// is dismissed by onCompleted or by the error handler.
					showToast(b.getMsg());
					if (b.isEffective()) {
						finish();
					}
				}, throwable -> {
					dissmissProgressView();
					showToast(throwable);
				}, this::dissmissProgressView);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The recorder also answers under 999, with no "data" extra; the picked activity then stays.
		if (requestCode == 999 && resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("data")) {
			mActivityBean = (ActivityBean) intent.getParcelableExtra("data");
			if (mActivityBean != null) {
				setText(mTvActivityNum, mActivityBean.actCode);
				setText(mTvTerminalName,mActivityBean.terminalName);
			}
		}
		// initVideoResult runs for every OK result under 999, list picks included. It changes the
		// video only when a screenshot path decodes to a bitmap.
		if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
			initVideoResult(intent);
		}
		if (requestCode == CHOOSE_CODE && resultCode == Activity.RESULT_OK) {
			handleVideoChoose(intent);
		}
	}

	/**
	 * An empty or null videoUrl means no video. The recorder and gallery handlers set it, and the
	 * delete icon clears it. Submit and the play icon both check it.
	 */
	private String videoUrl, videoScreenshot;

	/**
	 * The screenshot acts as the check: videoUrl is taken only when that image decodes. The delete
	 * icon then clears both the path and the preview.
	 */
	private void initVideoResult(Intent intent) {
		videoScreenshot = intent.getStringExtra("video_screenshot");
		Bitmap bitmap = BitmapFactory.decodeFile(videoScreenshot);
		if (bitmap != null) {
			videoUrl = intent.getStringExtra("video_uri");
			ivVideoViewImage.setImageBitmap(bitmap);
			ivVideoViewDelete.setVisibility(View.VISIBLE);
			ivVideoViewDelete.setOnClickListener(mView -> {
				videoUrl = "";
				ivVideoViewImage.setImageBitmap(null);
				ivVideoViewDelete.setVisibility(View.GONE);
			});
		}
	}

	private void handleVideoChoose(Intent data) {
		Uri uri = data.getData();
		if (uri != null) {
			// MediaStore.Images.Media.DATA names the _data column, which video rows also have, and
			// it holds the file path.
			Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					String videoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					// When the size check fails, the cursor is closed and the method returns,
					// leaving any earlier video in place.
					if (!VideoUtils.checkVideoSize(getBaseContext(), videoPath)) {
						cursor.close();
						return;
					}
					// videoUrl holds the original path first so the thumbnail and compression can
					// read it. Success replaces it with the compressed path; a compression failure
					// only dismisses the progress view and keeps the original path.
					videoUrl = videoPath;
					showProgressView();
					// Thumbnail and compression run on a new thread, and the bitmap is set on the
					// main thread.
					RxUtil.bindNewThreadSendMainThread(getActivity(), Observable.create(((Observable.OnSubscribe<Bitmap>) mSubscriber -> {
						Bitmap bitmap = VideoUtils.createVideoThumbnail(videoUrl, 1);
						String path = VideoUtils.compressVideo(videoUrl);
						if (TextUtils.isEmpty(path)) {
							mSubscriber.onError(new RuntimeException("视频压缩失败"));
							mSubscriber.onCompleted();
						} else {
							videoUrl = path;
							mSubscriber.onNext(bitmap);
							mSubscriber.onCompleted();
						}
					}))).subscribe(mBitmap -> {
						ivVideoViewImage.setImageBitmap(mBitmap);
						dissmissProgressView();
					}, throwable -> dissmissProgressView(), this::dissmissProgressView);
					// The delete icon shows at once, before compression ends.
					ivVideoViewDelete.setVisibility(View.VISIBLE);
					ivVideoViewDelete.setOnClickListener(mView -> {
						videoUrl = "";
						ivVideoViewImage.setImageBitmap(null);
						ivVideoViewDelete.setVisibility(View.GONE);
					});
				}
				// The cursor is closed here on every path that got past the size check, including
				// an empty cursor.
				cursor.close();
			}
		}
	}

	/**
	 * 权限检查
	 */
	private void permissionCheck() {
		// Below Android M, permissions come with installation, so nothing is asked. Otherwise all
		// four are requested if any one is missing, and the answer goes to
		// onRequestPermissionsResult.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			boolean cameraPermissionGranted = true;
			for (String p : permissionManifest) {
				if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
					cameraPermissionGranted = false;
				}
			}
			if (!cameraPermissionGranted) {
				ActivityCompat.requestPermissions(ADCheckActivity.this, permissionManifest, PERMISSION_REQUEST_CODE);
			}
		}
	}

	private boolean hasVideoPermissions() {
		// Recording needs the camera and the microphone; storage is not granted from Android 13 on.
		for (String p : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
			if (ContextCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Recording starts after the prompt only if camera and microphone are now granted; the
		// storage results do not affect this.
		if (requestCode == PERMISSION_REQUEST_CODE && hasVideoPermissions()) {
			initSmallVideo();
			initRecordVideoConfig();
		}
	}

	/**
	 * Full list asked for by permissionCheck, storage included, while hasVideoPermissions checks
	 * only camera and microphone.
	 */
	protected static final String[] permissionManifest = {
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO,
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE
	};

	@Override
	protected String getPhotoTitleString() {
		return "广告拍照";
	}

	@Override
	protected int getPhotoCount() {
		// Six photo slots; initView also uses this value to size the grid.
		return 6;
	}


	@Override
	protected void onLocationRefresh() {//定位刷新
		// Unlike the refresh click, this sets the address text even when it is empty and takes the
		// location fields without an address check.
		if (attendance == null) {
			attendance = getAttendance();
		}
		lon = attendance.getLongitude();
		lat = attendance.getLatitude();
		province = attendance.getProvince();
		city = attendance.getCity();
		area = attendance.getAddress();
		mTvAddress.setText(attendance.getAddress());
	}

	@Override
	protected String getMakeString() {
		// Adds two lines to the base text: the address, or the location_error string when the
		// address is empty, and then the user's real name. With no attendance the middle line is
		// empty, so a base X gives X, a newline, an empty line, then the name.
		return super.getMakeString() + "\n" + (attendance == null ? "" : TextUtils.isEmpty(attendance.getAddress()) ? getString(R.string.location_error) : attendance.getAddress()) + "\n" + getUserInfoEntity().getRealName();
	}

}
