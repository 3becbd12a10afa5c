package state;

/**
 * Whether the publish page's cells may still be changed.
 */
public class ModifyCellState {

    public final boolean editable;

    public ModifyCellState(boolean editable) {
        this.editable = editable;
    }
}
