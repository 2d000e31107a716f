package com.biz.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListView;

import com.biz.core.BaseApplication;
import com.biz.crm.widget.ListDialog;
import com.biz.sq.bean.PosInfo;

import java.util.Calendar;
import java.util.List;

/**
 * 通用工具：文本空值处理、尺寸换算、布局加载、日期和输入法等。
 */
public class Utils {

    private static AlertDialog selectListDialog;

    /**
     * 空值显示为 ""，其他值显示为其字符串形式
     */
    public static String getText(Object value) {
        return value == null ? "" : value.toString();
    }

    public static String replaceNull(String text) {
        return replaceNull(text, "");
    }

    /**
     * An empty or null text gives defText.
     */
    public static String replaceNull(String text, String defText) {
        return TextUtils.isEmpty(text) ? defText : text;
    }

    public static int dip2px(float dp) {
        return dipToPixel(BaseApplication.getAppContext(), dp);
    }

    public static int dipToPixel(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float dp2px(Resources resources, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float sp2px(Resources resources, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.getDisplayMetrics());
    }

    /**
     * Inflates layoutId with parent's layout params, not attached to parent.
     */
    public static View inflater(ViewGroup parent, int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static View inflaterWithContext(Context context, int layoutId) {
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    /**
     * 今天 "yyyy-MM-dd"
     */
    public static String getCurrentDay() {
        return TimeUtil.format(System.currentTimeMillis(), "yyyy-MM-dd");
    }

    /**
     * 本月第一天 "yyyy-MM-dd"
     */
    public static String getTheFirstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return TimeUtil.format(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }

    /**
     * Milliseconds of date1 minus date2, both "yyyy-MM-dd": positive when date1 is later.
     */
    public static long compareData(String date1, String date2) {
        return TimeUtil.parse(date1, "yyyy-MM-dd") - TimeUtil.parse(date2, "yyyy-MM-dd");
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhoneNumber(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    /**
     * True when the touch falls inside the view's bounds on screen.
     */
    public static boolean isTouchInView(View view, MotionEvent ev) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = ev.getRawX();
        float y = ev.getRawY();
        return x >= location[0] && x <= location[0] + view.getWidth()
                && y >= location[1] && y <= location[1] + view.getHeight();
    }

    /**
     * Hides the soft keyboard of view when a touch starts outside it.
     */
    public static void hideSoftInput(Activity activity, MotionEvent ev, View view) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !isTouchInView(view, ev)) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * 设备 IMEI；没有权限或取不到时用 ANDROID_ID
     */
    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                id = tm.getDeviceId();
            }
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * Single-choice list of the positions' names, with the one marked selected checked. A tap calls
     * callBack; the dialog closes when it returns true.
     */
    public static void showSelectListDialog(Activity activity, String title, List<PosInfo> posInfos,
                                            final ListDialog.ListDialogCallBack callBack) {
        dissmissSelectListDialog();
        String[] names = new String[posInfos.size()];
        int checked = -1;
        for (int i = 0; i < posInfos.size(); i++) {
            names[i] = posInfos.get(i).getPosName();
            if (posInfos.get(i).isSelected()) {
                checked = i;
            }
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setSingleChoiceItems(names, checked, null)
                .create();
        ListView listView = dialog.getListView();
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (callBack.onItemClick(parent, view, position, id)) {
                dialog.dismiss();
            }
        });
        selectListDialog = dialog;
        dialog.show();
    }

    /**
     * Dismisses the dialog opened by showSelectListDialog, if it is showing.
     */
    public static void dissmissSelectListDialog() {
        if (selectListDialog != null && selectListDialog.isShowing()) {
            selectListDialog.dismiss();
        }
        selectListDialog = null;
    }
}
