// Stand-in for Android-PickerView's wheel (com.contrarywind:wheelview), which the registry doesn't serve.
package com.contrarywind.view;

/** Only the divider styles of the wheel are used by the app (as a picker option). */
public class WheelView {
    public enum DividerType { FILL, WRAP }
}
