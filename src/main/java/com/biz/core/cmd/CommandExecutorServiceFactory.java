/*
 * Hands out the one executor service instance fetched from DefaultCommandExecutorServiceImpl when
 * this class loads.
 */
package com.biz.core.cmd;

public class CommandExecutorServiceFactory {
    private static ICommandExecutorService service = DefaultCommandExecutorServiceImpl.getInstance();

    public static ICommandExecutorService getCommandExecutorService() {
        return service;
    }

}
