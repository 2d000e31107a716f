package com.biz.core.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 发送验证码按钮的倒计时：计时中按钮不可点并显示剩余秒数，结束后恢复原文字。
 */
public class CustomCountDownTimer extends CountDownTimer {

    private final Context context;
    private final TextView button;
    private final int normalTextRes;
    private final int countTextRes;

    /**
     * @param normalTextRes 结束后显示的文字
     * @param countTextRes  计时中显示的文字，含一个 %d 占位符填剩余秒数
     */
    public CustomCountDownTimer(Context context, TextView button, int normalTextRes, int countTextRes,
                                long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.context = context;
        this.button = button;
        this.normalTextRes = normalTextRes;
        this.countTextRes = countTextRes;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(context.getString(countTextRes, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText(normalTextRes);
    }
}
