/*
 * Holds unrelated helpers. Three of them read fields from an ad load's request configuration.
 * Another picks one installed package that can serve custom tabs and caches it in
 * cachedPackageName. The rest cover a status bar height lookup and small adapters that wrap
 * completion results. The three request accessors each call isValid first and fall back to false,
 * an empty string or "unspecified" when the load info is null. getCustomTabsPackage calls
 * hasSpecializedHandlerIntents only when more than one candidate package exists.
 */
package app.util

import ads.AdConfiguration
import ads.AdLoadInfo
import ads.DataInput
import ads.SampleOutput
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import com.google.android.gms.internal.ads.ValueSupplier
import completion.CompletedExceptionally
import completion.CompletedWithCancellation
import definition.Definition
import failure.Failures
import result.Results
import kotlin.coroutines.Continuation

object CustomTabsHelper {
    // Cached result of getCustomTabsPackage.
    var cachedPackageName: String? = null

    /**
     * Only a null check; the casts below assume a non-null load info carries an AdConfiguration,
     * and any other configuration type makes them throw ClassCastException.
     */
    fun isValid(l: AdLoadInfo?): Boolean {
        return l != null
    }

    fun hasRenderedContent(l: AdLoadInfo?): Boolean {
        if (!isValid(l)) {
            return false
        }
        val request = (l!!.loadState.configuration as AdConfiguration).request
        // True when either content or alternateContent is set.
        return request.content != null || request.alternateContent != null
    }

    fun getQueryUrl(l: AdLoadInfo?): String {
        if (!isValid(l)) {
            return ""
        }
        return (l!!.loadState.configuration as AdConfiguration).request.queryUrl
    }

    fun getRequesterType(l: AdLoadInfo?): String {
        if (!isValid(l)) {
            return "unspecified"
        }
        val s = (l!!.loadState.configuration as AdConfiguration).request.networkExtras
        // With no networkExtras the type is "unspecified"; getString may also return null, which
        // TextUtils.isEmpty treats as empty, so the result stays "unspecified".
        val queryInfoType = if (s == null) {
            "unspecified"
        } else {
            s.getString("query_info_type")
        }
        var requesterType = "unspecified"
        if (!TextUtils.isEmpty(queryInfoType)) {
            // Known tokens map to their trailing digit, e.g. "requester_type_3" gives "3"; any
            // other non-empty value is returned unchanged.
            when (queryInfoType) {
                "requester_type_0" -> {
                    requesterType = "0"
                }
                "requester_type_1" -> {
                    requesterType = "1"
                }
                "requester_type_2" -> {
                    requesterType = "2"
                }
                "requester_type_3" -> {
                    requesterType = "3"
                }
                "requester_type_4" -> {
                    requesterType = "4"
                }
                "requester_type_5" -> {
                    requesterType = "5"
                }
                "requester_type_6" -> {
                    requesterType = "6"
                }
                else -> {
                    // The !! cannot fail here because the isEmpty check above already excluded
                    // null.
                    requesterType = queryInfoType!!
                }
            }
        }
        return requesterType
    }

    fun addIfNotEmpty(list: MutableList<String>, source: ValueSupplier) {
        // A supplied value that is not a String makes this cast throw; null or empty strings are
        // skipped.
        val str = source.get() as String?
        if (!TextUtils.isEmpty(str)) {
            str?.let { list.add(it) }
        }
    }

