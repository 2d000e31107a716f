/*
 * Shows one notice: its title, date, HTML body in an X5 web view, and a list of downloadable
 * attachments. initView reads the NoticeInfo parcelable from the intent and fills the views. It
 * then asks the server to mark the notice read, posting an AnnouncementEvent on success, and loads
 * the body. Tapping an attachment downloads it into the temp directory under a name derived from
 * the URL's MD5, then hands it to another app through an intent. Later taps reuse the cached file.
 */
package com.biz.sq.activity.announcement;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.ActionType;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.HttpConnectUtil;
import com.biz.core.utils.MD5;
import com.biz.core.utils.OpenFileUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.X5WebView;
import com.biz.crm.widget.image.Util;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.bean.NoticeInfo;
import com.biz.sq.event.AnnouncementEvent;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 公告详情
 */

public class AnnouncementDetailsActivity extends BaseTitleActivity {
    @InjectView(R.id.text_line_1_left)
    TextView mTextline1left;
    @InjectView(R.id.text_line_2_right)
    TextView mTextline2right;
    @InjectView(R.id.x5WebView)
    X5WebView webView;
    @InjectView(R.id.list)
    RecyclerView mRecyclerView;
    /**
     * The list screen puts the NoticeInfo under this same literal string.
     */
    public static final String KEY = "announcement_detail";
    NoticeInfo mInfo;
    private PicAdapter mAdapter;

    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing extra falls back to an empty NoticeInfo, so the getters below still have an
        // object to call.
        if (mInfo == null) {
            mInfo = new NoticeInfo();
        }
        setToolbarTitle(mInfo.getNoticeTitle());
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.inject(this);
        mTextline1left.setText(mInfo.getNoticeTitle());
        mTextline2right.setText(mInfo.getCreateDate());
        List<NoticeInfo.PicVo> picVoList = mInfo.getPicVoList();
        mAdapter = new PicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        // A null attachment list leaves the adapter empty.
        if (picVoList != null) {
            mAdapter.setList(picVoList);
        }
        initData();
        if (Build.VERSION.SDK_INT >= 21) {
            // Storage permissions are requested for saving attachments. The result is not acted
            // on.
            getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(b -> {
            });
        }
        initWebView(mInfo.getNoticeContent());
    }

    private void initWebView(String txt) {
        WebSettings settings = webView.getSettings();
        settings.setDatabaseEnabled(true);
        // Private app directory, used below as the geolocation database path.
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote web content debugging is switched on only for debuggable builds on API 19 and
            // above.
            if ((0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wraps the body in a page with a device-width viewport and 14px text. The onload script
        // sets every img to full width with auto height, so images fit the screen. A null body
        // becomes an empty body element.
        String html = "<html><head><meta name='viewport' " +
                "content='width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes' />" +
                "<meta name='apple-mobile-web-app-capable' content='yes' /> " +
                "<meta name='format-detection' content='telephone=no' />" +
                "<style type=\"text/css\">body {font-size:14px;}</style> " +
                "</head>" +
                "<body><script type='text/javascript'>window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){ $img[p].style.width = '100%';$img[p].style.height ='auto'}}</script>" + (txt == null ? "" : txt) + "</body></html>";
        webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", null);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Hides the web view and delays destroy by the zoom controls timeout. The timer runs
            // once and cancels itself, and destroy is posted back to the UI thread from the timer
            // thread.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long time = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", "" + time);

            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    if (webView != null) {
                        runOnUiThread(() -> webView.destroy());
                    }
                }
            }, time);
        }

        super.onDestroy();
    }

    private class PicAdapter extends BaseRecyclerViewAdapter<NoticeInfo.PicVo> {
        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_download_doc, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            NoticeInfo.PicVo picVo = getItem(position);
            holder.setTextView(R.id.txtDownloadName, picVo.photoName);
            // Rows without an imgPath get no click listener, so tapping them does nothing.
            if (!TextUtils.isEmpty(picVo.imgPath)) {
                holder.itemView.setOnClickListener(v -> {
                    openFile(picVo.imgPath);
                });
            }
        }
    }

    /**
     * Tells the server this notice was read. On success, an AnnouncementEvent is posted on the
     * default EventBus for its subscribers. The error and completion paths both dismiss the
     * progress view.
     */
    private void initData() {
        Request.builder()
                .method("tsNoticeController:signRead")
                .actionType(ActionType.myCustomers)
                .addBody("id", mInfo.getId())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if (b.isEffective()) {
                        EventBus.getDefault().post(new AnnouncementEvent());
                    } else {
                        showToast(b.getMsg());
                    }
                }, throwable -> {
                    dissmissProgressView();
                    showToast(throwable);
                }, this::dissmissProgressView);
    }


    /**
     * The cached file name is the URL's MD5 plus the URL's suffix; for example, a URL ending in
     * .pdf maps to <md5>.pdf in the temp directory. If that file exists it is opened directly.
     * Otherwise the file is downloaded on a new thread to the name without a suffix, copied to the
     * suffixed name, and then opened.
     */
    private void openFile(String imgPath) {
        File dir = new File(Global.FILE_SAVE_TEMP_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(Global.FILE_SAVE_TEMP_DIR + getFileName(imgPath) + "." + HttpConnectUtil.getFileNameSuffix(imgPath));
        if (file.exists()) {
            open(imgPath);
        } else {
            showProgressView("");
            RxUtil.bindNewThreadSendMainThread(getActivity(), HttpConnectUtil.getInstance().downloadFile(imgPath, Global.FILE_SAVE_TEMP_DIR + getFileName(imgPath))).subscribe(p -> {
                dissmissProgressView();
                File file1 = new File(p);
                if (file1.exists()) {
                    // open looks for the suffixed copy. The unsuffixed download is deleted only
                    // when the copy succeeds.
                    if (Util.copyChannelFile(p, Global.FILE_SAVE_TEMP_DIR + getFileName(imgPath) + "." + HttpConnectUtil.getFileNameSuffix(imgPath))) {
                        file1.delete();
                        open(imgPath);
                    } else {
                        showToast(R.string.error_str_download);
                    }
                } else {
                    showToast(R.string.error_str_download);
                }
            }, throwable -> {
                dissmissProgressView();
                throwable.printStackTrace();
                showToast(R.string.error_str_download);
            });
        }
    }

    /**
     * Rebuilds the same cached path from the URL. If startActivity throws, for example when no app
     * handles the file, an open error toast is shown instead.
     */
    private void open(String fileUrl) {
        String name = Global.FILE_SAVE_TEMP_DIR + getFileName(fileUrl) + "." + HttpConnectUtil.getFileNameSuffix(fileUrl);
        File file = new File(name);
        if (file.exists()) {
            Intent intent = OpenFileUtil.openFile(file);
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.error_str_open);
            }
        } else {
            showToast(R.string.error_str_download);
        }
    }

    /**
     * The same URL always maps to the same base name, which is what lets later taps find the
     * cached file.
     */
    private String getFileName(String fileUrl) {
        return MD5.toMD5(fileUrl);
    }
}
