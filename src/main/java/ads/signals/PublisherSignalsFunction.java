/*
 * Turns a list of items into a future by loading the publisher custom-rendered impression-signals
 * JS function from the owning SignalGenerator and chaining ImpressionSignalsFunction, holding that
 * list, onto it on the generator's background executor.
 */
package ads.signals;

import com.google.android.gms.internal.ads.n1_2;

import java.util.ArrayList;

import app.ads.AdFuture;
import app.ads.AsyncTransform;

public final class PublisherSignalsFunction implements AsyncTransform {
	public final SignalGenerator owner;

	public PublisherSignalsFunction(SignalGenerator generator) {
		this.owner = generator;
	}

	@Override
	public final AdFuture apply(Object obj) {
		SignalGenerator generator = this.owner;
		ArrayList items = (ArrayList) obj;
		return n1_2.o(generator.loadJsFunction("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new ImpressionSignalsFunction(generator, items), generator.backgroundExecutor);
	}
}
