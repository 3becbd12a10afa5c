// Stand-in for Fragmentation (me.yokeyword:fragmentationx), which the registry doesn't serve.
package me.yokeyword.fragmentation;

/** Global settings: how the debug view shows the fragment stack, and whether debug checks run. */
public class Fragmentation {
    public static final int NONE = 0, SHAKE = 1, BUBBLE = 2;
    private static volatile Fragmentation instance = new Fragmentation(new FragmentationBuilder());
    private final int stackViewMode;
    private final boolean debug;

    private Fragmentation(FragmentationBuilder builder) {
        stackViewMode = builder.stackViewMode;
        debug = builder.debug;
    }

    public static Fragmentation getDefault() {
        return instance;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private int stackViewMode = NONE;
        private boolean debug;

        public FragmentationBuilder stackViewMode(int mode) {
            stackViewMode = mode;
            return this;
        }

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
