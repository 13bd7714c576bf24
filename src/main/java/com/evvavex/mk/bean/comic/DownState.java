package com.evvavex.mk.bean.comic;

/**
 * Download state of a chapter, stored in DBChapters as its code.
 */
public enum DownState {
    /**
     * Store getState(), not ordinal(): CACHE has ordinal 0 but code -2.
     */
    CACHE(-2),
    DELETE(-1),
    START(0),
    DOWN(1),
    PAUSE(2),
    STOP(3),
    ERROR(4),
    FINISH(5),
    NONE(6);

    private final int state;

    DownState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
