/*
 * Receives WeChat SDK callbacks for this app. On creation it builds an IWXAPI from the app id
 * string resource and hands the launching intent to it, and the SDK then calls back onReq or
 * onResp on this activity. Only share responses are acted on: each listed result code shows a
 * toast, and the activity then finishes.
 */
package com.biz.crm.wxapi;

import android.os.Bundle;

import com.biz.core.activity.base.BaseActivity;
import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app id comes from a string resource and must be the id registered with WeChat, or
        // the SDK will not process the intent.
        IWXAPI api = WXAPIFactory.createWXAPI(this, getString(R.string.appid_for_wechat), true);
        api.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp instanceof SendMessageToWX.Resp) {
            switch (baseResp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    ToastUtil.showToast(this, "分享成功");
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    ToastUtil.showToast(this, "取消分享");
                    break;

                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    ToastUtil.showToast(this, "分享被拒绝");
                    break;

                // -5 is compared as a bare literal, and it shows the failure toast. Any code not
                // listed falls through to default and shows nothing.
                case -5:
                    ToastUtil.showToast(this, "分享失败");
                    break;

                default:
                    break;
            }
            // The activity finishes only for share responses. Any other response type leaves it
            // open.
            finish();
        }
    }
}
