package mvp;

/** A call on a presenter's view, made only while the view is still there. */
public interface ViewCaller<T> {
    void caller(T view);
}
