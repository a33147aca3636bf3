/*
 * Sets up the application process. On creation it starts push messaging, two ad SDKs and an
 * app-open ad observer, builds the Koin container and initializes the Unsplash photo picker with
 * keys from native methods. It then decodes endpoint URLs returned by native methods into public
 * static fields, which are read directly or through the companion. Last, it records a Base64
 * digest of the signing certificate. The static instance and refViewHold are usable only once
 * onCreate has passed their assignments, while a Volley request queue and an image loader built on
 * it are created lazily on first use.
 */
package com.app.renlaria.thumbnailmaker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Base64;
import android.util.Log;

import appmodules.AppModules;

import intrinsics.KotlinIntrinsics;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import androidx.lifecycle.ProcessLifecycleOwner;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.onesignal.OneSignal;
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;

import app.model.PreviewViews;
import app.model.StickerListB;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public final class AppMainApplication extends MultiDexApplication {
   /**
    * Base64 digest of the signing certificate, assigned near the end of onCreate; it stays null if
    * the package lookup fails before any signer is hashed.
    */
   public String signatureHash;
   /**
    * Set in onCreate only after Koin and the photo picker are initialized, so code run during
    * those steps sees null here and getInstance2 would throw.
    */
   public static AppMainApplication instance;
   /**
    * Each endpoint field stays null until onCreate decodes and assigns it.
    */
   public static String baseUrl;
   public static String imageUrl;
   public static String adUrl;
   public static String thumbTemplateUrl;
   public static String tempBgUrl;
   public static String tempStyleUrl;
   public static String tempStickerUrl;
   public static String thumbStickerUrl;
   public static String tempBackgroundUrl;
   public static String thumbBackgroundUrl;
   /**
    * Created in the static initializer right after the native library loads.
    */
   public static final AppCompanion Companion;
   public static ArrayList<StickerListB> cachedItems;
   public static ArrayList<StickerListB> items;
   /**
    * Given a fresh PreviewViews in onCreate and read through getRefViewHold.
    */
   public PreviewViews refViewHold;

   /**
    * Returns refViewHold once onCreate has set it; before that, either throwUninitialized throws
    * or the throw null after it raises NullPointerException, so this getter never returns null.
    */
   public final PreviewViews getRefViewHold() {
      PreviewViews views = this.refViewHold;
      if (views != null) {
         return views;
      } else {
         KotlinIntrinsics.throwUninitialized("refViewHold");
         throw null;
      }
   }

   /**
    * Like every native method here, it is bound from the library loaded in the static initializer.
    */
   public final native String token1();


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install((Context)this);

        // OneSignal initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

      AudienceNetworkAds.initialize((Context)this);


      MobileAds.initialize((Context)this);
      // The app-open ad follows the activities and the process's start.
      AppOpenManager appOpenManager = new AppOpenManager();
      // The same instance is registered twice, so it receives per-activity callbacks as well as
      // process start and stop events.
      registerActivityLifecycleCallbacks(appOpenManager);
      ProcessLifecycleOwner.get().getLifecycle().addObserver(appOpenManager);

      // Configuration block handed to Koin: it binds this application as the Android context, then
      // registers appModule.
      final class KoinStartup extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            KoinApplication config = (KoinApplication)value;
            KotlinIntrinsics.checkNotNullParameter(config, "$this$startKoin");
            AppMainApplication androidContext = AppMainApplication.this;
            KoinExtKt.androidContext(config, androidContext);
            config.modules(AppModules.appModule);
            return Unit.INSTANCE;
         }

         KoinStartup() {
            super(1);
         }
      }

      Function1 koinStartup = new KoinStartup();

      // The GlobalContext lock makes registration, module loading and eager creation one step for
      // other code locking the same object; eager instances come last because they can only be
      // built from definitions the modules have already declared.
      synchronized (GlobalContext.INSTANCE) {
         KoinApplication context = KoinApplication.init();
         GlobalContext.INSTANCE.register(context);
         koinStartup.invoke(context);
         context.createEagerInstances();
      }

      // Runs after Koin starts, with the access and secret keys read from native methods.
      UnsplashPhotoPicker.INSTANCE.init(this, accessKey(), secretKey(), 20);
      AppMainApplication.instance = this;
      this.refViewHold = new PreviewViews();

      // Installs a VM policy built with no detections set, replacing whatever VM policy was in
      // effect.
      StrictMode.setVmPolicy(
         (new android.os.StrictMode.VmPolicy.Builder()).build()
      );

      // Endpoints are kept Base64-encoded in the native library
      String baseUrlStr = new String(
         (byte[])Base64.decode(
            nativeBaseUrl(),
            0
         ),
         Charsets.UTF_8
      );
      baseUrl= baseUrlStr;
      // Each endpoint uses the same pattern: Base64-decode the native string with default flags
      // and read the bytes as UTF-8; a malformed string makes Base64.decode throw
      // IllegalArgumentException, which nothing in onCreate catches.
      String imageUrlStr = new String(
         (byte[])Base64.decode(
            nativeImageUrl(),
            0
         ),

         Charsets.UTF_8
      );
      imageUrl = imageUrlStr;
      String thumbTemplateUrlStr = new String(
         (byte[])Base64.decode(
            nativeTEMPTHUM(),
            0
         ),
         Charsets.UTF_8
      );
      thumbTemplateUrl = thumbTemplateUrlStr;
      String categoryUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPCAT(),
            0
         ),
         Charsets.UTF_8
      );


      String backgroundUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPBG(),
            0
         ),
         Charsets.UTF_8
      );
      tempBgUrl = backgroundUrl;
      String searchUrl = new String(
         (byte[])Base64.decode(
            nativeAD(),
            0
         ),
         Charsets.UTF_8
      );
      // The value decoded from nativeAD is what ends up in adUrl.
      adUrl = searchUrl;
      String styleUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPST(),
            0
         ),
         Charsets.UTF_8
      );
      tempStyleUrl = styleUrl;
      String stickerUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPSTICKER(),
            0
         ),
         Charsets.UTF_8
      );
      tempStickerUrl = stickerUrl;

      String thumbStickerUrlStr = new String(
         (byte[])Base64.decode(
            nativeTHSTICKER(),
            0
         ),
         Charsets.UTF_8
      );
      thumbStickerUrl = thumbStickerUrlStr;

      String tempBackgroundUrlStr = new String(
         (byte[])Base64.decode(
            nativeTEMPBACKGROUND(),
            0
         ),
         Charsets.UTF_8
      );
      tempBackgroundUrl = tempBackgroundUrlStr;

      String ThumbBackgroundUrl = new String(
         (byte[])Base64.decode(
            nativeTHBACKGROUND(),
            0
         ),
         Charsets.UTF_8
      );
      thumbBackgroundUrl = ThumbBackgroundUrl;


       // Firebase
       FirebaseApp.initializeApp((Context) this);
       // Enables crash report collection and stores the choice in preferences
       FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

      // Stores the Base64 SHA digest of the app's signing certificate
      try {
         PackageInfo info;
         MessageDigest md;
         // API 28 and later read signers from signingInfo with the GET_SIGNING_CERTIFICATES flag;
         // older versions use the signatures field with GET_SIGNATURES.
         if (Build.VERSION.SDK_INT >= 28) {
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), 134217728);
            KotlinIntrinsics.checkNotNullExpressionValue(info, "getPackageInfo(packageNa\u2026GET_SIGNING_CERTIFICATES)");
            // signingInfo is only filled in because the flag above was requested;
            // getApkContentsSigners gives the signers of the installed package.
            Signature[] signers = info.signingInfo.getApkContentsSigners();
            KotlinIntrinsics.checkNotNullExpressionValue(signers, "info.signingInfo.apkContentsSigners");
            Signature[] signerList = signers;
            int signerCount = signers.length;

            // Each signer's digest overwrites signatureHash, so with two signers the field ends up
            // holding the second one's digest.
            for(int index = 0; index < signerCount; ++index) {
               Signature signature = signerList[index];
               // "SHA" resolves to SHA-1 in the standard providers, giving a 20-byte digest that
               // default Base64 encodes as 28 characters followed by a newline.
               md = MessageDigest.getInstance("SHA");
               KotlinIntrinsics.checkNotNullExpressionValue(md, "getInstance(\"SHA\")");
               md.update(signature.toByteArray());
               String hash = new String(
                  (byte[])
                     Base64.encode(
                        md.digest(),
                        0
                     ),
                  Charsets.UTF_8
               );
               this.signatureHash=hash;
            }
         } else {
            // Before API 28, info.signatures is populated only because GET_SIGNATURES is
            // requested.
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), 64);
            KotlinIntrinsics.checkNotNullExpressionValue(info, "packageManager.getPackag\u2026geManager.GET_SIGNATURES)");
            Signature[] signatures = info.signatures;
            KotlinIntrinsics.checkNotNullExpressionValue(signatures, "info.signatures");
            Signature[] signatureList = signatures;
            int signatureCount = signatures.length;

            // Same overwrite rule as above: the last signature's digest is the one that remains.
            for(int index = 0; index < signatureCount; ++index) {
               Signature signature = signatureList[index];
               md = MessageDigest.getInstance("SHA");
               KotlinIntrinsics.checkNotNullExpressionValue(md, "getInstance(\"SHA\")");
               md.update(signature.toByteArray());
               String hash = new String(
                  (byte[])
                     Base64.encode(
                        md.digest(),
                        0
                     ),
                  Charsets.UTF_8
               );
              this.signatureHash=hash;
            }
         }

      } catch (PackageManager.NameNotFoundException nameNotFound) {
         // Each failure is logged locally and to Crashlytics and then onCreate returns; because
         // this block is the final step nothing else is skipped, and signatureHash keeps whatever
         // it held before the failure.
         Log.e("name not found", nameNotFound.toString());
          FirebaseCrashlytics.getInstance().log("NameNotFoundException");
          FirebaseCrashlytics.getInstance().recordException(nameNotFound);
          return;
      } catch (NoSuchAlgorithmException noAlgorithm) {
         Log.e("no such an algorithm", noAlgorithm.toString());
          FirebaseCrashlytics.getInstance().log("NoSuchAlgorithmException");
          FirebaseCrashlytics.getInstance().recordException(noAlgorithm);
          return;
      } catch (Exception error) {
         // Catches anything else thrown in the block, such as a NullPointerException from a
         // missing signingInfo.
         Log.e("exception", error.toString());
          FirebaseCrashlytics.getInstance().log("Exception");
          FirebaseCrashlytics.getInstance().recordException(error);
          return;
      }

   }

   /**
    * Returns the Base64 text that onCreate decodes into baseUrl.
    */
   public final native String nativeBaseUrl();

   public final native String nativeImageUrl();

   public final native String nativeAD();

   public final native String nativeTEMPTHUM();

   public final native String nativeTEMPCAT();

   public final native String nativeTEMPBG();

   public final native String nativeTEMPST();

   public final native String nativeTEMPSTICKER();

   public final native String nativeTHSTICKER();

   public final native String nativeTEMPBACKGROUND();

   public final native String nativeTHBACKGROUND();

   /**
    * secretKey and accessKey supply the photo picker's credentials during onCreate.
    */
   public final native String secretKey();

   public final native String accessKey();

   /**
    * Kotlin lazy delegates made in the constructor; the default lazy mode is synchronized, so each
    * factory runs at most once even when first calls race.
    */
   public final Lazy downloader$delegate;
   public final Lazy service$delegate;

   /**
    * The first call runs DownloaderFactory and keeps its started queue; every later call returns
    * that same queue.
    */
   public final RequestQueue getDownloader() {
      Lazy lazy = this.downloader$delegate;
      return (RequestQueue)lazy.getValue();
   }

   /**
    * Builds a Volley queue over an HTTP stack with a disk cache in a "volley" folder under the
    * app's cache directory.
    */
   final class DownloaderFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         Context applicationContext = AppMainApplication.this.getApplicationContext();
         BasicNetwork network = new BasicNetwork(new HurlStack());
         Context appContext = applicationContext.getApplicationContext();
         // The cache directory is passed as a supplier, so it is resolved when the cache
         // initializes on the queue's cache thread rather than here.
         RequestQueue queue = new RequestQueue(new DiskBasedCache(() -> new File(appContext.getCacheDir(), "volley")), network);
         // Stops any running dispatchers, then starts the cache and network dispatchers
         queue.start();
         return queue;
      }

      DownloaderFactory() {
         super(0);
      }
   }

   /**
    * Builds an ImageLoader over the shared queue with a ThumbnailCache; calling getDownloader here
    * means the first image-loader access also creates and starts the queue if it does not exist
    * yet.
    */
   final class ServiceFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         return new ImageLoader(AppMainApplication.this.getDownloader(), new ThumbnailCache());
      }

      ServiceFactory() {
         super(0);
      }
   }

   /**
    * Only wraps the factories; neither the queue nor the loader is built until first requested, so
    * constructing the application does no network or disk setup.
    */
   public AppMainApplication() {
      AppMainApplication.DownloaderFactory downloaderFactory = new AppMainApplication.DownloaderFactory();
      this.downloader$delegate = LazyKt.lazy(downloaderFactory);
      AppMainApplication.ServiceFactory serviceFactory = new AppMainApplication.ServiceFactory();
      this.service$delegate = LazyKt.lazy(serviceFactory);
   }

   static {
      // Runs before any instance exists, so the native methods are bound by the time onCreate
      // calls them.
      System.loadLibrary("keys");
      Companion = new AppCompanion(null);
   }

   public static final class AppCompanion {
      /**
       * Reads the instance stored in onCreate while holding both the companion's lock and the
       * class lock; before it is set, either throwUninitialized throws or throw null does, so the
       * result is never null.
       */
      public final synchronized AppMainApplication getInstance2() {
         AppMainApplication appMainApplication;
         synchronized (AppMainApplication.class) {
            appMainApplication = AppMainApplication.instance;
            if (appMainApplication == null) {
               KotlinIntrinsics.throwUninitialized("mInstance");
               throw null;
            }
         }
         return appMainApplication;
      }

      public AppCompanion(DefaultConstructorMarker marker) {
      }

      /**
       * Reads the static field directly, so it returns null until onCreate has decoded the URL;
       * getThumbStickerUrl behaves the same way.
       */
      public String getImageUrl() {
         return AppMainApplication.imageUrl;
      }

      public String getThumbStickerUrl() {
         return AppMainApplication.thumbStickerUrl;
      }
   }
}
