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

import ads.AdapterCreator;
import ads.AdsClientRegistry;
import ads.AdsFlag;
import ads.AdsFlags;
import ads.AdsServiceHelper;
import ads.SettingsInitStatus;

import appmodules.AppModules;

import checks.KotlinIntrinsics;

import collections.CollectionsUtil;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.a0_2;
import com.google.firebase.FirebaseApp;
import com.onesignal.OneSignal;
import com.elnofen.pickerandroid.photopicker.UnsplashPhotoPicker;

import crashcommon.CrashController;
import crashcommon.CrashCore;
import crashcommon.DataCollectionSettings;
import crashcommon.ExceptionTask;
import crashcommon.LogEventTask;
import crashcommon.QueueTask;
import crashcommon.TaskQueue;

import crashreport.CrashlyticsHolder;

import dsl.CollectionsGuard;
import dsl.ModuleDsl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import koinandroid.AndroidContextDefinition;

import koincore.KoinContainer;

import koinglobal.GlobalKoin;

import koinlogging.KoinLogger;
import koinlogging.LogLevel;

import koinmodule.KoinModule;

import koinregistry.ScopeRegistry;

import koinscope.ScopeDefinition;

import cysavan.KoinConfig;
import cysavan.LoadModulesAction;

import kotlincore.Lazy;
import kotlincore.LazyKt;
import kotlincore.Unit;

import kotlinfunctions.Function0;
import kotlinfunctions.Function1;

import kotlininternal.DefaultConstructorMarker;
import kotlininternal.Lambda;

import logging.AppLog;

import app.model.PreviewViews;
import app.model.StickerListB;

import multidex.MultiDexApplicationBase;
import multidex.MultiDexSupport;

import requests.CacheDispatcher;
import requests.NetworkDispatcher;
import requests.RequestQueue;

import requesttoolbox.CacheDirSupplier;
import requesttoolbox.DiskCache;
import requesttoolbox.HttpNetwork;
import requesttoolbox.ImageLoader;
import requesttoolbox.UrlConnectionStack;

import tasks.CompletionSource;

import text.TextCharsets;

import timing.BuildersKt;

import wrapping.WrappedObject;

/**
 * Application entry point. Static URL fields stay null until onCreate has decoded them.
 */
public final class AppMainApplication extends MultiDexApplicationBase {
   public String signatureHash;
   public static AppMainApplication instance;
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
   public static final Companion Companion;
   public static ArrayList<StickerListB> cachedItems;
   public static ArrayList<StickerListB> items;
   public PreviewViews refViewHold;

