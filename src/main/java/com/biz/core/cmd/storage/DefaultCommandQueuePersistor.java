/*
 * Writes queue state to two streams. Enqueued commands become UTF-8 XML bytes on the command
 * stream, and processed or failed commands become 8-byte sequence numbers on the log stream, the
 * formats loadQueue reads back. Each write is flushed at once, and the public methods are
 * synchronized on the instance. After destroy, every write throws IllegalStateException.
 */
package com.biz.core.cmd.storage;

import com.biz.core.cmd.Command;
import com.biz.core.cmd.CommandBuilder;
import com.biz.core.utils.Logger;

import java.io.DataOutputStream;
import java.io.IOException;

import javax.xml.transform.TransformerException;

class DefaultCommandQueuePersistor extends CommandQueuePersistor {

    static Logger logger = Logger.getLogger(CommandQueuePersistor.class);
    /**
     * Stream of concatenated command XML documents, owned and closed by this instance.
     */
    private final DataOutputStream cmdStream;
    /**
     * Stream of sequence numbers written with writeLong.
     */
    private final DataOutputStream logStream;
    private boolean destroyed = false;

    DefaultCommandQueuePersistor(DataOutputStream cmdStream, DataOutputStream logStream) {
        this.cmdStream = cmdStream;
        this.logStream = logStream;
    }

    @Override
    public synchronized void enqueCommand(Command cmd) throws IOException {

        checkStatus();

        try {
            // If building the XML throws TransformerException, the command is logged and not
            // written, and the caller gets no exception.
            cmdStream.write(CommandBuilder.buildCommandXML(cmd).asString().getBytes("UTF-8"));
            cmdStream.flush();
        } catch (TransformerException tfe) {
            logger.w("unexpected exception suppressed, ", tfe);
        }
    }

    @Override
    public synchronized void markCommandProcessed(Command cmd) throws IOException {

        checkStatus();
        logStream.writeLong(cmd.getSeq());
        logStream.flush();
    }

    @Override
    public synchronized void markCommandError(Command cmd) throws IOException {
        checkStatus();
        // Writes the same record as markCommandProcessed, so loadQueue drops a failed command just
        // as it drops a finished one.
        logStream.writeLong(cmd.getSeq());
        logStream.flush();
    }

    private void checkStatus() {
        if (destroyed) {
            throw new IllegalStateException("operating on persistor destroyed.");
        }
    }

    @Override
    public synchronized void destroy() {
        try {
            cmdStream.close();
        } catch (IOException e) {
            // suppressed.
        }
        try {
            logStream.close();
        } catch (IOException e) {
            // suppressed.
        }
        // The flag is set even when a close fails, so later writes are refused in any case.
        destroyed = true;
    }


}
