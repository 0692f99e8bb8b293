/*
 * Checks that ServiceLoaders.exceptionPreHandlers and dispatcherFactories each return an iterator
 * over exactly one element, the kotlinx coroutines Android implementation. The hasNext checks
 * prove that no second provider is found.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import org.junit.Test;

public class ServiceLoadersTest {
    @Test
    public void eachCallIteratesTheOneAndroidHandler() {
        Iterator handlers = ServiceLoaders.exceptionPreHandlers();
        assertTrue(handlers.next() instanceof AndroidExceptionPreHandler);
        assertFalse(handlers.hasNext());
        Iterator factories = ServiceLoaders.dispatcherFactories();
        assertTrue(factories.next() instanceof AndroidDispatcherFactory);
        assertFalse(factories.hasNext());
    }
}
