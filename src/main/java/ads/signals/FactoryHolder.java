/*
 * Holds the single CacheFactory instance, created when this class is initialized.
 */
package ads.signals;

public final class FactoryHolder {
	public static final CacheFactory factory = new CacheFactory();
}
