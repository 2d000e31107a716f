/*
 * Shows one knowledge entry and lets the user open its attachments. initView reads the entry from
 * the intent under KEY, fills in the title, date and content, and lists the attachment URLs
 * through AttachmentAdapter. A tap calls openFile, which opens a copy already kept in
 * Global.FILE_SAVE_TEMP_DIR or downloads one first. That copy is named by the URL's MD5 plus its
 * suffix. open then hands the file to the Intent built by OpenFileUtil.
 */
package com.biz.sq.activity.knowledgebase;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.biz.sq.bean.KnowledgeInfo;

import java.io.File;
import java.util.List;

/**
 * 知识详情
 */
public class KnowledgeDetailActivity extends BaseTitleActivity {

  public static final String KEY = "knowledge_detail";

  @InjectView(R.id.text_line_1_left) TextView mTextline1left;
  @InjectView(R.id.text_line_2_right) TextView mTextline2right;
  @InjectView(R.id.text_line_3_left) TextView mTextline3left;
  @InjectView(R.id.list) RecyclerView mRecyclerView;

  private KnowledgeInfo mInfo;

  private AttachmentAdapter mAdapter;

  @Override
  protected void initView() {
    mInfo = getIntent().getParcelableExtra(KEY);

    // If the extra is missing, an empty entry is used so the getters below are called on a
    // non-null object.
    if (mInfo == null) {
      mInfo = new KnowledgeInfo();
    }

    setToolbarTitle(mInfo.getKnowledgeTitle());

    setContentView(R.layout.activity_knowledge_detail);

    ButterKnife.inject(this);

    mTextline1left.setText(mInfo.getKnowledgeTitle());
    mTextline2right.setText(mInfo.getPushDate());
    mTextline3left.setText(mInfo.getKnowledgeContent());

    List<String> attachmentList = mInfo.getAttachmentList();

    mAdapter = new AttachmentAdapter();
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);

    // setList is skipped when the entry has no attachment list.
    if (attachmentList != null) {
      mAdapter.setList(attachmentList);
    }
  }

  private void openFile(String url) {
    final File fileDir = new File(Global.FILE_SAVE_TEMP_DIR);
    if (!fileDir.exists()) {
      fileDir.mkdirs();
    }
    // The path is the temp directory, the MD5 of the URL, "." and the suffix. The directory string
    // is joined with no separator, so it must end with one. The same URL always gives the same
    // file, so a second tap opens it without downloading again.
    File file = new File(Global.FILE_SAVE_TEMP_DIR + this.getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url));
    if (file.exists()) {
      open(url);
    } else {
      showProgressView("");
      // download to a temp name, then copy to the name with the file suffix
      RxUtil.bindNewThreadSendMainThread(getActivity(), HttpConnectUtil.getInstance().downloadFile(url, Global.FILE_SAVE_TEMP_DIR + this.getFileName(url)))
          .subscribe(p -> {
            dissmissProgressView();
            File f = new File(p);
            if (f.exists()) {
              // After a successful copy, the temp file without a suffix is deleted, and open reads
              // the suffixed copy.
              if (Util.copyChannelFile(p, Global.FILE_SAVE_TEMP_DIR + this.getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url))) {
                f.delete();
                open(url);
              } else {
                showToast(R.string.error_str_download);
              }
            } else {
              showToast(R.string.error_str_download);
            }
          }, throwable -> {
            // A failed download hides the progress view and shows a message.
            dissmissProgressView();
            // A failed download hides the progress view and reports a download error.
            showToast(R.string.error_str_download);
          });
    }
  }

  /**
   * Builds the same path as openFile. If that file does not exist, it reports a download error
   * instead of starting an activity.
   */
  private void open(String url) {
    String path = Global.FILE_SAVE_TEMP_DIR + this.getFileName(url) + "." + HttpConnectUtil.getFileNameSuffix(url);
    File file = new File(path);
    if (file.exists()) {
      Intent intent = OpenFileUtil.openFile(file);
      // startActivity throws when no app can handle the intent, and that case shows an open error.
      try {
        startActivity(intent);
      } catch (Exception e) {
        showToast(R.string.error_str_open);
      }
    } else {
      showToast(R.string.error_str_download);
    }
  }

  private String getFileName(String string) {
    // The URL's MD5 is the base name, so different URLs that end in the same file name get
    // different cache files.
    return MD5.toMD5(string);
  }

  private class AttachmentAdapter extends BaseRecyclerViewAdapter<String> {
      @Override public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(inflater(R.layout.item_download_doc, parent));
      }

      @Override public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final String url = getItem(position);
        final int start = url.lastIndexOf("/")+1;
        final int dot = url.lastIndexOf(".");
        final String fileName = url.substring(start, dot >= start ? dot : url.length());

        // The shown name gets the suffix HttpConnectUtil derives from the URL.
        holder.setTextView(R.id.txtDownloadName, fileName + "." + HttpConnectUtil.getFileNameSuffix(url));

        holder.itemView.setOnClickListener(v -> openFile(url));
      }

    }
}
