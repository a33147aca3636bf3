package com.android.billingclient.api;


/*
 * Compile-only placeholder for the billing library's SkuDetails: the billing stand-in comes with the premium issue. It holds only the members that code
 * already in the build names, and does nothing. Delete this file when the real class joins the build.
 */
public final class SkuDetails {
}
