package com.biz.sq.activity.knowledgebase;

import static com.biz.crm.Taps.shown;
import static com.biz.crm.Taps.tap;
import static com.biz.crm.Taps.tapImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.biz.crm.AppHarness;
import com.biz.crm.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeBaseTest extends AppHarness {

    /**
     * The knowledge base lists its classes, a class its entries, which its search image searches
     * by the typed title, and an entry its content and files.
     */
    @Test
    public void browseTheKnowledgeBase() {
        login("sales", "123456");
        Activity base = start(KnowledgeBaseActivity.class, new Intent());
        await(() -> shown(base).contains("销售技巧"));
        tap(base, "销售技巧");
        Activity list = next(base);
        await(() -> shown(list).contains("陈列要点"));
        ((TextView) list.findViewById(R.id.edit_search)).setText("陈列");
        assertEquals("陈列", call("tsKnowledgeBaseController:findTsKnowledgeTypeInfoFromPhone",
                () -> tapImage(list, R.id.btn_search)).get("knowledgeTitle").getAsString());
        loaded();
        tap(list, "陈列要点");
        List<String> shown = shown(next(list));
        assertTrue(shown.toString(), shown.contains("货架陈列的五个要点。"));
        assertTrue(shown.toString(), shown.contains("display.pdf"));
    }
}