   /**
    * Throws if read before onCreate assigns refViewHold.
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

   public final native String token1();


    @Override
    public void onCreate() {
        super.onCreate();
        MultiDexSupport.install((Context)this);

        // OneSignal initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

      AudienceNetworkAds.initialize((Context)this);


      a0_2 instance = a0_2.a();
      // Checked and set under this lock, so a second run of onCreate skips the whole block.
      synchronized(instance.b) {
         if (!instance.d && !instance.e) {
            instance.d = true;

            try {
               if (AdsServiceHelper.instance == null) {
                  AdsServiceHelper.instance = new AdsServiceHelper(7);
               }
               AdsServiceHelper.instance.initialize(this, null);
               instance.c((Context)this);
               instance.c.N1(new AdapterCreator());
               instance.c.b();
               instance.c.d3(null, new WrappedObject<>(null));
               AdsFlags.init(this);
               AdsFlag<Boolean> initFlag = AdsFlags.sdkInitFlag;
               // Only logs and records a status object. Initialization still counts as done.
               if (!AdsClientRegistry.instance.flagReader.read(initFlag).booleanValue() && !instance.b().endsWith("0")) {
                  AppLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                  instance.g = new SettingsInitStatus(instance);
               }
           } catch (RemoteException adsError) {
               // A RemoteException is only logged, and startup continues without ads settings.
               AppLog.error("MobileAdsSettingManager initialization failed", adsError);
           }
         }
      }

      // Startup block for the container. The Android context module is loaded before the app
      // module so its definitions can depend on the context.
      final class KoinStartup extends Lambda implements Function1 {
         @Override
         public Object invoke(Object value) {
            KoinConfig config = (KoinConfig)value;
            KotlinIntrinsics.checkNotNullParameter(config, "$this$startKoin");
            AppMainApplication androidContext = AppMainApplication.this;
            KotlinIntrinsics.checkNotNullParameter(config, "$this$androidContext");
            KotlinIntrinsics.checkNotNullParameter(androidContext, "androidContext");
            LogLevel info = LogLevel.INFO;
            // The log call is skipped below INFO.
            if (((KoinLogger)config.koin.logger).isAt(info)) {
               ((KoinLogger)config.koin.logger).log(info, "[init] declare Android Context");
            }

            KoinContainer koin = config.koin;
            AndroidContextDefinition def = new AndroidContextDefinition(androidContext);
            KoinContainer.loadModulesDefault(koin, CollectionsGuard.listOf(ModuleDsl.module(false, false, def, 3)), false, 2);
            KoinModule appModule = AppModules.appModule;
            KotlinIntrinsics.checkNotNullParameter(appModule, "modules");
            List moduleList = CollectionsGuard.listOf(appModule);
            KotlinIntrinsics.checkNotNullParameter(moduleList, "modules");
            KoinLogger logger = (KoinLogger)config.koin.logger;
            // At INFO and above the load is timed and the declarations are counted. Otherwise the
            // modules are only loaded.
            if (logger.isAt(info)) {
               double elapsed = BuildersKt.measureMillis(new LoadModulesAction(config, moduleList));
               Iterable scopeDefinitions = ((HashMap)((ScopeRegistry)config.koin.scopeRegistry).scopeDefinitions).values();
               KotlinIntrinsics.checkNotNullExpressionValue(scopeDefinitions, "_scopeDefinitions.values");
               ArrayList sizes = new ArrayList<>(CollectionsUtil.collectionSizeOrDefault(scopeDefinitions, 10));
               for (ScopeDefinition scope : (Iterable<ScopeDefinition>)scopeDefinitions) {
                  // One size per scope. For example, scopes holding 3 and 5 definitions give 8
                  // below.
                  sizes.add(Integer.valueOf(scope.definitions.size()));
               }
               int declarationCount = 0;
               for (Number size : (ArrayList<Number>)sizes) {
                  declarationCount += size.intValue();
               }
               logger.log(info, "loaded " + declarationCount + " definitions - " + elapsed + " ms");
            } else {
               KoinContainer.loadModulesDefault(config.koin, moduleList, false, 2);
            }
            return Unit.INSTANCE;
         }

         KoinStartup() {
            super(1);
         }
      }

      Function1 koinStartup = new KoinStartup();

      // The config is registered globally before the modules load, and eager instances are built
      // only after every module is in. The lock keeps a concurrent start from interleaving.
      synchronized (GlobalKoin.INSTANCE) {
         KoinConfig context = KoinConfig.init();
         GlobalKoin.INSTANCE.register(context);
         koinStartup.invoke(context);
         context.createEagerInstances();
      }

      // Both keys come from the native library loaded in the static initializer.
      UnsplashPhotoPicker.INSTANCE.init(this, accessKey(), secretKey(), 20);
      // Set only after the container and ads setup, so code running during them gets an exception
      // from getInstance2.
      AppMainApplication.instance = this;
      this.refViewHold = new PreviewViews();

      // An empty builder makes a policy with no checks, replacing any VM policy set earlier.
      StrictMode.setVmPolicy(
         (new android.os.StrictMode.VmPolicy.Builder()).build()
      );

      // Endpoints are kept Base64-encoded in the native library
      String baseUrlStr = new String(
         (byte[])Base64.decode(
            nativeBaseUrl(),
            0
         ),
         TextCharsets.DEFAULT
      );
      // Each endpoint is Base64-decoded with flag 0 (DEFAULT) and stored in its static field.
      baseUrl= baseUrlStr;
      String imageUrlStr = new String(
         (byte[])Base64.decode(
            nativeImageUrl(),
            0
         ),

         TextCharsets.DEFAULT
      );
      imageUrl = imageUrlStr;
      String thumbTemplateUrlStr = new String(
         (byte[])Base64.decode(
            nativeTEMPTHUM(),
            0
         ),
         TextCharsets.DEFAULT
      );
      thumbTemplateUrl = thumbTemplateUrlStr;
      String categoryUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPCAT(),
            0
         ),
         TextCharsets.DEFAULT
      );


      String backgroundUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPBG(),
            0
         ),
         TextCharsets.DEFAULT
      );
      tempBgUrl = backgroundUrl;
      String searchUrl = new String(
         (byte[])Base64.decode(
            nativeAD(),
            0
         ),
         TextCharsets.DEFAULT
      );
      adUrl = searchUrl;
      String styleUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPST(),
            0
         ),
         TextCharsets.DEFAULT
      );
      tempStyleUrl = styleUrl;
      String stickerUrl = new String(
         (byte[])Base64.decode(
            nativeTEMPSTICKER(),
            0
         ),
         TextCharsets.DEFAULT
      );
      tempStickerUrl = stickerUrl;

      String thumbStickerUrlStr = new String(
         (byte[])Base64.decode(
            nativeTHSTICKER(),
            0
         ),
         TextCharsets.DEFAULT
      );
      thumbStickerUrl = thumbStickerUrlStr;

      String tempBackgroundUrlStr = new String(
         (byte[])Base64.decode(
            nativeTEMPBACKGROUND(),
            0
         ),
         TextCharsets.DEFAULT
      );
      tempBackgroundUrl = tempBackgroundUrlStr;

      String ThumbBackgroundUrl = new String(
         (byte[])Base64.decode(
            nativeTHBACKGROUND(),
            0
         ),
         TextCharsets.DEFAULT
      );
      thumbBackgroundUrl = ThumbBackgroundUrl;


       // Firebase
       FirebaseApp.initializeApp((Context) this);
       // Enables crash report collection and stores the choice in preferences
       CrashCore crashCore = CrashlyticsHolder.getInstance().core;
       // A non-null value takes the explicit branches below. The manifest setting is ignored, and
       // the choice is persisted as true.
       Boolean collectionEnabled = Boolean.TRUE;
       DataCollectionSettings settings = crashCore.dataCollection;
       synchronized (settings) {
          if (collectionEnabled != null) {
             settings.fromManifest = false;
          }
          Boolean resolved;
          if (collectionEnabled != null) {
             resolved = collectionEnabled;
          } else {
             FirebaseApp firebaseApp = settings.app;
             firebaseApp.checkNotDeleted();
             resolved = settings.readManifestValue(firebaseApp.applicationContext);
          }
          settings.collectionEnabled = resolved;
          SharedPreferences.Editor editor = settings.prefs.edit();
          if (collectionEnabled != null) {
             editor.putBoolean("firebase_crashlytics_collection_enabled", true);
          } else {
             editor.remove("firebase_crashlytics_collection_enabled");
          }
          // commit writes synchronously, so the preference is saved before startup goes on.
          editor.commit();
          // taskResolved keeps enabledTask from completing twice. When collection is off, a fresh
          // pending task replaces a completed one.
          synchronized (settings.taskLock) {
             if (settings.isCollectionEnabled()) {
                if (!settings.taskResolved) {
                   settings.enabledTask.complete(null);
                   settings.taskResolved = true;
                }
             } else if (settings.taskResolved) {
                settings.enabledTask = new CompletionSource<>();
                settings.taskResolved = false;
             }
          }
       }

      // Stores the Base64 SHA digest of the app's signing certificate
      try {
         PackageInfo info;
         MessageDigest md;
         // API 28 and later read signing certificates through signingInfo. Older releases use the
         // signatures array.
         if (Build.VERSION.SDK_INT >= 28) {
            // 134217728 is GET_SIGNING_CERTIFICATES, matching the check message below.
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), 134217728);
            KotlinIntrinsics.checkNotNullExpressionValue(info, "getPackageInfo(packageNa\u2026GET_SIGNING_CERTIFICATES)");
            Signature[] signers = info.signingInfo.getApkContentsSigners();
            KotlinIntrinsics.checkNotNullExpressionValue(signers, "info.signingInfo.apkContentsSigners");
            Signature[] signerList = signers;
            int signerCount = signers.length;

            // Each signer overwrites signatureHash, so only the last signer's digest is kept.
            for(int index = 0; index < signerCount; ++index) {
               Signature signature = signerList[index];
               // "SHA" selects SHA-1. Its 20-byte digest encodes to 28 Base64 characters, and flag
               // 0 adds a trailing newline.
               md = MessageDigest.getInstance("SHA");
               KotlinIntrinsics.checkNotNullExpressionValue(md, "getInstance(\"SHA\")");
               md.update(signature.toByteArray());
               String hash = new String(
                  (byte[])
                     Base64.encode(
                        md.digest(),
                        0
                     ),
                  TextCharsets.DEFAULT
               );
               this.signatureHash=hash;
            }
         } else {
            // 64 is GET_SIGNATURES, matching the check message below.
            info = this.getPackageManager().getPackageInfo(this.getPackageName(), 64);
            KotlinIntrinsics.checkNotNullExpressionValue(info, "packageManager.getPackag\u2026geManager.GET_SIGNATURES)");
            Signature[] signatures = info.signatures;
            KotlinIntrinsics.checkNotNullExpressionValue(signatures, "info.signatures");
            Signature[] signatureList = signatures;
            int signatureCount = signatures.length;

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
                  TextCharsets.DEFAULT
               );
              this.signatureHash=hash;
            }
         }

      } catch (PackageManager.NameNotFoundException nameNotFound) {
         Log.e("name not found", nameNotFound.toString());
          CrashCore core = CrashlyticsHolder.getInstance().core;
          long elapsed = System.currentTimeMillis() - core.startTime;
          CrashController controller = core.controller;
          controller.worker.submit(new LogEventTask(controller, elapsed, "NameNotFoundException"));
          CrashController recorder = CrashlyticsHolder.getInstance().core.controller;
          Thread thread = Thread.currentThread();
          long currentTimeMillis = System.currentTimeMillis();
          TaskQueue worker = recorder.worker;
          worker.submit(new QueueTask(worker, new ExceptionTask(recorder, currentTimeMillis, nameNotFound, thread)));
          return;
      } catch (NoSuchAlgorithmException noAlgorithm) {
         Log.e("no such an algorithm", noAlgorithm.toString());
          CrashCore core = CrashlyticsHolder.getInstance().core;
          long elapsed = System.currentTimeMillis() - core.startTime;
          CrashController controller = core.controller;
          controller.worker.submit(new LogEventTask(controller, elapsed, "NoSuchAlgorithmException"));
          CrashController recorder = CrashlyticsHolder.getInstance().core.controller;
          Thread thread = Thread.currentThread();
          long currentTimeMillis = System.currentTimeMillis();
          TaskQueue worker = recorder.worker;
          worker.submit(new QueueTask(worker, new ExceptionTask(recorder, currentTimeMillis, noAlgorithm, thread)));
          return;
      } catch (Exception error) {
         Log.e("exception", error.toString());
          CrashCore core = CrashlyticsHolder.getInstance().core;
          long elapsed = System.currentTimeMillis() - core.startTime;
          CrashController controller = core.controller;
          controller.worker.submit(new LogEventTask(controller, elapsed, "Exception"));
          CrashController recorder = CrashlyticsHolder.getInstance().core.controller;
          Thread thread = Thread.currentThread();
          long currentTimeMillis = System.currentTimeMillis();
          TaskQueue worker = recorder.worker;
          worker.submit(new QueueTask(worker, new ExceptionTask(recorder, currentTimeMillis, error, thread)));
          return;
      }

   }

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

   public final native String secretKey();

   public final native String accessKey();

   public final Lazy downloader$delegate;
   public final Lazy service$delegate;

   /**
    * Built on first call and reused afterwards.
    */
   public final RequestQueue getDownloader() {
      Lazy lazy = this.downloader$delegate;
      return (RequestQueue)lazy.getValue();
   }

