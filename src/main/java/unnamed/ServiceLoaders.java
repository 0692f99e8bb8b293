/*
 * Provides, by hand, the Android implementations that kotlinx coroutines looks up as services: one
 * exception pre-handler and one main dispatcher factory, each as a one-element iterator.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class ServiceLoaders {
    public static Iterator exceptionPreHandlers(){
        try {
            List<CoroutineExceptionHandler> listOf = Arrays.asList(
                    new AndroidExceptionPreHandler()

            );
            return listOf.iterator();
        } catch(Throwable cause) {
            // Any failure while building an instance is rethrown as ServiceConfigurationError, the
            // same error type java.util.ServiceLoader raises.
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }

    public static Iterator dispatcherFactories() {
        try {
            List<MainDispatcherFactory> listOf = Arrays.asList(
                    new AndroidDispatcherFactory()
            );
            return listOf.iterator();
        } catch(Throwable cause) {
            throw new ServiceConfigurationError(cause.getMessage(), cause);
        }
    }
}
