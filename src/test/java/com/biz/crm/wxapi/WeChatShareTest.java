package com.biz.crm.wxapi;

import static com.biz.crm.ui.Steps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.biz.crm.AppHarness;
import com.biz.crm.R;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatShareTest extends AppHarness {

    /** WeChat is not on this device: the SDK says so, and the app asks the user to install it. */
    @Test
    public void sharingANewsItemRecordsTheShareAndNeedsWeChat() {
        Activity tab = login("manager", "123456");
        Activity list = openMenu(tab, tab.getString(R.string.business_dynamics)).get();
        await(() -> rows(find(list.getWindow().getDecorView())).contains("新店开业"));
        clickRow(find(list.getWindow().getDecorView()), "新店开业");
        Activity detail = next(list);
        clickRight(detail);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        await(() -> "B1".equals(lastValue(server, "tsBusinessDynamicsController:signShare", "id")));
    }

    /** WeChat's answer to a share comes back through the SDK's channel to WXEntryActivity. */
    @Test
    public void entryActivityShowsWeChatsAnswer() {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = "webpage1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // WeChat marks what it sends with the SDK's token.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Intent fromWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity entry = start(WXEntryActivity.class, fromWeChat);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }
}
