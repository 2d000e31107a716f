package com.biz.crm.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.biz.core.activity.base.BaseActivity;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.sq.bean.UserAccount;

import de.greenrobot.event.EventBus;

/**
 * Fragment基类: 由子类在 onCreateView 前设置 resRootViewId 的布局, 视图建好后调用 initView();
 * 视图已建好且对用户可见时调用一次 lazyLoad()。注册到 EventBus, 子类用 onEventMainThread 接收事件。
 */
public abstract class BaseFragment extends Fragment {

    protected int resRootViewId;
    protected View rootView;

    private boolean isPrepared;
    private boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(resRootViewId, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isLoaded = false;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract void initView();

    /**
     * 首次对用户可见时加载数据
     */
    public void lazyLoad() {
    }

    public View getView(int id) {
        return rootView.findViewById(id);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    public UserAccount getUser() {
        return Global.getUser();
    }

    public void showToast(int resId) {
        getBaseActivity().showToast(resId);
    }

    public void showToast(String text) {
        getBaseActivity().showToast(text);
    }

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
        getBaseActivity().overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }
}
