// Stand-in for florent37 viewanimator (not served): AnimationListener, written from its callers.
package com.github.florent37.viewanimator;

/** Callbacks of a ViewAnimator. */
public interface AnimationListener {
    /** Told when the animation has ended. */
    interface Stop {
        void onStop();
    }
}
