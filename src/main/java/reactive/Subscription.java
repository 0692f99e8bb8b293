package reactive;

/**
 * Message control interface shared between Publisher and Subscriber.
 */
public interface Subscription
{
    /**
     * Signals demand for {@code n} more elements.
     *
     * @param n number of elements requested
     */
    void request(long n);

    /**
     * Requests the Publisher to stop sending data.
     */
    void cancel();
}
