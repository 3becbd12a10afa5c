package legacy;

/** A list screen of the older kind. */
public interface LegacyRecyclerHost {
    /** Told when the list's empty footer is released. */
    interface LegacyEmptyCallback<T> {
        void notifyEmptyFooter();
    }
}
