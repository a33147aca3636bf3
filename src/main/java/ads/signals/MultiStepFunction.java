/*
 * Packs ten asynchronous steps of ad loading into one AsyncTransform: each constructor stores one
 * target and a step number, and apply switches on that number to turn its input into a future. The
 * steps load the click-signals JS function, fail a settable future, delegate to a request loader,
 * check an image ad's web view result and parse a response from a stream or a JSONObject. They
 * also collect and merge eleven signal sources, pipe a stream into a file descriptor, hand a
 * prefetched ad to d4_2 after reporting a cache event, and map a value synchronously. Instances
 * share no state beyond their target.
 */
package ads.signals;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.ads.c1_2;
import com.google.android.gms.internal.ads.d4_2;
import com.google.android.gms.internal.ads.h1_2;
import com.google.android.gms.internal.ads.i1_2;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.ads.k1_2;
import com.google.android.gms.internal.ads.n1_2;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.w1_2;
import com.google.android.gms.internal.ads.x0_2;

import app.model.AdService;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AdCacheEvent;
import app.ads.AdCacheEventBuilder;
import app.ads.AdExecutorService;
import app.ads.AdExecutors;
import app.ads.AdFuture;
import app.ads.AdLoadException;
import app.ads.AdRequestLoader;
import app.ads.AdResponseException;
import app.ads.AdResponseParser;
import app.ads.AsyncTransform;
import app.ads.CacheEntryEvent;
import app.ads.CacheEntryEventBuilder;
import app.ads.ConfigFlags;
import app.ads.ConfigStore;
import app.ads.ConstantSignals;
import app.ads.ContextReader;
import app.ads.ContextSignalSource;
import app.ads.ExecutorSignalSource;
import app.ads.LatencyRecorder;
import app.ads.ParsedResponse;
import app.ads.ParserConfig;
import app.ads.PoolStats;
import app.ads.PrefetchEventConsumer;
import app.ads.PrefetchInfo;
import app.ads.PrefetchResult;
import app.ads.ResponseReader;
import app.ads.ResultMapper;
import app.ads.SettableAdFuture;
import app.ads.SignalContext;
import app.ads.SignalException;
import app.ads.SignalFlags;
import app.ads.SignalSource;
import app.ads.SignalSourceModule;
import app.ads.SimpleSignalSource;
import app.ads.StateSignalSource;
import app.ads.TimeoutSignalSource;
import app.ads.WrappedExecutorService;

import merge.SignalResultsMerger;
import pipe.StreamCopier;
import runtime.SdkServices;

public final class MultiStepFunction implements AsyncTransform {
	/**
	 * Chooses the branch in apply: 0 to 8 match the constructors in order, and 9, like any other
	 * value, runs the default mapper branch.
	 */
	public final int step;
	public final Object target;

	public MultiStepFunction(SignalGenerator generator) {
		this.step = 0;
		this.target = generator;
	}

	public MultiStepFunction(SettableAdFuture future) {
		this.step = 1;
		this.target = future;
	}

	public MultiStepFunction(AdRequestLoader requestLoader) {
		this.step = 2;
		this.target = requestLoader;
	}

	public MultiStepFunction(AdFuture webViewFuture) {
		this.step = 3;
		this.target = webViewFuture;
	}

	public MultiStepFunction(AdResponseParser parser) {
		this.step = 4;
		this.target = parser;
	}

	public MultiStepFunction(AdService adService) {
		this.step = 5;
		this.target = adService;
	}

	public MultiStepFunction(SignalSourceModule module) {
		this.step = 6;
		this.target = module;
	}

	public MultiStepFunction(i3_2 source) {
		this.step = 7;
		this.target = source;
	}

	public MultiStepFunction(d4_2 prefetcher) {
		this.step = 8;
		this.target = prefetcher;
	}

	public MultiStepFunction(ResultMapper mapper) {
		this.step = 9;
		this.target = mapper;
	}

