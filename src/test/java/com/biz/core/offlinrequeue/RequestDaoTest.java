package com.biz.core.offlinrequeue;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RequestDaoTest {

    @Test
    public void storesAndListsAnOfflineRequest() throws Exception {
        RequestDao dao = new RequestDao(RuntimeEnvironment.getApplication());
        Requests request = new Requests();
        request.setJsonData("{visitId=7}");
        request.setStatus("0");
        request.setSort("1");
        request.setTitle("Default");
        request.setUserid("U0001");
        request.setUrl("http://127.0.0.1:8080/eisp/");
        request.setMethod("visitController:save");
        assertEquals(1, dao.add(request));

        List<Requests> all = dao.queryAll();
        assertEquals(1, all.size());
        assertEquals("{visitId=7}", all.get(0).getJsonData());
        assertEquals("visitController:save", all.get(0).getMethod());
        assertEquals("http://127.0.0.1:8080/eisp/", all.get(0).getUrl());
    }
}
