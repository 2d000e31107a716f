/*
 * Lists an approval record's attachments and opens one on tap, first downloading it into a
 * temporary folder when no local copy exists. initView reads the record from the intent, gathers
 * each attachment's real path into PicAdapter, and each row's click calls openFile. Local files
 * are named by the MD5 of the URL plus the URL's suffix. openFile, the download step and open each
 * rebuild that same path, so the naming must stay in step across all three. open hands the file to
 * another app through a view intent.
 */
package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.core.utils.HttpConnectUtil;
import com.biz.core.utils.MD5;
import com.biz.core.utils.OpenFileUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.image.Util;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.ApprovalDetailInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProcessFileActivity extends BaseTitleActivity {

    public static final String KEY = "ProcessFileActivity";

    @InjectView(R.id.list)
    SuperRecyclerView mRecyclerView;
    private PicAdapter mAdapter;
    private ApprovalDetailInfo mInfo;

    @Override
    protected void initView() {
        mInfo = getIntent().getParcelableExtra(KEY);
        // A missing extra is replaced by an empty record so the screen still opens.
        if (mInfo == null) mInfo = new ApprovalDetailInfo();
        setToolbarTitle("添加的附件");
        setContentView(R.layout.activity_list);
        ButterKnife.inject(this);
        mRecyclerView.addItemDecorationShowLastDivider();
        List<String> picList = new ArrayList<>();
        // Paths keep the attachment order, so row position matches the record's file list.
        for (int i = 0; i < mInfo.getBaseVo().getFiels().size(); i++) {
            picList.add(mInfo.getBaseVo().getFiels().get(i).getRealPath());
        }
        mAdapter = new PicAdapter();
        mAdapter.setList(picList);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 打开文件
     *
     * @param url 文件下载url
     */
    private void openFile(String url) {
        // The folder is created before any download so the target path has a parent.
        File fileDir = new File(Global.FILE_SAVE_TEMP_DIR);
        if (!fileDir.exists())
            fileDir.mkdirs();
        // The local name is MD5(url) + "." + suffix, for example "<md5>.pdf" for a URL ending in
        // ".pdf".
        File file = new File(Global.FILE_SAVE_TEMP_DIR + getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url));
        // An existing copy opens straight away with no network request.
        if (file.exists()) {
            // 已存在
            open(url);
        } else {
            // 下载文件
            showProgressView("");
            // The download is written to the MD5 name without a suffix; p is the path the download
            // reports back.
            RxUtil.bindNewThreadSendMainThread(getActivity(),
                    HttpConnectUtil.getInstance()
                            .downloadFile(url, Global.FILE_SAVE_TEMP_DIR + getFileName(url))).subscribe(p -> {
                dissmissProgressView();
                File f = new File(p);
                if (f.exists()) {
                    // The suffixed copy is made, and the unsuffixed file deleted, only when
                    // copying succeeds; that leaves the name open expects, and later taps take the
                    // exists branch.
                    if (Util.copyChannelFile(p, Global.FILE_SAVE_TEMP_DIR + getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url))) {
                        f.delete();
                        open(url);
                    } else {
                        showToast(R.string.error_str_download);
                    }
                } else {
                    showToast(R.string.error_str_download);
                }
            }, throwable -> {
                // A failed download hides the progress view and shows a toast.
                dissmissProgressView();
                showToast(R.string.error_str_download);
            });
        }
    }

    private void open(String url) {
        String path = Global.FILE_SAVE_TEMP_DIR + getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url);
        File file = new File(path);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = OpenFileUtil.getMIMEType(file);
            Uri data;
            if (Build.VERSION.SDK_INT < 24) {
                data = Uri.fromFile(file);
            } else {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                data = FileProvider.getUriForFile(getActivity(), getBaseContext().getPackageName(), file);
            }
            intent.setDataAndType(
                    data,
                    type);
            // addFlags comes after setFlags because setFlags replaces all flags; reversing them
            // would drop NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivity throws when no installed app handles the MIME type; that case shows an
            // open-error toast instead of crashing.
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
     * The same URL always hashes to the same fixed-length name, so a downloaded file is found
     * again on the next tap.
     */
    private String getFileName(String string) {
        return MD5.toMD5(string);
    }

    private class PicAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_download_process_doc, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            String url = getItem(position);
            // For ".../docs/report.v2.pdf", start points past the last '/' and dot at the last
            // '.', giving "report.v2". When there is no dot after the slash (dot < start,
            // including -1), the whole tail is used.
            int start = url.lastIndexOf("/") + 1;
            int dot = url.lastIndexOf(".");
            String fileName = url.substring(start, dot < start ? url.length() : dot);
            holder.setTextView(R.id.txtDownloadName, fileName + "." + HttpConnectUtil.getFileNameSuffix(url));
            holder.itemView.setOnClickListener(v -> {
                // 下载文件
                openFile(url);
            });
        }
    }
}
