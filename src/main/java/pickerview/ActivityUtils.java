package pickerview;

/**
 * An item that a picker wheel shows by its text.
 */
public interface ActivityUtils {
    String getPickerViewText();
}
