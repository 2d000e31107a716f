/*
 * Shows one product-knowledge notice passed in through the intent. Its title and date go into text
 * views, its HTML content into an X5 web view, and its attachment URLs into a list. Opening the
 * screen marks the notice read on the server and broadcasts an AnnouncementEvent on success.
 * Tapping an attachment downloads it once into a temp folder, under a name built from the MD5 of
 * its URL. Later taps reuse that copy and hand it to an app chosen through OpenFileUtil.
 */
package com.biz.sq.activity.productknowledge;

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

public class ProductKnowledgeDetailActivity extends BaseTitleActivity {
    @InjectView(R.id.text_line_1_left)
    TextView mTextline1left;
    @InjectView(R.id.text_line_2_right)
    TextView mTextline2right;
    @InjectView(R.id.x5WebView)
    X5WebView webView;
    /**
     * Intent extra key under which callers pass the NoticeInfo parcelable.
     */
    public static final String KEY = "announcement_detail";
    @InjectView(R.id.list)
    RecyclerView mRecyclerView;
    NoticeInfo mInfo;
    private PicAdapter mAdapter;

    @Override
    protected void initView() {
        // A missing extra falls back to an empty NoticeInfo, so the getters below run on a
        // non-null object.
        mInfo = getIntent().getParcelableExtra(KEY);
        if (mInfo == null) {
            mInfo = new NoticeInfo();
        }
        // The title is set before setContentView. The same title is shown again in the first text
        // line.
        setToolbarTitle(mInfo.getNoticeTitle());
        setContentView(R.layout.activity_knowledge_detail);
        ButterKnife.inject(this);
        mTextline1left.setText(mInfo.getNoticeTitle());
        mTextline2right.setText(mInfo.getCreateDate());

        List<String> resultList = mInfo.getPicList();

        //初始化附件列表
        mAdapter = new PicAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is turned off so the attachment list scrolls with its parent layout.
        mRecyclerView.setNestedScrollingEnabled(false);
        // A null attachment list leaves the adapter empty.
        if (resultList != null) {
            mAdapter.setList(resultList);
        }

        // Sends the read mark right away, before the content is rendered.
        initData();

        // Storage permissions are requested on Lollipop and newer so downloaded attachments can be
        // saved. The result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getRxPermission().request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(response -> {
            });
        }

        // Fetches the web view again by id, although injection has already set the field.
        webView = (X5WebView) findViewById(R.id.x5WebView);
        initWebView(mInfo.getNoticeContent());
    }

    /**
     * 在WebView中加载通知内容
     *
     * @param htmlText
     */
    private void initWebView(String htmlText) {

        // Configures the web view with JavaScript and DOM storage on, wide viewport and no
        // caching, and turns on content debugging for debuggable builds only. It then loads
        // htmlText wrapped in a page template.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDatabaseEnabled(true);
        //设置定位的数据库路径
        String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Geolocation data is kept in the app-private database directory fetched above.
        webSettings.setGeolocationDatabasePath(dir);
        //开启javascript
        webSettings.setJavaScriptEnabled(true);
        //启用localStorage 和 essionStorage
        webSettings.setDomStorageEnabled(true);

        //脚本调试
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The debuggable flag is set in the manifest for debug builds, so release builds do
            // not expose the content to remote debugging.
            if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        webView.setVerticalScrollBarEnabled(true);


        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //加载网页布局
        String htmlTxt = "<html><head>" +
                "<meta name='viewport' content='width=device-width, initial-scale=1.0, minimum-scale=0.5, maximum-scale=2.0, user-scalable=yes' />" +
                "<meta name='apple-mobile-web-app-capable' content='yes' /> " +
                "<meta name='format-detection' content='telephone=no' />" +
                "<style type=\"text/css\">" +
                "body {font-size:14px;}" +
                "</style> " +
                "</head><body>" +
                "<script type='text/javascript'>" +
                "window.onload = function(){" +
                "var $img = document.getElementsByTagName('img');" +
                "for(var p in  $img){" +
                " $img[p].style.width = '100%';" +
                "$img[p].style.height ='auto'" +
                "}" +
                "}" +
                "</script>" +
                (htmlText == null ? "" : htmlText) +
                "</body>" +
                "</html>";

        // The template adds a viewport meta, a 14px body font and an onload script that makes
        // every image 100% wide with auto height. A null htmlText gives an empty body. No base URL
        // is given, so relative links have nothing to resolve against.
        webView.loadDataWithBaseURL("", htmlTxt, "text/html", "UTF-8", null);
    }

    // 销毁Webview
    @Override
    protected void onDestroy() {
        // Hides the web view, then destroys it on the UI thread after the zoom-controls timeout.
        // The one-shot timer cancels itself once its task has run.
        if (webView != null) {
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            long timeout = ViewConfiguration.getZoomControlsTimeout();
            Log.i("time==", timeout + "");
            Timer timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (webView != null) {
                        runOnUiThread(() -> webView.destroy());
                    }
                    timer.cancel();
                }
            };
            timer.schedule(task, timeout);
        }
        super.onDestroy();
    }

    /**
     * Calls signRead with the notice id. On success an AnnouncementEvent is posted on the default
     * EventBus; otherwise the server's message is shown.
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
                .subscribe(
                        response -> {
                            if (response.isEffective()) {
                                EventBus.getDefault().post(new AnnouncementEvent());
                            } else {
                                showToast(response.getMsg());
                            }
                        }, throwable -> {
                            dissmissProgressView();
                            showToast(throwable);
                        },
                        this::dissmissProgressView);
    }

    /**
     * Local copies live at FILE_SAVE_TEMP_DIR + MD5(url) + "." + suffix. The download goes first
     * to the same path without the suffix. It is then copied to the suffixed name and the
     * unsuffixed file is deleted, so only a finished copy is ever opened.
     */
    private void openFile(String url) {
        File fileDir = new File(Global.FILE_SAVE_TEMP_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }

        File file = new File(Global.FILE_SAVE_TEMP_DIR + getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url));
        // An existing copy is opened at once, so each URL is downloaded only once.
        if (file.exists()) {
            open(url);
        } else {
            showProgressView("");
            RxUtil.bindNewThreadSendMainThread(getActivity(), HttpConnectUtil.getInstance().downloadFile(url, Global.FILE_SAVE_TEMP_DIR + getFileName(url)))
                    .subscribe(
                            dest -> {
                                dissmissProgressView();
                                File f = new File(dest);
                                if (f.exists()) {
                                    // If the copy fails, the unsuffixed download is kept and an
                                    // error is shown.
                                    boolean back = Util.copyChannelFile(dest, Global.FILE_SAVE_TEMP_DIR + getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url));
                                    if (back) {
                                        f.delete();
                                        open(url);
                                    } else {
                                        showToast(R.string.error_str_download);
                                    }
                                } else {
                                    showToast(R.string.error_str_download);
                                }
                            }, throwable -> {
                                dissmissProgressView();
                                showToast(throwable);
                            }
                    );
        }
    }

    /**
     * Rebuilds the same suffixed path as openFile and starts the viewer intent. When no app can
     * handle it, the exception is caught and an open error is shown.
     */
    private void open(String url) {
        String destFile = Global.FILE_SAVE_TEMP_DIR + getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url);
        File file = new File(destFile);
        if (file.exists()) {
            Intent open = OpenFileUtil.openFile(file);
            try {
                startActivity(open);
            } catch (Exception ex) {
                ex.printStackTrace();
                showToast(R.string.error_str_open);
            }
        } else {
            showToast(R.string.error_str_download);
        }
    }

    /**
     * The MD5 of the full URL serves as the file name, so equal URLs share one cached file.
     */
    private String getFileName(String url) {
        return MD5.toMD5(url);
    }

    /**
     * Lists attachment URLs as download rows that show the file name and open the file on tap.
     */
    private class PicAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_download_doc, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            String item = getItem(position);
            // Name is the text between the last slash and the last dot, e.g. "files/report.pdf"
            // gives "report". With no dot after the slash, as in "files/readme", end is below
            // start, so the whole tail "readme" is used.
            int start = item.lastIndexOf("/") + 1;
            int end = item.lastIndexOf(".");
            String name = item.substring(start, end >= start ? end : item.length());
            holder.setTextView(R.id.txtDownloadName, name + "." + HttpConnectUtil.getFileNameSuffix(item));

            // Each row captures its own URL for the click, so recycled rows open the URL they were
            // last bound to.
            holder.itemView.setOnClickListener(view -> openFile(item));
        }
    }
}
