package com.alnonor.fapiao.model;

/**
 * A message on the event bus: its type says what happened, params carries what goes with it.
 */
public class AppEvent {
    private int type;
    private Object params;

    public AppEvent(int type) {
        this.type = type;
    }

    public AppEvent(int type, Object params) {
        this.type = type;
        this.params = params;
    }

    public int getType() {
        return type;
    }

    public Object getParams() {
        return params;
    }
}
