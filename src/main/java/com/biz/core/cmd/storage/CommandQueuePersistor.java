/*
 * Saves a command queue in two files so that unfinished commands can be restored later. One file
 * holds each enqueued command as XML, and the other holds the sequence number of each finished or
 * failed command as a long. buildPersistor opens both files for writing and returns the
 * file-backed implementation; getDummyPersistor returns one that writes nothing. loadQueue first
 * reads the sequence file into a set, then parses the command file in order and returns what
 * remains. Because opening a FileOutputStream truncates the file, loadQueue must read existing
 * files before buildPersistor is called on the same paths.
 */
package com.biz.core.cmd.storage;

import com.biz.core.cmd.Command;
import com.biz.core.cmd.CommandBuilder;
import com.biz.core.utils.IoUtils;
import com.biz.core.utils.Logger;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public abstract class CommandQueuePersistor {

    static Logger logger = Logger.getLogger(CommandQueuePersistor.class.getSimpleName());

    protected CommandQueuePersistor() {
    }

    /**
     * 返回空的persistor，永远不持久。
     */
    public static CommandQueuePersistor getDummyPersistor() {
        // A new no-op instance is returned on each call; its writes never reach disk.
        return new DummyCommandQueuePersistor();
    }

    /**
     * 创建commandqueue持久化类
     *
     * @param cmdFile 记录command的log文件
     * @param logFile 记录log的log文件
     */
    public static CommandQueuePersistor buildPersistor(File cmdFile, File logFile) {

        // Both streams go to one DefaultCommandQueuePersistor, which owns them from then on and
        // closes them in destroy.
        final DefaultCommandQueuePersistor ret;
        DataOutputStream cmdOut = null;
        try {
            // FileOutputStream without the append flag truncates the file, so any earlier queue in
            // it is gone once this runs.
            cmdOut = new DataOutputStream(new FileOutputStream(cmdFile));
            ret = new DefaultCommandQueuePersistor(
                    cmdOut,
                    new DataOutputStream(new FileOutputStream(logFile)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the command file opened but the log file did not, the command stream is closed
            // here so it is not left open; callers must handle the null return.
            IoUtils.close(cmdOut);
            return null;
        } catch (IOException ioe) {
            ioe.printStackTrace();
            return null;
        }

        return ret;
    }

    /**
     * 载入持久化了的队列命令。
     *
     * @param cmdFile  持久化的command的log文件。
     * @param logFile  持久化的log的log文件。
     * @param outQueue 队列实例，将新的结果放入其中。
     */

    public static void loadQueue(File cmdFile, File logFile, List<Command> outQueue) {
        // Holds the sequence numbers of commands already marked processed or failed; duplicates in
        // the file collapse to one entry.
        final Set<Long> processedLogs = new HashSet<>();

        // 第一步：读取所有已经完成的log到processedLogs。
        {
            DataInputStream logIn = null;

            try {
                logIn = new DataInputStream(new FileInputStream(logFile));
                // The loop has no exit condition: an EOFException ends it, which is the normal end
                // of the file. A trailing record shorter than 8 bytes also raises EOFException and
                // is dropped.
                for (; ; ) {
                    processedLogs.add(logIn.readLong());
                }
            } catch (FileNotFoundException fe) {
                // With no log file the set stays empty, so every flagged command in the command
                // file is restored.
                logger.i("no log file found " + logFile.getAbsolutePath());
            } catch (EOFException ee) {
                logger.d("eof reached after " + processedLogs.size() + " logs read");
            } catch (IOException e) {
                logger.w("unexpected ioexception", e);
            } finally {
                IoUtils.close(logIn);
            }
        }

        logger.i("Processed commands : " + processedLogs.size() + ", includes" + StringUtils.join(processedLogs, ","));

        // 第二步：按顺序读取command文件，然后排除掉已处理完的，将它们加入到输出队列中。
        {
            InputStream cmdIn = null;
            int totalCommands = 0;
            int validCommands = 0;
            boolean valid = false;
            try {
                // An empty command file returns early, so the summary log below is skipped; the
                // finally block still closes the null stream.
                if (cmdFile.length() == 0) {
                    logger.i("No stored persisted command.");
                    return;
                }
                cmdIn = new FileInputStream(cmdFile);
                XmlPullParserFactory xppf = XmlPullParserFactory.newInstance();
                xppf.setNamespaceAware(false);
                xppf.setValidating(false);
                XmlPullParser xpp = xppf.newPullParser();
                xpp.setInput(cmdIn, "UTF-8");
                // Moves the parser to the first start tag so that parseCommand begins at an
                // element.
                xpp.nextTag();
                // Only an exception ends this loop, normally the XmlPullParserException that
                // nextTag throws when no further tag follows the last command.
                for (; ; ) {
                    Command c = (Command) CommandBuilder.parseCommand(xpp, null);
                    // valid is true from a completed parse until the next nextTag succeeds. An
                    // exception raised while valid is true comes from nextTag after a whole
                    // command, meaning the file simply ended.
                    valid = true;
                    totalCommands++;
                    // A command is restored only when its sequence number was never logged and it
                    // has flag bit 65536 set. For example, with logged {1, 2} and commands 1, 2
                    // and 3 all flagged, only command 3 is added.
                    if (!processedLogs.contains(c.getSeq())) {
                        if (c.hasFlagsSet(65536)) {
                            // A false return from add is logged and not counted among the valid
                            // commands.
                            if (!outQueue.add(c)) {
                                logger.e("failed to add valid command: " + c);
                            } else {
                                validCommands++;
                            }
                        }
                    }
                    xpp.nextTag();
                    valid = false;
                }
            } catch (FileNotFoundException fe) {
                logger.i("no cmd file found " + cmdFile.getAbsolutePath());
            } catch (IOException e) {
                logger.w("parsing command failed(ioe):", e);
            } catch (XmlPullParserException xppe) {
                // Only a failure inside parseCommand is warned about. For example, with two whole
                // commands followed by a half-written third, the first two are kept and the third
                // is reported.
                if (!valid) {
                    logger.w("parsing command failed:", xppe);
                }
            } finally {
                IoUtils.close(cmdIn);
            }

            logger.i("Load persisted command queue: total: " + totalCommands + ", still valid:" + validCommands);
        }
    }

    public abstract void destroy();

    /**
     * Writes the command so that loadQueue can restore it until it is marked processed or failed.
     */
    public abstract void enqueCommand(Command cmd) throws IOException;

    /* 标记命令为处理过程中发生错误，当前版本的策略是丢弃该命令。 */
    public abstract void markCommandError(Command cmd) throws IOException;

    /* 标记命令为已处理。 */
    public abstract void markCommandProcessed(Command cmd) throws IOException;

}
