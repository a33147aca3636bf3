/*
 * Packs five unrelated asynchronous steps into one AsyncTransform: each constructor fixes a step
 * number and two operands, and apply switches on that number to interpret the incoming value. Step
 * 0 passes a request through m3_2 and then RequestStepFunction. Step 1 sends a JSON message to a
 * JS engine and returns the future it handed to the callback registered for the reply. Step 2
 * attaches settings to a request and hands it to the request loader, and step 3 puts a JS engine
 * back in its pool and unwraps the ads array. The default step takes an ad out of a keyed pool,
 * reports the pool counters and starts a cache-hit task.
 */
package ads.signals;

import com.google.android.gms.internal.ads.b8_2;
import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.j4_2;
import com.google.android.gms.internal.ads.l3_2;
import com.google.android.gms.internal.ads.m3_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.q4_2;
import com.google.android.gms.internal.ads.r0_2;
import com.google.android.gms.internal.ads.s4_2;
import com.google.android.gms.internal.ads.u4_2;
import com.google.android.gms.internal.ads.x0_2;
import com.google.android.gms.internal.ads.x4_2;

import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdCacheEvent;
import app.ads.AdCacheEventBuilder;
import app.ads.AdComponent;
import app.ads.AdFuture;
import app.ads.AdLoadException;
import app.ads.AdRequestComponent;
import app.ads.AsyncTransform;
import app.ads.CacheEntryEvent;
import app.ads.CacheEntryEventBuilder;
import app.ads.DefaultTransforms;
import app.ads.GraphTask;
import app.ads.JsCallbacks;
import app.ads.JsEngine;
import app.ads.JsEngineException;
import app.ads.JsEngineInstance;
import app.ads.JsMessageTarget;
import app.ads.JsResponseCallback;
import app.ads.LoaderCallback;
import app.ads.LoaderPreparer;
import app.ads.LoaderStep;
import app.ads.PoolCounters;
import app.ads.PoolEntry;
import app.ads.PoolEntryStats;
import app.ads.PoolEventConsumer;
import app.ads.PoolKey;
import app.ads.PoolLookupResult;
import app.ads.PoolStats;
import app.ads.PooledAd;
import app.ads.PooledAdLoader;
import app.ads.ProtoBuilder;
import app.ads.RequestSource;
import app.ads.StringChecks;

import runtime.SdkServices;

public final class ChainedResultHandler implements AsyncTransform {
	/**
	 * Selects the branch of apply; 0 to 3 have their own cases, and 4, like any other value, falls
	 * to the default branch.
	 */
	public final int step;
	/**
	 * Hold the first and second constructor arguments, whose meaning depends on step; apply casts
	 * them back to their types.
	 */
	public final Object target, argument;

	public ChainedResultHandler(Executor executor, m3_2 offlineUtil) {
		this.step = 0;
		this.target = executor;
		this.argument = offlineUtil;
	}

	public ChainedResultHandler(r0_2 utils, Object obj) {
		this.step = 1;
		this.target = utils;
		this.argument = obj;
	}

	public ChainedResultHandler(AdRequestComponent requestComponent, u4_2 settings) {
		this.step = 2;
		this.target = requestComponent;
		this.argument = settings;
	}

	public ChainedResultHandler(l3_2 ad, JsEngineInstance obj) {
		this.step = 3;
		this.target = ad;
		this.argument = obj;
	}

	public ChainedResultHandler(PooledAdLoader pooledLoader, AdComponent component) {
		this.step = 4;
		this.target = pooledLoader;
		this.argument = component;
	}

