package com.biz.crm.ui.qrcode;

import android.widget.ImageView;

import com.biz.core.activity.base.BaseTitleActivity;
import com.biz.crm.Global;
import com.biz.crm.R;
import com.biz.crm.utils.QRCodeUtil;

/**
 * 二维码: 显示当前登录账号的二维码(主页菜单 111 打开, 不带参数)。
 */
public class ShowQrCodeActivity extends BaseTitleActivity {

    @Override
    protected void initView() {
        setContentView(R.layout.activity_show_qr_code);
        setToolbarTitle(R.string.qr_code);
        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        ivQrCode.setImageBitmap(QRCodeUtil.createQRCode(Global.getUser().getUserName()));
    }
}
