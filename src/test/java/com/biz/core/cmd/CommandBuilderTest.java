package com.biz.core.cmd;

import static org.junit.Assert.assertEquals;

import com.biz.core.Configuration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommandBuilderTest {

    @Test
    public void envelopeIsReadBackWithSeqTypeActionAndJson() throws Exception {
        Command cmd = new Command();
        cmd.setCmdType(CommandType.request);
        cmd.setPriority(PriorityType.immediate);
        cmd.setSeq(42L);
        BaseCommandPayload payload = new BaseCommandPayload();
        payload.setAction(ActionType.login);
        String json = "{\"head\":{\"method\":\"loginPIController:checkUser\"},\"businessObject\":{\"userName\":\"a&b<c>\"}}";
        payload.setExtra(json);
        cmd.setPayload(payload);

        String xml = CommandBuilder.buildCommandsXML(null, Collections.singletonList(cmd)).asString();
        Commands back = (Commands) CommandBuilder.parseCommands(xml, null);

        assertEquals(1, back.getCommands().size());
        Command read = back.getCommands().get(0);
        assertEquals(Long.valueOf(42), read.getSeq());
        assertEquals(CommandType.request, read.getCmdType());
        assertEquals(ActionType.login, read.getPayload().getAction());
        assertEquals(json, read.getPayload().getExtra());
    }

    @Test
    public void configurationKeysLikeAndGetInt() {
        Configuration.config(new ByteArrayInputStream(
                "log.level.com.biz=INFO\nlog.level.com.crm=WARN\nlog.rootLevel=DEBUG\ncommand.hbInterval=12\ncommand.hbLostRetry=x\n".getBytes()));
        List<String> keys = new ArrayList<>();
        Enumeration<String> e = Configuration.keysLike(Configuration.LOG_LEVEL_KEY_PREFIX);
        while (e.hasMoreElements()) {
            keys.add(e.nextElement());
        }
        Collections.sort(keys);
        assertEquals(java.util.Arrays.asList("log.level.com.biz", "log.level.com.crm"), keys);
        assertEquals(null, e.nextElement());
        assertEquals(12, Configuration.getInt(Configuration.KEY_HEART_BEAT_INTERVAL, 240));
        assertEquals(3, Configuration.getInt(Configuration.KEY_HEART_BEAT_LOST_RETRY, 3));
        assertEquals(7, Configuration.getInt("no.such.key", 7));
    }
}