	@Override
	public final AdFuture apply(Object obj) throws IOException, JSONException, SignalException, AdLoadException {
		ResponseReader reader;
		switch (this.step) {
			case 0:
				SignalGenerator generator = (SignalGenerator) this.target;
				Uri uri = (Uri) obj;
        		// The named JS function is loaded first, and ClickSignalsFunction with the clicked
        		// uri is chained onto it on the generator's background executor.
        		return n1_2.o(generator.loadJsFunction("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new ClickSignalsFunction(generator, uri), generator.backgroundExecutor);
			case 1:
				((SettableAdFuture) this.target).setException((Throwable) obj);
        		return n1_2.b(null);
			case 2:
				AdRequestLoader requestLoader = (AdRequestLoader) this.target;
                c1_2 request = (c1_2) obj;
                return requestLoader.load(request);
			case 3:
				AdFuture webViewFuture = (AdFuture) this.target;
                // Only the input's nullness is checked: any non-null value yields the stored
                // future unchanged, and null fails with code 1.
                if (((w1_2) obj) != null) {
                    return webViewFuture;
                }
                throw new AdResponseException(1, "Retrieve Web View from image ad response failed.");
			case 4:
				AdResponseParser parser = (AdResponseParser) this.target;
        reader = new ResponseReader(parser.config);
        // Cases 4 and 5 build the same ParsedResponse and differ only in the parser config and in
        // whether the text comes from a stream or from the JSONObject's serialized string.
        return n1_2.b(new ParsedResponse(reader, x0_2.y(new InputStreamReader((InputStream) obj))));

			case 5:
				AdService adService = (AdService) this.target;
        reader = new ResponseReader((ParserConfig) adService.parserConfig);
        return n1_2.b(new ParsedResponse(reader, x0_2.y(new StringReader(((JSONObject) obj).toString()))));

			case 6:
			Bundle bundle = (Bundle) obj;
			SignalSourceModule module = (SignalSourceModule) this.target;
			// Each context and package name is checked with the provider-style message, so a
			// missing one throws NullPointerException before any signal is collected.
			Objects.requireNonNull(module);
			AdExecutorService executor = AdExecutors.background;
			Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
			h1_2 firstReader = new h1_2(0);
			String packageName = module.appInfo.packageName();
			Objects.requireNonNull(packageName, "Cannot return null from a non-@Nullable @Provides method");
			SimpleSignalSource firstSource = new SimpleSignalSource(firstReader, executor, packageName);
			ScheduledExecutorService firstScheduler = module.graph.scheduledExecutor.get();
			// First of four TimeoutSignalSource wrappers; only the second gets the configured
			// SIGNAL_TIMEOUT_MILLIS, and the other three get 0.
			TimeoutSignalSource firstSignal = new TimeoutSignalSource<>(firstSource, 0L, firstScheduler);
			i1_2 secondReader = new i1_2(1);
			ScheduledExecutorService secondSourceScheduler = module.graph.scheduledExecutor.get();
			Context context = (Context) module.graph.context.value;
			Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
			SimpleSignalSource secondSource = new SimpleSignalSource(secondReader, secondSourceScheduler, context);
			ScheduledExecutorService secondScheduler = module.graph.scheduledExecutor.get();
			long timeoutMillis = ConfigStore.INSTANCE.values.read(ConfigFlags.SIGNAL_TIMEOUT_MILLIS).longValue();
			TimeoutSignalSource secondSignal = new TimeoutSignalSource<>(secondSource, timeoutMillis, secondScheduler);
			SignalContext signalContext = new SignalContext();
			Context context2 = (Context) module.graph.context.value;
			Objects.requireNonNull(context2, "Cannot return null from a non-@Nullable @Provides method");
			ScheduledExecutorService thirdSourceScheduler = module.graph.scheduledExecutor.get();
			int version = module.appInfo.version;
			ContextSignalSource contextSource = new ContextSignalSource(signalContext, context2, thirdSourceScheduler, executor, version);
			ScheduledExecutorService thirdScheduler = module.graph.scheduledExecutor.get();
			TimeoutSignalSource thirdSignal = new TimeoutSignalSource<>(contextSource, 0L, thirdScheduler);
			ExecutorSignalSource executorSource = new ExecutorSignalSource(executor);
			ScheduledExecutorService fourthScheduler = module.graph.scheduledExecutor.get();
			TimeoutSignalSource fourthSignal = new TimeoutSignalSource<>(executorSource, 0L, fourthScheduler);
			SignalSource constantSource = ConstantSignals.DEFAULT;
			Context context3 = (Context) module.graph.context.value;
			Objects.requireNonNull(context3, "Cannot return null from a non-@Nullable @Provides method");
			String packageName2 = module.appInfo.packageName();
			Objects.requireNonNull(packageName2, "Cannot return null from a non-@Nullable @Provides method");
			SimpleSignalSource packageSource = new SimpleSignalSource(context3, packageName2, executor);
			// These five sources fill slots 6 to 10 of the eleven-element array, after the six
			// built above in slots 0 to 5.
			SignalSource[] moreSources = new SignalSource[5];
			ContextReader contextReader = new ContextReader(0);
			Context context4 = (Context) module.graph.context.value;
			Objects.requireNonNull(context4, "Cannot return null from a non-@Nullable @Provides method");
			moreSources[0] = new SimpleSignalSource(contextReader, executor, context4);
			moreSources[1] = module.primarySignalSource();
			moreSources[2] = module.secondarySignalSource();
			SignalContext signalContext2 = new SignalContext();
			Objects.requireNonNull(module.appInfo);
			Context context5 = (Context) module.graph.context.value;
			Objects.requireNonNull(context5, "Cannot return null from a non-@Nullable @Provides method");
			k1_2 sdkState = module.graph.sdkState.get();
			ScheduledExecutorService stateScheduler = module.graph.scheduledExecutor.get();
			String packageName3 = module.appInfo.packageName();
			Objects.requireNonNull(packageName3, "Cannot return null from a non-@Nullable @Provides method");
			moreSources[3] = new StateSignalSource(signalContext2, context5, sdkState, stateScheduler, executor, packageName3);
			moreSources[4] = (SignalSource) module.graph.extraSignalSource.get();
			int setKind = o6_2.s;
			Object[] sources = new Object[11];
			sources[0] = firstSignal;
			sources[1] = secondSignal;
			sources[2] = thirdSignal;
			sources[3] = fourthSignal;
			sources[4] = constantSource;
			sources[5] = packageSource;
			System.arraycopy(moreSources, 0, sources, 6, 5);
			// The eleven sources go to o6_2.p, and the resulting set's size and iteration order
			// decide the contents and order of the signals list.
			Set sourceSet = o6_2.p(11, sources);
			// The request JSON is built from the incoming Bundle before any source is collected
			// and is later handed to the merger.
			JSONObject requestJson = SdkServices.INSTANCE.adUtil.F(bundle);
			ArrayList signals = new ArrayList<>(sourceSet.size());
			Iterator it = sourceSet.iterator();
			while (it.hasNext()) {
				SignalSource source = (SignalSource) it.next();
				AdFuture signal = source.collect();
				if ((Boolean) SignalFlags.LOG_LATENCY.value()) {
					// startTime is read after collect() has returned, so the recorded latency
					// excludes time spent inside collect itself; with logging off no listener is
					// added.
					long startTime = SdkServices.INSTANCE.clock.elapsedRealtime();
					signal.addListener(new LatencyRecorder(source, startTime), AdExecutors.callbackExecutor);
				}
				signals.add(signal);
			}
			// n1_2.q receives every signal future, and SignalResultsMerger, given the same list
			// and the request JSON, runs on the background executor.
			return n1_2.q(signals).c(new SignalResultsMerger(signals, requestJson), executor);
			case 7:
				InputStream inputStream = (InputStream) obj;
        		// createPipe throws IOException on failure, which propagates out of apply.
        		ParcelFileDescriptor[] descriptors = ParcelFileDescriptor.createPipe();
        		ParcelFileDescriptor readDescriptor = descriptors[0];
        		ParcelFileDescriptor writeDescriptor = descriptors[1];
        		// The copy runs on another thread because writing more than the pipe's buffer
        		// holds blocks until the read end is read, which could not happen if this thread
        		// copied before returning it.
        		AdExecutorService copyExecutor = AdExecutors.background;
        		// The stream is copied into the pipe in the background; the read end is returned at once.
        		StreamCopier copier = new StreamCopier(inputStream, writeDescriptor);
        		((WrappedExecutorService) copyExecutor).delegate.execute(copier);
        		return n1_2.b(readDescriptor);
			case 8:
				d4_2 prefetcher = (d4_2) this.target;
                PrefetchResult prefetch = (PrefetchResult) obj;
                // Both cachedAd and metadata must be present; a null prefetch or either field null
                // ends in the Empty prefetch AdLoadException with code 1.
                if (prefetch != null) {
                    if (prefetch.cachedAd != null && prefetch.metadata != null) {
                        PrefetchInfo info = (PrefetchInfo) prefetch.metadata;
                        AdCacheEventBuilder prefetchEventBuilder = AdCacheEvent.newBuilder();
                        CacheEntryEventBuilder prefetchEntryBuilder = CacheEntryEvent.newBuilder();
                        prefetchEntryBuilder.markCacheEvent();
                        // Unlike a pool hit, a prefetch hit reports default PoolStats with no
                        // counters.
                        PoolStats emptyStats = PoolStats.getDefaultInstance();
                        if (prefetchEntryBuilder.needsCopy) {
                            prefetchEntryBuilder.copyOnWrite();
                            prefetchEntryBuilder.needsCopy = false;
                        }
                        CacheEntryEvent.setPoolStats(prefetchEntryBuilder.instance, emptyStats);
                        prefetchEventBuilder.addEntry(prefetchEntryBuilder);
                        // The cache event is sent through the cached ad's loader before d4_2.b is
                        // called with the ad and the metadata's payload.
                        prefetch.cachedAd.loader.events().cacheListener.onEvent(new PrefetchEventConsumer(prefetchEventBuilder.build()));
                        return prefetcher.b(prefetch.cachedAd, info.payload);
                    }
                }
                throw new AdLoadException(1, "Empty prefetch");

			default:
				// The mapper runs synchronously on the calling thread and n1_2.b wraps its result,
				// null included; an exception from map propagates out of apply.
				return n1_2.b(((ResultMapper) this.target).map(obj));

		}
	}
}
