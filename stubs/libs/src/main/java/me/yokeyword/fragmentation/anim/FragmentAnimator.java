// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry doesn't serve.
package me.yokeyword.fragmentation.anim;

/** The animation resources of a fragment's transitions: entering, leaving, and both again when popped back. */
public class FragmentAnimator {
    public final int enter, exit, popEnter, popExit;

    public FragmentAnimator(int enter, int exit) {
        this(enter, exit, 0, 0);
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }
}
