package reactive;

/**
 * A Publisher is a provider of elements, publishing them according to the demand received from its
 * Subscriber(s).
 *
 * @param <T> the type of element signaled.
 */
public interface Publisher<T>
{
    /**
     * Requests the Publisher to start streaming data to the given Subscriber.
     *
     * @param s the Subscriber that will consume signals from this Publisher
     */
    void subscribe(Subscriber<? super T> s);
}
