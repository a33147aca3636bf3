/*
 * Provides step-0 ChainedResultHandler instances, a new one on each get call, pairing the shared
 * background executor with the m3_2 that dependencyProvider supplies.
 */
package ads.signals;

import com.google.android.gms.internal.ads.m3_2;

import java.util.Objects;
import java.util.concurrent.Executor;

import app.ads.AdExecutorService;
import app.ads.AdExecutors;
import app.ads.InstanceFactory;
import app.ads.InstanceProvider;
import app.ads.OfflineUtilFactory;

public final class ResultHandlerFactory implements InstanceFactory {
	public final InstanceProvider<m3_2> dependencyProvider;
	public final InstanceProvider<Executor> executorProvider;

	@Override
    public final Object get() {
    	AdExecutorService executor = AdExecutors.background;
    	// A null background executor throws NullPointerException with the provider-style message
    	// before any handler is built.
    	Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
    	// dependencyProvider must be an OfflineUtilFactory; any other provider makes this cast
    	// throw ClassCastException.
    	return new ChainedResultHandler(executor, ((OfflineUtilFactory) this.dependencyProvider).get());
	}

	/**
	 * The executor provider comes first and the dependency provider second, the reverse of the
	 * field declaration order.
	 */
	public ResultHandlerFactory(InstanceProvider<Executor> executorProvider, InstanceProvider<m3_2> dependencyProvider) {
        this.executorProvider = executorProvider;
        this.dependencyProvider = dependencyProvider;
    }
}
