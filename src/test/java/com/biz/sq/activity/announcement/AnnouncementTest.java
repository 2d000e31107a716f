package com.biz.sq.activity.announcement;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;

import android.app.Activity;

import com.biz.crm.AppHarness;
import com.biz.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnnouncementTest extends AppHarness {

    /** Menu 6 lists the announcements; one opens with its content and is signed as read. */
    @Test
    public void readAnAnnouncement() {
        Activity main = login("sales", "123456");
        tap(main, main.getString(R.string.information));
        Activity list = next(main);
        await(() -> shown(list).contains("五一放假通知"));
        tap(list, "五一放假通知");
        Activity details = next(list);
        await(() -> shown(details).contains("五一放假通知"));
        await(() -> server.kept("tsNoticeController:signRead").toString().contains("\"id\":\"N1\""));
        await(() -> shown(list).contains(list.getString(R.string.text_read)));
    }
}
