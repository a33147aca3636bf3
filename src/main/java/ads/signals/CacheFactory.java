/*
 * Supplies a new ExpiringQueryCache, with freshly read config limits, on every get call.
 */
package ads.signals;

import app.ads.InstanceFactory;

public final class CacheFactory implements InstanceFactory {
	@Override
	public final Object get() {
		return new ExpiringQueryCache();
	}
}