	@Override
	public final AdFuture apply(Object obj) throws JSONException, JsEngineException {
		switch (this.step) {
			case 0:
        		c1_2 request = (c1_2) obj;
        		// The request is run through the m3_2's f, and n1_2.n chains RequestStepFunction
        		// in its mode 0 onto that result on the stored executor.
        		return n1_2.n(((m3_2) this.argument).f(request), new RequestStepFunction(request, 0), (Executor) this.target);
			case 1:
				r0_2 utils = (r0_2) this.target;
        		Object args = this.argument;
        		JsMessageTarget engine = (JsEngine) obj;
        		Objects.requireNonNull(utils);
        		o1_2 result = new o1_2<>();
        		com.google.android.gms.ads.internal.util.g_2 adUtil = SdkServices.INSTANCE.adUtil;
        		String uuid = UUID.randomUUID().toString();
        		// The callback holds the same o1_2 that is returned and is registered under the
        		// uuid before the message is sent, so it is already in place when the engine
        		// answers; the uuid also goes into the message's id field.
        		JsResponseCallback callback = new JsResponseCallback(utils, result);
        		JsCallbacks.registry.register(uuid, callback);
        		JSONObject message = new JSONObject();
        		message.put("id", uuid);
        		message.put("args", (JSONObject) args);
        		engine.sendMessage((String) utils.e, message);
        		return result;
			case 2:
				AdRequestComponent requestComponent = (AdRequestComponent) this.target;
        		u4_2 settings = (u4_2) this.argument;
        		c1_2 loadRequest = (c1_2) obj;
        		Objects.requireNonNull(requestComponent);
        		// The settings are stored on the request before the loader runs, so the loader's
        		// steps see them; RequestStepFunction runs in mode 1 here.
        		loadRequest.y = settings;
        		return requestComponent.loader.H(loadRequest, new LoaderStep((RequestSource) requestComponent.loader.s), new LoaderCallback(requestComponent.loader), new RequestStepFunction(loadRequest, 1));
			case 3:
				l3_2 engineLoader = (l3_2) this.target;
        		JsEngineInstance engineInstance = (JsEngineInstance) this.argument;
        		JSONObject response = (JSONObject) obj;
        		q4_2 enginePool = engineLoader.d;
        		AdFuture engineFuture = n1_2.b(engineInstance);
        		// The engine goes back to the front of the pool before the response is checked.
        		synchronized (enginePool) {
        		    enginePool.a.addFirst(engineFuture);
        		}
        		// Since the engine is already back in the pool, a failed response still releases
        		// it. optBoolean yields false when success is absent, so a missing key fails like
        		// an explicit false; a missing json or ads key makes getJSONObject or getJSONArray
        		// throw JSONException.
        		if (!response.optBoolean("success")) {
        		    throw new JsEngineException("process json failed");
        		}
        		return n1_2.b(response.getJSONObject("json").getJSONArray("ads"));
			default:
				PooledAdLoader pooledLoader = (PooledAdLoader) this.target;
        		AdComponent component = (AdComponent) this.argument;
        		j4_2 lookup = (j4_2) obj;
        		Objects.requireNonNull(pooledLoader);
        		PooledAd pooledAd = null;
        		PoolKey key = lookup.b;
        		c1_2 poolRequest = lookup.a;
        		// A lookup with no key never touches the pool and yields a future of null below.
        		if (key != null) {
        		    s4_2 pool = (s4_2) pooledLoader.pool;
        		    synchronized (pool) {
        		        PoolEntry entry = pool.a.get(key);
        		        // All of this runs under the pool's lock. A missing entry increments
        		        // pool.c.d, and an entry that yields no ad increments pool.c.e; the miss
        		        // path and the entry path both call pool.b() before the lock is released.
        		        if (entry == null) {
        		            pool.c.d += 1;
        		            pool.b();
        		        } else {
        		            PooledAd taken = entry.take();
        		            PoolEntryStats stats = entry.stats;
        		            // Snapshot the counters, then reset the live ones.
        		            PoolCounters counters = stats.counters.snapshot();
        		            PoolCounters liveCounters = stats.counters;
        		            liveCounters.exceeded = false;
        		            liveCounters.count = 0;
        		            pooledAd = taken;
        		            if (pooledAd == null) {
        		                pool.c.e += 1;
        		            }
        		            if (pooledAd != null) {
        		                AdCacheEventBuilder eventBuilder = AdCacheEvent.newBuilder();
        		                CacheEntryEventBuilder entryBuilder = CacheEntryEvent.newBuilder();
        		                entryBuilder.markCacheEvent();
        		                ProtoBuilder statsBuilder = PoolStats.newBuilder();
        		                // The event must read the snapshot: after the reset the live
        		                // counters read false and 0, so an entry that had counted 3
        		                // reports count 3 while its live count restarts at 0.
        		                boolean exceeded = counters.exceeded;
        		                // The same needsCopy check and reset precede every write into a
        		                // builder's instance, so copyOnWrite runs before the first write
        		                // whenever needsCopy is set.
        		                if (statsBuilder.needsCopy) {
        		                    statsBuilder.copyOnWrite();
        		                    statsBuilder.needsCopy = false;
        		                }
        		                PoolStats.setExceeded((PoolStats) statsBuilder.instance, exceeded);
        		                int count = counters.count;
        		                if (statsBuilder.needsCopy) {
        		                    statsBuilder.copyOnWrite();
        		                    statsBuilder.needsCopy = false;
        		                }
        		                PoolStats.setCount((PoolStats) statsBuilder.instance, count);
        		                if (entryBuilder.needsCopy) {
        		                    entryBuilder.copyOnWrite();
        		                    entryBuilder.needsCopy = false;
        		                }
        		                CacheEntryEvent.setPoolStats(entryBuilder.instance, (PoolStats) statsBuilder.build());
        		                eventBuilder.addEntry(entryBuilder);
        		                AdCacheEvent event = eventBuilder.build();
        		                // The event goes out through the taken ad's own loader events
        		                // while the pool lock is still held.
        		                pooledAd.loader.events().cacheListener.onEvent(new PoolEventConsumer(event, 0));
        		            }
        		            pool.b();
        		        }
        		    }
        		}
        		if (key == null) {
        		    return n1_2.b(null);
        		}
        		// Without both an ad and its request, the result carries whatever was found and no
        		// removal or cache-hit task is started.
        		if (pooledAd == null || poolRequest == null) {
        		    return n1_2.b(new PoolLookupResult<>(key, poolRequest, pooledAd));
        		}
        		AdRequestComponent cacheComponent = component.requestComponent();
        		x0_2 cacheLoader = cacheComponent.loader;
        		AdFuture removal;
        		// A null or empty z gives a removal future that is an already failed b8_2 with
        		// code 2 instead of a loader call; the cache-hit task still starts with it.
        		if (StringChecks.isNullOrEmpty(poolRequest.z)) {
        		    removal = new b8_2<>(new AdLoadException(2, "Pool key missing from removeUrl call."));
        		} else {
        		    removal = cacheLoader.H(poolRequest, new LoaderPreparer(cacheLoader), new LoaderStep(cacheLoader, null), DefaultTransforms.DEFAULT);
        		}
        		// The cache-hit task is built on the removal future; its completion goes to a
        		// LoaderCallback on the component's executor, and n1_2.r also ties it to the
        		// pooled loader's callback and executor.
        		GraphTask task = cacheComponent.taskGraph.start(x4_2.NOTIFY_CACHE_HIT, removal).build();
        		Executor executor = cacheComponent.executor;
        		TaskCompletionListener listener = new TaskCompletionListener(task, new LoaderCallback(cacheComponent));
        		task.future.addListener(listener, executor);
        		n1_2.r(task, pooledLoader.callback, pooledLoader.executor);
        		// The result is returned at once, without waiting for the removal or the task.
        		return n1_2.b(new PoolLookupResult<>(key, poolRequest, pooledAd));
		}
	}
}
