/*
 * Persistor whose every method does nothing. It is returned by getDummyPersistor, so nothing it
 * receives can later be restored by loadQueue.
 */
package com.biz.core.cmd.storage;

import com.biz.core.cmd.Command;

import java.io.IOException;

/**
 * 空实现的persistor。
 */
class DummyCommandQueuePersistor extends CommandQueuePersistor {

    @Override
    public void enqueCommand(final Command cmd) throws IOException {
    }

    @Override
    public void markCommandProcessed(final Command cmd) throws IOException {
    }

    @Override
    public void markCommandError(Command cmd) throws IOException {
    }

    @Override
    public void destroy() {
    }
}
