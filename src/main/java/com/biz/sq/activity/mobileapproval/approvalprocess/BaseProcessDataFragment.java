package com.biz.sq.activity.mobileapproval.approvalprocess;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.core.activity.base.BaseActivity;
import com.biz.core.bean.GsonResponseBean;
import com.biz.core.cmd.PriorityType;
import com.biz.core.net.Request;
import com.biz.core.utils.HttpConnectUtil;
import com.biz.core.utils.MD5;
import com.biz.core.utils.OpenFileUtil;
import com.biz.core.utils.RxUtil;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.widget.recycler.BaseRecyclerViewAdapter;
import com.biz.crm.widget.recycler.BaseViewHolder;
import com.biz.crm.widget.recycler.SuperRecyclerView;
import com.biz.sq.bean.ApprovalDetailInfo;
import com.biz.sq.bean.FielsInfo;
import com.biz.sq.bean.MobileApprovalInfo;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批流程的"数据"tab: 列出流程的附件, 点击后下载到 FILE_SAVE_TEMP_DIR 并用系统应用打开
 * (与 ProcessFileActivity 相同的缓存规则: 文件名为 url 的 MD5 加原后缀)。
 * 各审批页面的 *ProcessData*Fragment 都是它。
 */
@SuppressLint("ValidFragment")
public class BaseProcessDataFragment extends Fragment {

    private BaseActivity mActivity;
    private MobileApprovalInfo mInfo;
    private SuperRecyclerView mRecyclerView;
    private FileAdapter mAdapter;

    public BaseProcessDataFragment() {
    }

    public BaseProcessDataFragment(MobileApprovalInfo info) {
        this.mInfo = info;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_list, container, false);
        mRecyclerView = (SuperRecyclerView) view.findViewById(R.id.list);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.addItemDecorationShowLastDivider();
        mAdapter = new FileAdapter();
        mRecyclerView.setAdapter(mAdapter);
        initData();
    }

    /**
     * 与基本信息tab同一个接口, 取其中的附件列表
     */
    private void initData() {
        if (mInfo == null) {
            return;
        }
        Request.<GsonResponseBean<ApprovalDetailInfo>>builder()
                .method("tsMobileWorkflowController:getWorkFlowApprove")
                .addBody("positionId", mActivity.getUserInfoEntity().getPosId())
                .addBody("modeType", mInfo.getModeType())
                .addBody("taskId", mInfo.getTaskId())
                .addBody("processInstanceId", mInfo.getProcessInstanceId())
                .addBody("isCommunicate", mInfo.getIsCommunicate())
                .addBody("id", mInfo.getId())
                .addBody("inOutType", mInfo.getInOutType())
                .addBody("contentId", mInfo.getContentId())
                .toJsonType(new TypeToken<GsonResponseBean<ApprovalDetailInfo>>() {
                }.getType())
                .priorityType(PriorityType.immediate)
                .requestPI(getActivity())
                .subscribe(response -> {
                    if (response.isEffective()) {
                        ApprovalDetailInfo info = response.businessObject;
                        List<String> urls = new ArrayList<>();
                        if (info != null && info.getBaseVo() != null && info.getBaseVo().getFiels() != null) {
                            for (FielsInfo file : info.getBaseVo().getFiels()) {
                                urls.add(file.getRealPath());
                            }
                        }
                        mAdapter.setList(urls);
                    } else {
                        mActivity.showToast(response.getMsg());
                    }
                }, throwable -> mActivity.showToast(throwable));
    }

    private String getLocalPath(String url) {
        return Global.FILE_SAVE_TEMP_DIR + MD5.toMD5(url) + "." + HttpConnectUtil.getFileNameSuffix(url);
    }

    /**
     * 已下载过的直接打开, 否则先下载
     */
    private void openFile(String url) {
        File fileDir = new File(Global.FILE_SAVE_TEMP_DIR);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        File file = new File(getLocalPath(url));
        if (file.exists()) {
            open(file);
            return;
        }
        // 先下到不带后缀的临时文件, 成功后再改成正式文件名, 避免半截文件被当成已下载
        String tempPath = Global.FILE_SAVE_TEMP_DIR + MD5.toMD5(url);
        mActivity.showProgressView("");
        RxUtil.bindNewThreadSendMainThread(getActivity(),
                HttpConnectUtil.getInstance().downloadFile(url, tempPath)).subscribe(p -> {
            mActivity.dissmissProgressView();
            File temp = new File(p);
            if (temp.exists() && temp.renameTo(file)) {
                open(file);
            } else {
                mActivity.showToast(R.string.error_str_download);
            }
        }, throwable -> {
            mActivity.dissmissProgressView();
            mActivity.showToast(R.string.error_str_download);
        });
    }

    private void open(File file) {
        try {
            startActivity(OpenFileUtil.openFile(file));
        } catch (Exception e) {
            mActivity.showToast(R.string.error_str_open);
        }
    }

    private class FileAdapter extends BaseRecyclerViewAdapter<String> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(inflater(R.layout.item_download_process_doc, parent));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            String url = getItem(position);
            holder.setTextView(R.id.txtDownloadName, HttpConnectUtil.getFileName(url));
            holder.itemView.setOnClickListener(v -> openFile(url));
        }
    }
}
