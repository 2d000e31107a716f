/*
 * Base for a page object that builds its root view once, at construction, through the subclass's
 * initView and hands it out through getRootView; initData and the empty lifecycle hooks are left
 * for the hosting code to call.
 */
package com.biz.core;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * 此类作用：持有一个rootView(对应一个页面数据显示的主界面)
 *
 *         context: 上下文
 *         inflater: 用于加载布局
 *         view: 持有的根布局
 */
public abstract class BasePager {

	protected Context context;
	private LayoutInflater inflater;
	private View view;

	public BasePager(Context context) {
		this.context = context;
		this.inflater =(LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// initView runs here, before any subclass constructor body, so subclass fields are still
		// unassigned when it is called.
		this.view = this.initView(inflater);

	}

	/**
	 * 初始化视图，返回一个页面的View
	 */
	public abstract View initView(LayoutInflater inflater);

	/**
	 * 页面所展示的数据
	 */
	public abstract void initData();

	/**
	 * 对外获取根布局
	 * 
	 * @return
	 */
	public View getRootView() {
		return view;
	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void onDestroy() {

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

    /**
     * 给出提示信息
     * @param msg
     */
    public void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
