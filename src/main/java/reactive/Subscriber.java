package reactive;

/**
 * Receives the signals of a {@link Publisher}.
 *
 * @param <T> the type of element signaled.
 */
public interface Subscriber<T>
{
    /**
     * Invoked after calling {@link Publisher#subscribe(Subscriber)}.
     *
     * @param s a Subscription that allows requesting data via Subscription.request
     */
    void onSubscribe(Subscription s);

    /**
     * Data notification sent by the Publisher.
     *
     * @param t the element signaled
     */
    void onNext(T t);

    /**
     * Failed terminal state.
     *
     * @param t the throwable signaled
     */
    void onError(Throwable t);

    /**
     * Successful terminal state.
     */
    void onComplete();
}
