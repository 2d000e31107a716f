package com.biz.core.cmd;

/**
 * 命令的 payload。请求用 action 和 extra(参数)；应答用 responseTo(所应答命令的 seq)、
 * result(0 为成功)、resultPush 和 extra(应答内容)。
 * CommandBuilder 通过 getter/setter 按名读写这些属性，setter 的参数类型须与 getter 返回类型一致。
 */
public class BaseCommandPayload {
    private ActionType action;
    private Object extra;
    private Long responseTo;
    private Integer result;
    /**
     * 1 when the server has pushed messages waiting.
     */
    private int resultPush;

    public ActionType getAction() {
        return action;
    }

    public void setAction(ActionType action) {
        this.action = action;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public Long getResponseTo() {
        return responseTo;
    }

    public void setResponseTo(Long responseTo) {
        this.responseTo = responseTo;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public int getResultPush() {
        return resultPush;
    }

    public void setResultPush(int resultPush) {
        this.resultPush = resultPush;
    }

    @Override
    public String toString() {
        return "[action:" + action + ", responseTo:" + responseTo + ", result:" + result
                + ", resultPush:" + resultPush + ", extra:" + extra + "]";
    }
}
