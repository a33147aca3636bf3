/*
 * Keeps string-keyed query JSON, each value stamped with a time, and drops expired values on
 * request. The size limit and time-to-live are read from ConfigStore once at construction, and the
 * QueryJsonLinkedMap receives this cache.
 */
package ads.signals;

import android.util.Pair;

import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.z0_2;

import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import app.ads.ConfigFlag;
import app.ads.ConfigFlags;
import app.ads.ConfigStore;

import runtime.SdkServices;

public final class ExpiringQueryCache {
	public final long ttlMillis;

	public final int maxEntries;

	public final Map<String, Pair<Long, String>> entries;

	public ExpiringQueryCache() {
		ConfigFlag<Integer> maxEntriesFlag = ConfigFlags.QUERY_JSON_MAP_MAX_ENTRIES;
		ConfigStore store = ConfigStore.INSTANCE;
		this.maxEntries = store.values.read(maxEntriesFlag).intValue();
		this.ttlMillis = store.values.read(ConfigFlags.QUERY_JSON_MAP_TTL_MILLIS).longValue();
		// The synchronized wrapper does not lock iteration over its entry set, so the sweep
		// holds the map's lock while it iterates.
		this.entries = Collections.synchronizedMap(new QueryJsonLinkedMap(this));
	}

	public final void removeExpiredEntries() {
		long currentTimeMillis = SdkServices.INSTANCE.clock.currentTimeMillis();
		Set<Map.Entry<String, Pair<Long, String>>> entrySet = this.entries.entrySet();
		synchronized (this.entries) {
		try {
			Iterator<Map.Entry<String, Pair<Long, String>>> it = entrySet.iterator();
			// Stops at the first entry that has not expired yet.
			while (it.hasNext()) {
				Pair<Long, String> value = it.next().getValue();
				// The comparison is strict: with a ttl of 1000 and an entry stamped 5000, the
				// entry stays at 6000 and is removed at 6001. The early return is only correct if
				// entries iterate oldest first.
				if (currentTimeMillis - value.first.longValue() > this.ttlMillis) {
					it.remove();
				} else {
					return;
				}
			}
		} catch (ConcurrentModificationException e) {
			k1_2 sdkState = SdkServices.INSTANCE.sdkState;
			z0_2.d(sdkState.e, sdkState.f).a(e, "QueryJsonMap.removeExpiredEntries");
		}
		}
	}
}
