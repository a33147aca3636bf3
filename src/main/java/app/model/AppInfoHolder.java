/*
 * Keeps one AppInfo in a mutable static field, null until something assigns it.
 */
package app.model;

public final class AppInfoHolder {
   public static AppInfo appInfo;
}
