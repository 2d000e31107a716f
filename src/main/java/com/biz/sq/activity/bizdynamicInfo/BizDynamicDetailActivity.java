/*
 * Shows one business-dynamics item handed in through the intent. Its title, push date and type
 * name go into text views, its HTML body into an X5 web view, and its attached files into a list
 * you can tap. Opening the screen reports the item as read and posts an AnnouncementEvent when the
 * server accepts it. The toolbar's right button first records a share, then passes a share link to
 * ShareUtil. Tapping a file row opens the local copy in Global.FILE_SAVE_TEMP_DIR, which is named
 * by the MD5 of the file's path, and downloads that copy first if it is not there.
 */
package com.biz.sq.activity.bizdynamicInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.biz.core.utils.Utils;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.bean.DynamicInfo;
import com.biz.crm.bean.DynamicInfo.PicListBean;
import com.biz.crm.utils.ShareUtil;
import com.biz.crm.widget.X5WebView;
import com.biz.crm.widget.image.Util;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.sq.event.AnnouncementEvent;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BizDynamicDetailActivity extends BaseTitleActivity {

    /**
     * Intent extra key for the serializable DynamicInfo. BizDynamicListActivity uses it when it
     * opens this screen.
     */
    public static final String KEY = "biz_dynamic";

    /**
     * The item being shown. It is never null after initView, which puts in an empty DynamicInfo
     * when the extra is missing.
     */
    DynamicInfo mInfo;

    @InjectView(R.id.x5WebView)
    X5WebView webView;

    @InjectView(R.id.list)
    RecyclerView mRecyclerView;

    @InjectView(R.id.text_line_1_left)
    TextView mTextline1left;

    @InjectView(R.id.text_line_2_right)
    TextView mTextline2right;

    @InjectView(R.id.tv_type)
    TextView mTvType;

    private PicAdapter mAdapter;

    @Override
    protected void initView() {
        mInfo = (DynamicInfo) getIntent().getSerializableExtra(KEY);
        if (null == mInfo)
            mInfo = new DynamicInfo();
        setToolbarTitle(mInfo.getBusTitle());
        // ButterKnife.inject has to follow setContentView so its lookups find the layout's views;
        // the field calls below need those views.
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.inject(this);
        mTextline1left.setText(mInfo.getBusTitle());
        mTextline2right.setText(mInfo.getPushDate());
        mTvType.setText(mInfo.getBdTypeName());
        List<PicListBean> list = mInfo.getPicList();
        if (list == null) {
            list = new ArrayList<>();
        }
        // drop entries without an image path
        Iterator<PicListBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            PicListBean bean = iterator.next();
            // Null beans are removed as well, because onBindViewHolder calls getImgPath on every
            // item without checking. Removal goes through the iterator, so the list can shrink
            // during the loop without a ConcurrentModificationException.
            if (bean == null || bean.getImgPath() == null) {
                iterator.remove();
            }
        }
        mAdapter = new PicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
        mAdapter.setList(list);
        // Sends the read record as soon as the screen is built, before the web view loads.
        initData();
        if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP){
            // The subscriber ignores the grant result, so if the user denies storage access the
            // screen still opens.
            getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {

                    });
        }
        webView = (X5WebView) findViewById(R.id.x5WebView);
        // The body may be null; initWebView then loads a page with an empty body.
        initWebView(mInfo.getBusContent());
        // The right button's label; tapping it calls onRightButtonClicked.
        setToolBarRightText("分享");
    }

    @Override
    public void onRightButtonClicked(View v) {
        super.onRightButtonClicked(v);
        submitShareHis();
        // Joins the server head from resources with the item id. For example, id "42" gives the
        // head followed by "businessdynamicsShareController.do?showBusinessdynamics&id=42".
        String url = getString(R.string.api_url_head_default_server)+ "businessdynamicsShareController.do?showBusinessdynamics&id=" + mInfo.getId();
        ShareUtil.shareToWeChat(this, mInfo.getBusTitle(), url,mInfo.getBusContent());
    }

    /**
     * Records a share on the server without waiting for the answer, so the share itself always
     * goes ahead. A rejected record shows the server's message, and a request error shows a fixed
     * text.
     */
    private void submitShareHis() {
        Request.builder()
                .method("tsBusinessDynamicsController:signShare")
                .actionType(ActionType.myCustomers)
                .addBody("id", mInfo.getId())
                .priorityType(PriorityType.immediate)
                .toJsonType(new TypeToken<GsonResponseBean>() {
                }.getType())
                .requestPI(getActivity())
                .subscribe(b -> {
                    if(!b.isEffective()){
                        showToast(b.getMsg());
                    }
        }, throwable -> {
            showToast("分享记录提交失败");
        });
    }

    /**
     * 初始化webView控件
     */
    private void initWebView(String value) {

        //声明WebSettings子类
        WebSettings webSettings = webView.getSettings();
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Geolocation data goes into the app-private "database" directory found above.
        webSettings.setGeolocationDatabasePath(dir);
        // 开启javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of web contents is turned on only on API 19 and up, and only when
            // the app is built debuggable.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView.setVerticalScrollBarEnabled(true); //滚动条
        // Caching is turned off, so the content comes from the HTML string every time.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Wraps the body in a page with a device-width viewport and a 14px base font. Its onload
        // script sets every img to 100% width and auto height so pictures fit the screen width.
        String htmlTxt = "<html><head><meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes' />" +
                "<meta name='apple-mobile-web-app-capable' content='yes' /> <meta name='format-detection' content='telephone=no' />" +
                "<style type=\"text/css\">body {font-size:14px;}</style> </head>" +
                "<body>" +
                "<script type='text/javascript'>" +
                "window.onload = function(){var $img = document.getElementsByTagName('img');for(var p in  $img){ " + "" +
                "$img[p].style.width = '100%';$img[p].style.height ='auto'}}" +
                "</script>" + (value == null ? "" : value) + "</body></html>";
        // Loads the markup as a string with an empty base URL and no history URL.
        webView.loadDataWithBaseURL("", htmlTxt, "text/html", "UTF-8", null);
    }

    /**
     * Hides the web view at once but destroys it only after ViewConfiguration's zoom-controls
     * timeout. A one-shot Timer handles the wait.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", timeout + "");
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // Cancelling inside run stops the Timer after this single task.
                    timer.cancel();
                    if (webView != null) {
                        // The TimerTask runs on the Timer's thread, so destroy is posted back to
                        // the UI thread.
                        runOnUiThread(() -> webView.destroy());
                    }
                }
            };
            timer.schedule(task, timeout);
        }
        // Runs right away, so the web view is destroyed after the activity's own teardown has
        // started.
        super.onDestroy();
    }

    /**
     * 业务动态已读记录提交
     */
    private void initData() {

        // Sends the read record for mInfo's id. On success an AnnouncementEvent goes to EventBus
        // subscribers; otherwise the server message is shown. The progress view is dismissed on
        // error and on completion.
        Request.builder()
                .method("tsBusinessDynamicsController:signRead")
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
     * 打开附件
     *
     */
    private void openFile(String realPath) {
        // Creates the temp directory on first use so that both the download and the copy have
        // somewhere to write.
        File root_dir = new File(Global.FILE_SAVE_TEMP_DIR);
        if (!root_dir.exists()) {
            root_dir.mkdirs();
        }
        // The local name is the temp dir, then the MD5 of realPath, then "." and HttpConnectUtil's
        // suffix for that path. The same URL therefore always maps to the same file, and an
        // existing file skips the download.
        File file = new File(Global.FILE_SAVE_TEMP_DIR + getFileName(realPath) + "." + HttpConnectUtil.getFileNameSuffix(realPath));
        if (file.exists()) {
            open(realPath);
        } else {
            showProgressView("");
            // Downloads on a new thread to the temp dir plus the MD5, with no suffix, and returns
            // to the main thread with the saved path p.
            RxUtil.bindNewThreadSendMainThread(getActivity(), HttpConnectUtil.getInstance().downloadFile(realPath,Global.FILE_SAVE_TEMP_DIR + getFileName(realPath))).subscribe(p -> {
                dissmissProgressView();
                File f = new File(p);
                if (f.exists()) {
                    // Copies the download to the suffixed name that open looks for. The unsuffixed
                    // copy is deleted only when the copy succeeds.
                    boolean result = Util.copyChannelFile(p, Global.FILE_SAVE_TEMP_DIR + getFileName(realPath) + "." + HttpConnectUtil.getFileNameSuffix(realPath));
                    if (result) {
                        f.delete();//删除原缓存文件
                        open(realPath);
                    } else {
                        showToast(R.string.error_str_download);
                    }
                } else {
                    showToast(R.string.error_str_download);
                }
            }, throwable -> {
                dissmissProgressView();
                showToast(R.string.error_str_download);
            });
        }
    }

    /**
     * Works out the same suffixed path as openFile and starts whatever intent OpenFileUtil builds
     * for it.
     */
    private void open(String realPath) {
        String filePath = Global.FILE_SAVE_TEMP_DIR + getFileName(realPath) + "." + HttpConnectUtil.getFileNameSuffix(realPath);
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = OpenFileUtil.openFile(file);
            // Any exception from startActivity, such as no app handling the intent, becomes an
            // "open failed" toast instead of a crash.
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
     * The MD5 of the full path is the cache key for the downloaded files.
     */
    private String getFileName(String realPath) {
        return MD5.toMD5(realPath);
    }


    /**
     * One row per attachment, built from item_download_doc. The row label falls back to "未命名文件"
     * through Utils.replaceNull when the remark is null.
     */
    private class PicAdapter extends BaseRecyclerViewAdapter<PicListBean> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_download_doc, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // The path is read during binding, so a tap opens this row's file.
            String url = getItem(position).getImgPath();
            holder.setTextView(R.id.txtDownloadName,  Utils.replaceNull( getItem(position).getImgTypeRemark(),"未命名文件"));
            holder.itemView.setOnClickListener(v -> {
                openFile(url);
            });
        }
    }

}
