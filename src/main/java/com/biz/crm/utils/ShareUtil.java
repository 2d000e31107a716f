package com.biz.crm.utils;

import android.content.Context;
import android.text.Html;

import com.biz.crm.R;
import com.biz.crm.widget.toast.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享。The result comes back to com.biz.crm.wxapi.WXEntryActivity.
 */
public class ShareUtil {

    /**
     * 把网页分享给微信好友
     *
     * @param content 描述，可以是 HTML；去掉标签后截取前 100 字（微信限制描述长度）
     */
    public static void shareToWeChat(Context context, String title, String url, String content) {
        String appId = context.getString(R.string.appid_for_wechat);
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        if (!api.isWXAppInstalled()) {
            ToastUtil.showToast(context, "请先安装微信");
            return;
        }
        api.registerApp(appId);

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        String description = content == null ? "" : Html.fromHtml(content).toString().trim();
        msg.description = description.length() > 100 ? description.substring(0, 100) : description;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
