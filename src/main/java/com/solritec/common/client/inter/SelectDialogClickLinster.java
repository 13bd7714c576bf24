package com.solritec.common.client.inter;

/**
 * Choices of a pick-one dialog: watchOne is the first option, report the second, cancelWatchOne
 * the cancel button, noInteresting a dialog closed without a choice.
 */
public interface SelectDialogClickLinster {

    void watchOne();

    void cancelWatchOne();

    void report();

    /**
     * Reported from the dialog's cancel listener, so no button was pressed.
     */
    void noInteresting();
}
