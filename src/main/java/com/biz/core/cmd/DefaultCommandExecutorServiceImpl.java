/*
 * Runs a single background worker thread that sends queued commands to the server one at a time
 * over HTTP and passes the parsed responses to listeners. execute stamps each command with a
 * sequence number and puts it in one of two queues, chosen by its priority ordinal. Only queue 1
 * is reloaded from files at construction; queue 0 uses a dummy persistor. The worker takes the
 * immediate queue first and touches the normal queue only while the server login flag is set. It
 * retries a failed head with growing waits and sends a poll command as a heartbeat when a pull is
 * requested. Every queue change, wait and wake-up goes through the shared queueMonitor lock.
 */
package com.biz.core.cmd;

import com.biz.core.Configuration;
import com.biz.core.IServerStatusListener;
import com.biz.core.cmd.storage.CommandQueuePersistor;
import com.biz.core.net.INetworkStatusListener;
import com.biz.core.utils.HttpConnectUtil;
import com.biz.core.utils.Logger;
import com.biz.core.utils.MiscPhoneSettingUtils;
import com.biz.crm.Global;
import com.biz.sq.event.NormalCompleteEvent;
import com.jamesmurty.utils.XMLBuilder;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.xml.transform.TransformerException;

import org.apache.commons.lang3.StringEscapeUtils;
import org.xmlpull.v1.XmlPullParserException;

