package unnamed;

/** Gets a successful answer's data (null when the answer carries none); a failure is only logged. */
public interface RequestObserver<T> {
    void onSuccess(T t);
}
