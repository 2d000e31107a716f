/*
 * Maps each registered ActionType to one shared listener instance created once when the class
 * loads. The class map lists what to build; the static block instantiates each class through its
 * no-argument constructor and stores the result in the instance map that lookups read.
 */
package com.biz.core.cmd;

import com.biz.core.utils.Logger;

import java.util.EnumMap;

public class CommandExecutorListenerFactory {
    private static Logger logger = Logger.getLogger(CommandExecutorListenerFactory.class.getSimpleName());

    private static EnumMap<ActionType, Class<? extends ICommandExecutionListener>> actionType2ListenerClsMap =
                    new EnumMap<ActionType, Class<? extends ICommandExecutionListener>>(ActionType.class);
    private static EnumMap<ActionType, ICommandExecutionListener> actionType2ListenerMap =
                    new EnumMap<ActionType, ICommandExecutionListener>(ActionType.class);

    static {
        // Only shopAction is registered, with a listener that ignores every status.
        actionType2ListenerClsMap.put(ActionType.shopAction, DummyListener.class);

        for (ActionType actionType : actionType2ListenerClsMap.keySet()) {
            try {
                // A failed instantiation is logged and leaves that action with no listener.
                actionType2ListenerMap.put(actionType, actionType2ListenerClsMap.get(actionType).newInstance());
            } catch (InstantiationException e) {
                logger.e("Instantiate ActionType listeners failed", e);
            } catch (IllegalAccessException e) {
                logger.e("Instantiate ActionType listeners failed", e);
            }
        }
    }

    /**
     * Returns the shared instance, or null for any action without a listener, including a null
     * argument.
     */
    public static ICommandExecutionListener getListenerByActionType(ActionType actionType) {
        return actionType2ListenerMap.get(actionType);
    }

    static class DummyListener implements ICommandExecutionListener {

        @Override
        public void onStatus(final CommandStatus status, final Integer result, final Object extra,
                        final BaseCommandPayload origCommand) {
        }

    }
}
