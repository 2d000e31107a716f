/*
 * Executes a command that reports to a listener; also pull and shutdown.
 */
package com.biz.core.cmd;

public interface ICommandExecutorService {
    public void execute(Command command, ICommandExecutionListener listener);

    public void pull();

    public void shutdown();
}
