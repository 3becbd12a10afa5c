package android.support.v4.app;

/** Compile-time stand-in: ARouter 1.5.2 route processor looks this support-library class up by name. */
public class Fragment {
}