    fun getCustomTabsPackage(context: Context): String? {
        // Only a non-null result is cached, so when no package qualifies the whole query runs
        // again on every call.
        if (cachedPackageName != null){
            return cachedPackageName
        }
        val pm: PackageManager = context.packageManager
        // The URL only serves to find which activities handle plain web links.
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // The default handler of web links, if any, is preferred later when it also supports
        // custom tabs.
        val defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0)
        var defaultViewHandlerPackageName: String? = null
        if (defaultViewHandlerInfo != null) {
            defaultViewHandlerPackageName = defaultViewHandlerInfo.activityInfo.packageName
        }
        val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
        val packagesSupportingCustomTabs = ArrayList<String?>()
        for (info in resolvedActivityList) {
            // A package qualifies only if it exposes a service for the custom tabs service action.
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            serviceIntent.setPackage(info.activityInfo.packageName)
            if (pm.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName)
            }
        }
        // No candidates gives null and one candidate gives that one. Otherwise the default handler
        // is chosen if it supports custom tabs and no link handler declares specific authorities
        // and paths. Failing that, the first of the four fixed package names present wins, checked
        // in declaration order. If none matches, the cache keeps its value, which is null here
        // because of the early return.
        if (packagesSupportingCustomTabs.isEmpty()) {
            cachedPackageName = null
        } else if (packagesSupportingCustomTabs.size == 1) {
            cachedPackageName = packagesSupportingCustomTabs[0]
        } else if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandlerIntents(
                context,
                activityIntent
            )
            && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
        ) {
            cachedPackageName = defaultViewHandlerPackageName
        } else if (packagesSupportingCustomTabs.contains(STABLE_PACKAGE)) {
            cachedPackageName = STABLE_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(BETA_PACKAGE)) {
            cachedPackageName = BETA_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(DEV_PACKAGE)) {
            cachedPackageName = DEV_PACKAGE
        } else if (packagesSupportingCustomTabs.contains(LOCAL_PACKAGE)) {
            cachedPackageName = LOCAL_PACKAGE
        }
        return cachedPackageName
    }

    // Whether some handler of the intent declares specific data authorities and paths.
    private fun hasSpecializedHandlerIntents(context: Context, intent: Intent): Boolean {
        return try {
            val pm: PackageManager = context.packageManager
            // GET_RESOLVED_FILTER makes resolveInfo.filter filled in; without it every filter
            // would be null and this method would return false.
            val handlers: List<ResolveInfo> = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            if (handlers != null && handlers.size != 0) {
                val iterator: Iterator<ResolveInfo> = handlers.iterator()
                var resolveInfo: ResolveInfo
                var filter: IntentFilter?
                do {
                    if (!iterator.hasNext()) {
                        return false
                    }
                    resolveInfo = iterator.next()
                    filter = resolveInfo.filter
                } while (filter == null || filter.countDataAuthorities() == 0 || filter.countDataPaths() == 0
                    || resolveInfo.activityInfo == null)
                return true
            }
            false
        } catch (e: RuntimeException) {
            // Package manager failures are logged and treated as having no specialized handler.
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
            false
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's own status_bar_height dimension by name; getIdentifier returns 0
        // when it is absent, and then the height is 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * An exceptional completion becomes a failure built from its cause; any other value passes
     * through as is. The continuation argument is not read.
     */
    fun <T> unwrapResult(result: Any?, continuation: Continuation<in T>): Any? {
        return if (result is CompletedExceptionally) {
            Failures.create(result.cause)
        } else {
            result
        }
    }

    fun <T> wrapWithCancellation(res: Any?, onCancellation: Function1<Throwable, Unit>?): Any? {
        // A result holding an exception becomes CompletedExceptionally. A successful one is
        // returned bare, or paired with onCancellation when a handler is given.
        val exception = Results.exceptionOrNull(res)
        return if (exception == null) {
            if (onCancellation == null)
                res
            else
                CompletedWithCancellation(res, onCancellation)
        }
        else
            CompletedExceptionally(exception)
    }

    fun delegateGet(target: SampleOutput, input: DataInput, cap: Int, invalidate: Boolean): Int{
        // Forwards the call, always passing 0 as the last argument.
        return target.sampleData(input, cap, invalidate, 0)
    }

    fun markAsViewModel(item: Definition<*>){
        // Sets the "isViewModel" flag in the definition's attribute map, replacing any earlier
        // value for that key.
        item.properties.attributes["isViewModel"] = true
    }

    /**
     * Fallback candidates, in the order getCustomTabsPackage checks them after the default handler
     * is ruled out.
     */
    private var STABLE_PACKAGE = "com.android.chrome"
    private var BETA_PACKAGE = "com.chrome.beta"
    private var DEV_PACKAGE = "com.chrome.dev"
    private var LOCAL_PACKAGE = "com.google.android.apps.chrome"
}