class DefaultCommandExecutorServiceImpl implements ICommandExecutorService,
		IServerStatusListener, INetworkStatusListener {

	public static final boolean DEBUG = false;

	private Logger logger = Logger.getLogger(getClass().getSimpleName());

	/**
	 * Added to the highest restored sequence: a restored maximum of 5000 sets the cursor to 6000,
	 * so the next command gets 6001.
	 */
	private static final int SEQ_SAFE_GAP = 1000;

	private long seqCursor = 0;

	/**
	 * Counts normal-queue items that were enqueued but not yet completed or dropped; its value is
	 * shown by the background queue notification.
	 */
	private int quedCommandsCount = 0;

	/**
	 * Queue indexes. A command's priority ordinal selects the index, so ordinals must stay below
	 * MAX.
	 */
	private static final int IMMEDIATE = 0;
	private static final int NORMAL = 1;
	private static final int MAX = 2;

	/**
	 * One queue per index. The worker only peeks at the head and removes it after success, overrun
	 * or drop, so order within a queue is kept.
	 */
	List<Queue<CommandItem>> cmdQueues = null;

	/**
	 * Parallel to cmdQueues: index 0 holds a dummy persistor and index 1 a file-backed one, and
	 * only index 1 is loaded from files in init.
	 */
	List<CommandQueuePersistor> cmdPersistors = null;

	/**
	 * Set by pull and by every enqueue, and cleared by the worker when it checks for a heartbeat.
	 * While logged out it keeps waitOnQueueEmpty from blocking.
	 */
	AtomicBoolean pullRequested = new AtomicBoolean(false);

	/**
	 * Guards the queues and the counter, and is the object the worker waits on; every change that
	 * should wake the worker calls notify while holding it.
	 */
	Object queueMonitor = new Object();

	CommandExecutor executor = null;

	private static final int FT_CMD = 0;

	private static final int FT_LOG = 1;

	/**
	 * Returns null for an index outside 0..MAX-1 or an unknown type. The name is appended straight
	 * to Global.FILE_SAVE_DIR, so that string must end with a separator. For example, index 1 with
	 * FT_LOG gives QUEUE_1.log.
	 */
	private File getQueuePersistentFile(int i, int ftType) {

		File retFile = null;

		if (i >= 0 && i < MAX && (ftType == FT_CMD || ftType == FT_LOG)) {
			File saveDir = new File(Global.FILE_SAVE_DIR);
			if (!saveDir.exists())
				saveDir.mkdirs();
			retFile = new File(Global.FILE_SAVE_DIR + "QUEUE_" + i + "."
					+ (ftType == FT_CMD ? "cmd" : "log"));
		}
		return retFile;
	}

	private File getQueueCmdFile(int i) {
		return getQueuePersistentFile(i, FT_CMD);
	}

	private File getQueueLogFile(int i) {
		return getQueuePersistentFile(i, FT_LOG);
	}

	public DefaultCommandExecutorServiceImpl() {

		this.init();
	}

	private void init() {

		// initialize the command Queue
		cmdQueues = new ArrayList<Queue<CommandItem>>(MAX);

		for (int i = 0; i < MAX; i++) {

			Queue<CommandItem> tmpQ = new ConcurrentLinkedQueue<CommandItem>();

			cmdQueues.add(tmpQ);
		}

		seqCursor = 0;

		cmdPersistors = new ArrayList<CommandQueuePersistor>();

		cmdPersistors.add(CommandQueuePersistor.getDummyPersistor());

		long maxSeq = 0;

		// Starts at 1 because queue 0 has only the dummy persistor. The list is loaded before the
		// file persistor for the same files is built.
		for (int i = 1; i < MAX; i++) {

			List<Command> tmpCommandsQueue = new ArrayList<Command>();

			CommandQueuePersistor.loadQueue(getQueuePersistentFile(i, FT_CMD),
					getQueuePersistentFile(i, FT_LOG), tmpCommandsQueue);

			cmdPersistors.add(CommandQueuePersistor.buildPersistor(
					getQueueCmdFile(i), getQueueLogFile(i)));

			try {

				for (Command command : tmpCommandsQueue) {

					if (maxSeq < command.getSeq())
						maxSeq = command.getSeq();

					// Restored commands keep their sequence and go through enqueueCommand, so they
					// are handed to the new persistor again and counted in quedCommandsCount.
					this.enqueueCommand(i, new CommandItem(command, null));

					logger.i("restore pending command: \n" + command);
				}

			} catch (IOException e) {
				// An IOException stops restoring the rest of this queue, but init goes on.
				logger.e("Init DefaultCommandExecutorService Failed: faile to save loaded commands for queue"
						+ i);
			}
		}

		// With nothing restored, the cursor starts at the current time in milliseconds.
		if (maxSeq == 0) {
			seqCursor = System.currentTimeMillis();
		} else {
			seqCursor = SEQ_SAFE_GAP + maxSeq;
		}

		// The worker starts only after the queues and the cursor are ready.
		this.initExecutor();

		Global.registerServerStatusListener(this);

		Global.registerNetworkStatusListener(this);
	}

	@Override
	public void shutdown() {

		// The stop flag, the interrupt and the notify together let the worker leave its wait and
		// see cancelled at the top of its loop.
		synchronized (queueMonitor) {

			if (executor != null) {
				executor.requestStop();
				executor.interrupt();
			}

			queueMonitor.notify();
		}
	}

	@Override
	public void execute(Command cmd, ICommandExecutionListener cmdExecListener) {

		// Holding the lock keeps sequence assignment and enqueue together, so order within a queue
		// follows sequence order.
		synchronized (queueMonitor) {

			cmd.setSeq(this.nextSequence());

			this.storeCommand(cmd, cmdExecListener);

			logger.i("command arranged for execution, " + cmd);
		}
	}

	private long nextSequence() {

		// Past Long.MAX_VALUE the value becomes negative and is reset, so the number returned is
		// then 0.
		seqCursor++;

		if (seqCursor < 0)
			seqCursor = 0;

		return seqCursor;
	}

	private void callListener(ICommandExecutionListener listener,
			CommandStatus status, Integer result, Object extra,
			BaseCommandPayload payload) {

		// Exceptions thrown by listener code are logged and swallowed, so they cannot end the
		// worker loop.
		if (listener == null)
			return;

		try {
			listener.onStatus(status, result, extra, payload);
		} catch (Exception e) {
			logger.w("Suppressed exception", e);
		}
	}

	private void enqueueCommand(int queIdx, CommandItem ci) throws IOException {

		synchronized (queueMonitor) {

			// The command is persisted before it is offered. An IOException from the persistor
			// skips the in-memory enqueue and reaches storeCommand.
			if (cmdPersistors.get(queIdx) != null) {

				cmdPersistors.get(queIdx).enqueCommand(ci.getCommand());
			}

			// offer on a ConcurrentLinkedQueue always returns true, so every enqueue wakes the
			// worker and flags a pull.
			if (cmdQueues.get(queIdx).offer(ci)) {
				queueMonitor.notify();
				pullRequested.set(true);
				logger.i("notify queueMonitor");

				if (queIdx == NORMAL) {
					quedCommandsCount++;

					// The posted Runnable reads quedCommandsCount when it runs on the main thread,
					// so it may show a later count.
					Global.getMainHandler().post(new Runnable() {

						@Override
						public void run() {

							MiscPhoneSettingUtils.getDefaultInstance()
									.bgCommandQueueNotify(quedCommandsCount);
						}
					});
				}
			}
		}
	}

	/**
	 * Runs after the worker has removed the head. It marks the command processed and, for the
	 * normal queue, cancels the notification when the count drops to zero.
	 */
	private void completeCommand(int queIdx, CommandItem ci) {

		synchronized (queueMonitor) {

			try {
				cmdPersistors.get(queIdx).markCommandProcessed(ci.getCommand());
			} catch (Exception e) {
				logger.e("IOException in marking command complete: "
						+ ci.getCommand());
			}

			if (queIdx == NORMAL) {

				// Example: with two pending normal commands the first completion leaves 1, and the
				// second reaches 0 and posts the cancel.
				if (--quedCommandsCount == 0) {
					// cancel notify

					Global.getMainHandler().post(new Runnable() {

						@Override
						public void run() {

							MiscPhoneSettingUtils.getDefaultInstance()
									.cancelBgCommandQueueNotify();
						}
					});
				}
			}
		}
	}

	/**
	 * Same bookkeeping as completeCommand, used when a head is dropped after the last wait step.
	 */
	private void errorCommand(int queIdx, CommandItem ci) {

		synchronized (queueMonitor) {

			try {
				cmdPersistors.get(queIdx).markCommandProcessed(ci.getCommand());
			} catch (Exception e) {
				logger.e("IOException in marking command complete: "
						+ ci.getCommand());
			}

			if (queIdx == NORMAL) {
				// cancel notify

				if (--quedCommandsCount == 0) {
					Global.getMainHandler().post(new Runnable() {

						@Override
						public void run() {

							MiscPhoneSettingUtils.getDefaultInstance()
									.cancelBgCommandQueueNotify();
						}
					});
				}

			}
		}
	}

	private void storeCommand(Command cmd,
			ICommandExecutionListener cmdExecListener) {

		try {

			// The priority ordinal picks the queue index, so it must be 0 or 1.
			this.enqueueCommand(cmd.getPriority().ordinal(), new CommandItem(
					cmd, cmdExecListener));

			logger.i("command stored with sequence" + cmd.getSeq());

		} catch (IOException ioe) {
			logger.w("Exception raised during storing command in queue", ioe);

			// The caller learns of a storage failure only through a Failed status on its listener.
			this.callListener(cmdExecListener, CommandStatus.Failed, null,
					"failed to store in queue", cmd.getPayload());
		}
	}

	/**
	 * Pairs a command with its listener and counts how many times the worker has sent it.
	 */
	private static class CommandItem {

		private final Command command;

		private final ICommandExecutionListener listener;

		private int tryCount;

		public CommandItem(Command command,
				ICommandExecutionListener executionListener) {
			super();

			this.command = command;

			this.listener = executionListener;
		}

		/**
		 * Undoes one markRunning without going below zero, so a send answered with -100 does not
		 * count toward overRun.
		 */
		public void reduceRetryCount() {
			if (tryCount > 0) {
				tryCount--;
			}
		}

		public void markRunning() {

			tryCount++;
		}

		public int getTryCount() {
			return tryCount;
		}

		/**
		 * Only immediate-priority commands can overrun. With the default limit of 3, a failed
		 * fourth send makes tryCount 4 and the item is removed; normal commands are dropped by the
		 * wait-step rule instead.
		 */
		public boolean overRun() {

			return command.getPriority() == PriorityType.immediate
					&& tryCount > Configuration.getInt("command.maxRetry", 3);
		}

		public Command getCommand() {
			return command;
		}

		public ICommandExecutionListener getListener() {
			return listener;
		}
	}

	// 失败后的等待间隔（秒）
	private static int[] waitStep = { 7, 17, 37, 97, 187, 547, 1647 };

	// 当前等待间隔在waitStep中的位置
	private int retryStep = 0;

	/**
	 * Waits the current step in seconds, or until notified. The step advances only when the flag
	 * is true, which the worker passes for non-immediate items. A normal item failing repeatedly
	 * waits 7, 17, 37, 97, 187 and 547 seconds; retryStep is then 6 and the next failure drops it.
	 */
	private void waitOnFailure(boolean isImmidiate) {

		synchronized (queueMonitor) {

			try {
				retryStep %= waitStep.length;

				queueMonitor.wait(waitStep[retryStep] * 1000);

				if (isImmidiate)
					retryStep++;

			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * The check and the wait happen under the same lock as enqueueCommand and pull, so a notify
	 * cannot fall between them.
	 */
	private void waitOnQueueEmpty() {

		synchronized (queueMonitor) {

			boolean shouldWait = true;

			// When logged in, any non-empty queue means there is work. When logged out, only a
			// pending pull or an immediate item keeps the worker running.
			if (Global.isServerLogin()) {
				for (int i = 0; i < MAX; i++) {

					if (!cmdQueues.get(i).isEmpty()) {
						shouldWait = false;
					}
				}

			} else {

				if (pullRequested.get() || !cmdQueues.get(IMMEDIATE).isEmpty())
					shouldWait = false;
			}

			if (shouldWait) {

				try {

					queueMonitor.wait();

				} catch (InterruptedException e) {
				}
			}

		}
	}

	private void initExecutor() {

		synchronized (cmdQueues) {

			if (executor == null) {

				executor = new CommandExecutor();

				executor.start();
			}
		}
	}

	class CommandExecutor extends Thread {

		@Override
		public void run() {

			cancelled = false;

			CommandItem pullCmdItem;

			// A single poll command with sequence -1 is reused for every heartbeat.
			final Command pullCmd = new Command();
			pullCmd.setCmdType(CommandType.poll);
			pullCmd.setSeq(-1L);
			pullCmd.setPayload(new BaseCommandPayload());

			pullCmdItem = new CommandItem(pullCmd,
					new ICommandExecutionListener() {

						@Override
						public void onStatus(CommandStatus status,
								Integer result, Object extra,
								BaseCommandPayload payload) {

							if (status == CommandStatus.Completed) {

								synchronized (queueMonitor) {

									queueMonitor.notify();

								}
							}
						}
					});

			// inited records whether the heartbeat is considered alive; the fail count holds
			// consecutive failed polls, checked against command.hbLostRetry (default 3).
			boolean inited = false;
			int notifyInitedFailCount = 0;
			int notifyFailRetryCount = Configuration.getInt(
					"command.hbLostRetry", 3);

			while (!cancelled) {

				if (pullRequested.getAndSet(false)
						&& cmdQueues.get(IMMEDIATE).isEmpty()) {

					// After a poll, the loop starts over without waiting.
					if (processCommand(pullCmdItem)) {

						notifyInitedFailCount = 0;

						if (!inited) {
							inited = true;
							// heartbeat resumed
							notifyServerListeners(1, null);
						}

						continue;
					} else {

						// With the default limit, the fourth failure in a row notifies status 0
						// and the first success after that notifies status 1.
						notifyInitedFailCount += 1;

						if (notifyInitedFailCount > notifyFailRetryCount
								&& inited) {
							inited = false;
							// heartbeat lost
							notifyServerListeners(0, null);
						}

						logger.d("HeartBeat lost for " + notifyInitedFailCount
								+ " times");

						continue;
					}
				}

				// Handles at most one command per pass: the immediate queue is tried first, and
				// the normal queue only while logged in.
				for (int i = 0; i < MAX; i++) {

					Queue<CommandItem> queue = cmdQueues.get(i);

					if (Global.isServerLogin() || i == IMMEDIATE) {

						if (!queue.isEmpty()) {

							CommandItem ci = queue.peek();

							boolean shouldContinue = processCommand(ci);

							if (!shouldContinue && !ci.overRun()) {

								// A failed head that has not overrun stays queued for a retry.
								// Once retryStep reaches the last table index, the head is
								// removed, reported Failed, and the step is reset.
								if (retryStep >= waitStep.length - 1) {
									// remove the task
									queue.poll();
									errorCommand(i, ci);
									callListener(ci.getListener(), CommandStatus.Failed, null,
											"dropped after retries", ci.getCommand().getPayload());
									retryStep = 0;
								}

								waitOnFailure(i != IMMEDIATE);

							} else {

								// Reached on success or after an immediate command overran; in the
								// overrun case the Failed callback came from processCommand's
								// finally block.
								queue.poll();
								completeCommand(i, ci);
								logger.i("command with seq: "
										+ ci.getCommand().getSeq()
										+ " finished because: "
										+ (shouldContinue ? "finished"
												: "exceeds retry limitation"));

								retryStep = 0;
							}

							break;
						}

					} else {
						logger.i("Still not login, normal commands ignored, currentUser: "
								+ Global.getUser());
						break;
					}
				}

				// Blocks until execute, pull, onServerStatus or shutdown calls notify.
				waitOnQueueEmpty();

			}

			if (cancelled) {

				logger.w("CommandExecutor: terminated on request.");

			}
		}

		/**
		 * Sends one command as a single-item XML batch for the current user. Returns true only if
		 * the first reply answers this sequence with an accepted result; every call counts as a
		 * try.
		 */
		private boolean processCommand(CommandItem ci) {

			boolean shouldContinue = false;

			Command cmd = null;

			ICommandExecutionListener listener = null;

			try {

				cmd = ci.getCommand();
				listener = ci.getListener();

				ci.markRunning();

				List<Command> cmds = new ArrayList<Command>();
				cmds.add(cmd);
				XMLBuilder xmlBuilder = CommandBuilder.buildCommandsXML(
						Global.getUser(), cmds);

				String requestStr = xmlBuilder.asString();

				logger.i("Sending Command:[seq: " + cmd.getSeq() + "]");
				logger.v(cmd.toString());

				// 根据命令的servlet来决定上传路径

				String servletName = cmd.getCommandServlet() == null ? ""
						: cmd.getCommandServlet().name();

				// 发送命令的过程~
				String returnXmlStr = HttpConnectUtil.getInstance()
						.readInfoByPost(requestStr, servletName);

				// A null reply counts as a failure; the finally block still runs.
				if (returnXmlStr == null) {
					logger.i("null response received: ");
					return shouldContinue;
				}

				Commands resps = new Commands();
				CommandBuilder.parseCommands(returnXmlStr, resps);

				if (resps.getCount() > 0) {
					Command resp = resps.getCommands().get(0);
					if (resp.getCmdType() == CommandType.response
							&& resp.getPayload().getResponseTo()
									.equals(cmd.getSeq())) {

						BaseCommandPayload plr = resp.getPayload();

						switch (plr.getResult()) {

						// -100 means the server reports the command as already in progress, so
						// this try is not counted.
						case -100:
							logger.w("Command repeated when it's last executing in progressing");
							shouldContinue = false;
							ci.reduceRetryCount();

							break;
						// 登录会话过期或无效，等待重新登录后再执行
						case -5:
						// -2 and -5 leave shouldContinue false, so the command stays queued for a
						// later retry.
						case -2:

							logger.w("LoginExpired, request for relogin ");

							break;

						default:

							if (plr.getResultPush() == 1) {

								Runnable r = new NoticeMessageQ(Global
										.getUser().getUserName());

								Global.getDefaultExecutor().execute(r);
							}

							// A normal-priority command fails on any nonzero result; otherwise any
							// result in this branch counts as done.
							if (cmd.getPriority() == PriorityType.normal
									&& plr.getResult() != 0) {
								logger.w("Command execution failed when it's last executing in progressing:"
										+ plr.getResult());
								shouldContinue = false;

								break;
							}

							ICommandExecutionListener tmpListener = listener;

							String rspExtra = plr.getExtra() == null ? "null"
									: StringEscapeUtils.unescapeXml(plr
											.getExtra().toString());

							logger.i("Command " + cmd.getSeq()
									+ " completed with responseExtra: "
									+ rspExtra);

							if (tmpListener != null) {

								callListener(tmpListener,
										CommandStatus.Completed,
										plr.getResult(), plr.getExtra(),
										cmd.getPayload());
							}

							// Besides the item's own listener, a listener looked up by the
							// payload's action type also receives Completed.
							tmpListener = CommandExecutorListenerFactory
									.getListenerByActionType(cmd.getPayload()
											.getAction());

							if (tmpListener != null) {

								callListener(tmpListener,
										CommandStatus.Completed,
										plr.getResult(), plr.getExtra(),
										cmd.getPayload());
							}

							// notify the potential listeners
							if (resp.getPriority() == PriorityType.normal) {

								// Posted only when the response itself has normal priority.
								EventBus.getDefault().post(
										NormalCompleteEvent.build(cmd.ts,
												cmd.uid, cmd));
							}

							// if cmd is a login command, notify Server status
							// changed to login
							if (cmd.getCmdType() == CommandType.request
									&& cmd.getPayload().getAction() == ActionType.login
									&& Global.getUser() != null
									&& Global.getUser().isOnline()) {

								// Status 2 is sent after a successful login request with an online
								// user.
								notifyServerListeners(2, null);
							}

							shouldContinue = true;

							logger.i("Command[seq:" + cmd.getSeq()
									+ "] processed successfully");

							break;
						}

					} else {

						logger.w("unexpected response " + resp);
					}

				} else {

					logger.w("Response with no command");
				}

			} catch (TransformerException e) {
				logger.w("unexpected exception supressed in command processing: ",
						e);
			} catch (XmlPullParserException e) {
				logger.w("unexpected exception supressed in command processing: ",
						e);
			} catch (IOException e) {

				logger.w("unexpected exception supressed in command processing: ",
						e);
			} catch (Exception e) {
				// An InterruptedException sets cancelled and ends the loop; any other exception
				// counts as a failed try.
				if (e instanceof InterruptedException) {
					logger.w("InterruptedException caught by CommandExecutor. terminate gracefully");
					cancelled = true;
				}
				// forget about the raised error
				logger.w("unexpected exception supressed in command processing: ",
						e);

			} finally {

				// Runs on every exit path, including the null-response return.
				if (!shouldContinue && ci.overRun()) {

					logger.w("command " + ci.getCommand().getSeq()
							+ " failed, notify listeners");

					callListener(listener, CommandStatus.Failed, null,
							"still no proper response after " + ci.getTryCount()
									+ " retry", cmd.getPayload());
				}
			}
			return shouldContinue;
		}

		/**
		 * volatile, so a stop requested from another thread is seen by the loop.
		 */
		private volatile boolean cancelled;

		public void requestStop() {

			logger.w("CommandExecuto: requested to terminate");
			cancelled = true;
		}

	}

	/**
	 * A listener that throws is logged and does not stop the remaining listeners.
	 */
	private void notifyServerListeners(int status, Object extra) {

		logger.i("NotifyServerStatusListeners: " + status + " extra: " + extra);

		for (IServerStatusListener listener : Global.getServerStatusListener()) {

			try {
				listener.onServerStatus(status, extra);

			} catch (Throwable t) {
				logger.w("Supressed throwable thrown in server status notification",
						t);
			}
		}
	}

	/**
	 * Status 2 sets the login flag and wakes the worker; 0 and 4 clear the flag; 1 sets it only
	 * when a user is known.
	 */
	@Override
	public void onServerStatus(int status, Object extra) {

		if (status == 2) {

			logger.i("ServerLogin for " + status);

			Global.setServerLogin(true);

			synchronized (queueMonitor) {
				queueMonitor.notify();
			}

		} else if (status == 0 || status == 4) {
			logger.i("ServerLogout for " + status);
			Global.setServerLogin(false);
		} else if (status == 1) {
			logger.i("Server (re)connected. Current User: ? "
					+ Global.getUser());

			if (Global.getUser() != null) {

				Global.setServerLogin(true);
			}
		}
	}

	@Override
	public void onStateChange(int reason) {
		// 0: network resumed
		if (reason == 0) {
			logger.i("pull on network resumed");

			// Network reason 0 requests a heartbeat poll; other reasons are ignored.
			pull();
		}

	}

	@Override
	public void pull() {
		synchronized (queueMonitor) {

			pullRequested.set(true);
			queueMonitor.notify();

			logger.i("pull: HeartBeat Requested");
		}
	}

	private static DefaultCommandExecutorServiceImpl instance = null;

	/**
	 * The first call builds the service, which restores persisted commands and starts the worker.
	 */
	public static ICommandExecutorService getInstance() {
		if (instance == null) {
			synchronized (DefaultCommandExecutorServiceImpl.class) {
				instance = new DefaultCommandExecutorServiceImpl();
			}
		}
		return instance;
	}

	/**
	 * Queued on the default executor when a response has resultPush 1, carrying the current user
	 * name.
	 */
	class NoticeMessageQ implements Runnable {

		public NoticeMessageQ(final String empId) {
			this.empId = empId;
		}

		@Override
		public void run() {
		}

		private String empId;

		public String getEmpId() {
			return empId;
		}

		public void setEmpId(String empId) {
			this.empId = empId;
		}

	}
}
