// Stand-in for the support library's Fragment (com.android.support), which ARouter 1.5.2's route processor looks up by name at compile time.
package android.support.v4.app;

public class Fragment {
}