   /**
    * Builds the request queue with a disk cache in the app cache directory and an
    * HttpURLConnection-based network stack.
    */
   final class DownloaderFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         Context applicationContext = AppMainApplication.this.getApplicationContext();
         HttpNetwork network = new HttpNetwork(new UrlConnectionStack());
         Context appContext = applicationContext.getApplicationContext();
         CacheDirSupplier cacheDir = new CacheDirSupplier(appContext);
         RequestQueue queue = new RequestQueue(new DiskCache(cacheDir), network);
         // Stops any running dispatchers, then starts the cache and network dispatchers
         CacheDispatcher cacheDispatcher = queue.cacheDispatcher;
         // On a new queue these are normally null. Stopping first keeps two sets of dispatcher
         // threads from running on the same queues.
         if (cacheDispatcher != null) {
            cacheDispatcher.quit = true;
            cacheDispatcher.interrupt();
         }
         NetworkDispatcher[] dispatchers = queue.networkDispatchers;
         int index = 0;
         // The for-each leaves index at 0, so the start loop below fills every slot.
         for (NetworkDispatcher dispatcher : dispatchers) {
            if (dispatcher != null) {
               dispatcher.quit = true;
               dispatcher.interrupt();
            }
         }
         (queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery)).start();
         // The number of network threads equals the length of the queue's dispatcher array.
         for (; index < queue.networkDispatchers.length; index++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.networkDispatchers[index] = dispatcher;
            dispatcher.start();
         }
         return queue;
      }

      DownloaderFactory() {
         super(0);
      }
   }

   final class ServiceFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         // Forces the downloader to be built first, so both share one request queue.
         return new ImageLoader(AppMainApplication.this.getDownloader(), new ImageCache());
      }

      ServiceFactory() {
         super(0);
      }
   }

   /**
    * Only the lazy holders are made here. Neither factory runs until its value is first read.
    */
   public AppMainApplication() {
      AppMainApplication.DownloaderFactory downloaderFactory = new AppMainApplication.DownloaderFactory();
      this.downloader$delegate = LazyKt.lazy(downloaderFactory);
      AppMainApplication.ServiceFactory serviceFactory = new AppMainApplication.ServiceFactory();
      this.service$delegate = LazyKt.lazy(serviceFactory);
   }

   static {
      // Loaded when the class initializes, before any native method on this class can be called.
      System.loadLibrary("keys");
      Companion = new Companion(null);
   }

   public static final class Companion {
      /**
       * Throws until onCreate has set instance.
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

      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
