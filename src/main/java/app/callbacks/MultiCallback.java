package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.Purchase;
import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.R;
import com.app.renlaria.thumbnailmaker.activity.CreateLogoActivity;
import com.app.renlaria.thumbnailmaker.activity.NewHomeActivity;
import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;
import com.app.renlaria.thumbnailmaker.activity.SplashActivity;
import com.app.renlaria.thumbnailmaker.utils.AutoCompleteSearchView;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerActivity;
import com.elnofen.pickerandroid.photopicker.presentation.UnsplashPickerViewModel;

import app.renlaria.adapter.MenuAdapter;
import ads.NativeAdLoader;
import app.viewmodel.PurchaseCoroutine;
import app.viewmodel.PurchaseViewModel;
import app.databinding.NewHomeBinding;
import app.databinding.SplashBinding;
import collections.CollectionsUtil;
import coroutines.CoroutineBuilders;
import crashhandling.CrashHandler;
import crashhandling.CrashListener;
import crashhandling.CrashSession;
import crashreporting.CrashCore;
import crashreporting.CrashlyticsHolder;
import crashtasks.CrashController;
import crashtasks.CrashRegistry;
import crashtasks.CrashReporter;
import crashtasks.ExceptionTask;
import crashtasks.LogEventTask;
import crashtasks.QueueTask;
import crashtasks.TaskQueue;
import encoding.EncodingException;
import encoding.PayloadEncoder;
import events.CallbackRegistry;
import app.billing.inapp.InAppFragment;
import guards.CollectionsGuard;
import intrinsics.KotlinIntrinsics;
import jsonencoding.EncodedWriter;
import logging.LifecycleScope;
import app.model.Category;
import app.model.CategoryResponse;
import app.model.Poster;
import app.model.PosterTemplate;
import app.model.Resource;
import app.model.StickerListA;
import app.model.StickerListB;
import payload.EventPayload;
import payload.JsonParser;
import payload.ResponseData;
import persistence.LocalStore;
import persistence.PhotoDatabase;
import persistence.SqliteHelper;
import app.util2.AppPreferences;
import reactive.Mapper;
import requests.RequestResult;
import schema.Schema;
import synchronization.LockGuard;
import tasks.EventResult;
import tasks.EventSource;
import transport.TransportBackend;
import viewmodel.ViewModelScopes;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;

/**
 * Adapts many callback interfaces in one class. The constructor sets kind and target, and each
 * method casts target to the type it expects. Calling a method on an instance built for another
 * target type fails with ClassCastException.
 */
public final class MultiCallback implements Observer, ActivityResultCallback, RequestResult.ResultListener,
        CallbackRegistry.Callback, LockGuard.Loader, PhotoDatabase.RowCallback, PhotoDatabase.RowListener,
        CrashHandler, EventSource, Mapper {
    // Selects which wrapped callback the shared methods run.
    public final int kind;
    /**
     * The wrapped object. Its runtime type matches the constructor that set kind.
     */
    public final Object target;

    /**
     * Does not check kind. It always treats target as SearchBackgroundActivity, so only the kind 1
     * instance fits here.
     */
    @Override
    public void onActivityResult(Object obj) {
        Intent intent;
        SearchBackgroundActivity searchBackgroundActivity = (SearchBackgroundActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int requestCrop = SearchBackgroundActivity.REQUEST_CROP;
        KotlinIntrinsics.checkNotNullParameter(searchBackgroundActivity, "this$0");
        // -1 is RESULT_OK. 96 is the result code under which the crop screen returns an error
        // extra.
        if (result.getResultCode() == -1 && (intent = result.getData()) != null) {
            Uri uri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            searchBackgroundActivity.outputUri = uri;
            if (uri != null) {
                // A missing width or height extra reads as -1.
                searchBackgroundActivity.imageWidth = intent.getIntExtra("com.yalantis.ucrop.ImageWidth", -1);
                int intExtra = intent.getIntExtra("com.yalantis.ucrop.ImageHeight", -1);
                int width = searchBackgroundActivity.imageWidth;
                // The guard avoids dividing by zero. For example, width 1080 and height 1920 pass
                // 1920 and 1080 % 1920 = 1080.
                if (intExtra != 0) {
                    searchBackgroundActivity.updateCropSize(intExtra, width % intExtra);
                }
                // Built even when the height is 0 or -1, e.g. "1080:1920" or "1080:-1".
                searchBackgroundActivity.cropRatio = width + ":" + intExtra;
                try {
                    // If returnResult is set, the cropped Uri goes back to the caller. Otherwise
                    // the editor opens with the ratio, the Uri as a string and an empty hex value.
                    // Both paths finish this activity.
                    if (searchBackgroundActivity.returnResult) {
                        if (searchBackgroundActivity.outputUri != null) {
                            Log.d("SearchBackground", KotlinIntrinsics.stringPlus("===", searchBackgroundActivity.outputUri));
                            Intent intent2 = new Intent();
                            intent2.setData(searchBackgroundActivity.outputUri);
                            searchBackgroundActivity.setResult(-1, intent2);
                            searchBackgroundActivity.finish();
                            return;
                        }
                    } else if (searchBackgroundActivity.outputUri != null) {
                        Intent intent3 = new Intent(searchBackgroundActivity, CreateLogoActivity.class);
                        intent3.putExtra("ratio", searchBackgroundActivity.cropRatio);
                        intent3.putExtra("loadUserFrame", true);
                        intent3.putExtra("profile", String.valueOf(searchBackgroundActivity.outputUri));
                        intent3.putExtra("hex", "");
                        searchBackgroundActivity.startActivity(intent3);
                        searchBackgroundActivity.finish();
                        return;
                    }
                    // Reached only when outputUri is null at this point.
                    Log.d("SearchBackground", "Image Not Retrieved");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (result.getResultCode() == 96 && result.getData() != null) {
            Throwable error = (Throwable) result.getData().getSerializableExtra("com.yalantis.ucrop.Error");
        }
    }

    /**
     * Only works for the AutoCompleteSearchView target. It expects a JSON array whose element 1 is
     * an array of suggestion strings; element 0 is ignored.
     */
    @Override
    public void onResult(Object obj) {
        AutoCompleteSearchView autoCompleteSearchView = (AutoCompleteSearchView) this.target;
        JSONArray jSONArray = (JSONArray) obj;
        int suggestionLimit = AutoCompleteSearchView.SUGGESTION_LIMIT;
        KotlinIntrinsics.checkNotNullParameter(autoCompleteSearchView, "this$0");
        try {
            JSONArray suggestionArray = jSONArray.getJSONArray(1);
            // The list is cleared before refilling, so suggestions from an earlier query never
            // stay. The adapter is rebuilt on every response.
            autoCompleteSearchView.suggestions.clear();
            int length = suggestionArray.length();
            for (int index = 0; index < length; index++) {
                autoCompleteSearchView.suggestions.add(suggestionArray.getString(index));
            }
            AutoCompleteTextView autoCompleteTextView = autoCompleteSearchView.suggestionView;
            KotlinIntrinsics.checkNotNull(autoCompleteTextView);
            Context context = autoCompleteSearchView.getContext();
            KotlinIntrinsics.checkNotNull(context);
            ArrayList<String> arrayList = autoCompleteSearchView.suggestions;
            autoCompleteTextView.setAdapter(new ArrayAdapter(context, R.layout.list_item_layout, R.id.list_item_textview, arrayList));
        } catch (Exception e) {
            String message = e.getMessage();
            // An exception with a null message makes this check throw inside the handler, so the
            // reports below are skipped.
            KotlinIntrinsics.checkNotNull(message);
            Log.e("Exception", message);
            CrashlyticsHolder crashlytics = CrashlyticsHolder.getInstance();
            KotlinIntrinsics.checkNotNull("Exception");
            CrashReporter reporter = crashlytics.core;
            Objects.requireNonNull(reporter);
            // Milliseconds since the reporter started, e.g. started at 1,000 and now 61,000 gives
            // 60,000.
            long elapsed = System.currentTimeMillis() - reporter.startTime;
            CrashController controller = reporter.controller;
            controller.taskQueue.submit(new LogEventTask(controller, elapsed, "Exception"));
            CrashlyticsHolder exceptionCrashlytics = CrashlyticsHolder.getInstance();
            KotlinIntrinsics.checkNotNull(e);
            CrashController exceptionController = exceptionCrashlytics.core.controller;
            Thread thread = Thread.currentThread();
            Objects.requireNonNull(exceptionController);
            long currentTimeMillis = System.currentTimeMillis();
            TaskQueue taskQueue = exceptionController.taskQueue;
            ExceptionTask exceptionTask = new ExceptionTask(exceptionController, currentTimeMillis, e, thread);
            // The exception task is stamped with the current thread and time, then submitted
            // through the queue rather than run inline.
            taskQueue.submit(new QueueTask(taskQueue, exceptionTask));
        }
    }

    /**
     * kind 0 handles home categories, 2 handles splash stickers and 4 handles purchases. Every
     * other kind goes to the picker activity and expects a String.
     */
    @Override
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NewHomeActivity newHomeActivity = (NewHomeActivity) this.target;
                int homeRequestCode = NewHomeActivity.REQUEST_CODE;
                KotlinIntrinsics.checkNotNullParameter(newHomeActivity, "this$0");
                // The branches depend on the declaration order of the status values. 0 delivers
                // data, 1 shows shimmer and content, 2 shows progress, and any other value is
                // ignored.
                int ordinal = ((Resource) obj).status.ordinal();
                if (ordinal == 0) {
                    NewHomeBinding newHomeBinding = newHomeActivity.binding;
                    if (newHomeBinding == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    // 8 is View.GONE and 0 is View.VISIBLE.
                    newHomeBinding.progressBar.setVisibility(8);
                    CategoryResponse categoryResponse = (CategoryResponse) ((Resource) obj).data;
                    if (categoryResponse != null) {
                        ArrayList<Category> data = categoryResponse.getData();
                        KotlinIntrinsics.checkNotNull(data);
                        Iterator<Category> it = data.iterator();
                        // Categories are appended, not replaced, so a second successful emission
                        // duplicates them. templates and tabs are rebuilt from the whole list each
                        // time.
                        while (it.hasNext()) {
                            newHomeActivity.categories.add(it.next());
                        }
                        newHomeActivity.templates = new ArrayList<>();
                        newHomeActivity.tabs = new ArrayList<>();
                        int index = 0;
                        // index only feeds the overflow guard and is not otherwise used.
                        for (Object item : newHomeActivity.categories) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionsGuard.throwIndexOverflow();
                                throw null;
                            }
                            Category category = (Category) item;
                            ArrayList<Poster> poster = category.getPoster();
                            CollectionsUtil.sortList(poster);
                            newHomeActivity.templates.add(new PosterTemplate(8388611, category.getCatName(), poster, category.getId(), newHomeActivity.ratio));
                            // templates and tabs get separate template objects that share the same
                            // sorted poster list.
                            newHomeActivity.tabs.add(new PosterTemplate(8388611, category.getCatName(), poster, category.getId(), newHomeActivity.ratio));
                            index = nextIndex;
                        }
                        // Only templates is sorted. tabs keeps category order and then gets the
                        // "ALL POST" string at position 0, so it mixes a String with templates.
                        CollectionsUtil.sortList(newHomeActivity.templates);
                        newHomeActivity.tabs.add(0, "ALL POST");
                        // 0 is horizontal orientation, not reversed.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(newHomeActivity, 0, false);
                        NewHomeBinding newHomeBinding2 = newHomeActivity.binding;
                        if (newHomeBinding2 == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        newHomeBinding2.recyclerView.setLayoutManager(linearLayoutManager);
                        NewHomeBinding newHomeBinding3 = newHomeActivity.binding;
                        if (newHomeBinding3 == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        newHomeBinding3.recyclerView.setHasFixedSize(true);
                        MenuAdapter menuAdapter = new MenuAdapter(newHomeActivity.tabs, newHomeActivity);
                        NewHomeBinding newHomeBinding4 = newHomeActivity.binding;
                        if (newHomeBinding4 == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        newHomeBinding4.recyclerView.setAdapter(menuAdapter);
                        // Runs after the tab adapter is attached.
                        newHomeActivity.bindPosters();
                        return;
                    }
                    // A success carrying null data only hides the progress bar.
                    return;
                } else if (ordinal == 1) {
                    NewHomeBinding newHomeBinding5 = newHomeActivity.binding;
                    if (newHomeBinding5 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding5.shimmerView.setVisibility(0);
                    NewHomeBinding newHomeBinding6 = newHomeActivity.binding;
                    if (newHomeBinding6 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding6.contentView.setVisibility(0);
                    NewHomeBinding newHomeBinding7 = newHomeActivity.binding;
                    if (newHomeBinding7 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding7.progressBar.setVisibility(8);
                    return;
                } else if (ordinal != 2) {
                    return;
                } else {
                    NewHomeBinding newHomeBinding8 = newHomeActivity.binding;
                    if (newHomeBinding8 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding8.errorView.setVisibility(8);
                    NewHomeBinding newHomeBinding9 = newHomeActivity.binding;
                    if (newHomeBinding9 == null) {
                        KotlinIntrinsics.throwUninitialized("binding");
                        throw null;
                    }
                    newHomeBinding9.progressBar.setVisibility(0);
                    return;
                }
            case 2:
                SplashActivity splashActivity = (SplashActivity) this.target;
                int splashDelay = SplashActivity.SPLASH_DELAY;
                KotlinIntrinsics.checkNotNullParameter(splashActivity, "this$0");
                // A null resource is ignored.
                if (((Resource) obj) != null) {
                    int ordinal2 = ((Resource) obj).status.ordinal();
                    if (ordinal2 == 0) {
                        StickerListA stickerListA = (StickerListA) ((Resource) obj).data;
                        if (stickerListA != null) {
                            AppMainApplication.Companion companion = AppMainApplication.Companion;
                            ArrayList<StickerListB> stickers = stickerListA.getData();
                            // The same list is cached and passed to sortList. Null data leaves the
                            // cache null.
                            AppMainApplication.cachedItems = stickers;
                            if (stickers != null) {
                                CollectionsUtil.sortList(stickers);
                            }
                            // Success clears the wait flag and stores isAdsDisabled as false.
                            // apply() writes asynchronously.
                            splashActivity.waitingForAds = false;
                            AppPreferences appPreferences = splashActivity.preferences;
                            if (appPreferences == null) {
                                KotlinIntrinsics.throwUninitialized("preferenceClass");
                                throw null;
                            }
                            SharedPreferences.Editor editor = appPreferences.prefernce.edit();
                            KotlinIntrinsics.checkNotNullExpressionValue(editor, "preferenceClass.prefernce.edit()");
                            editor.putBoolean("isAdsDisabled", false);
                            editor.apply();
                            // The next splash step runs on the main looper one second later.
                            new Handler(splashActivity.getMainLooper()).postDelayed(new androidx.appcompat.widget.e1_2(splashActivity), 1000L);
                            return;
                        }
                        return;
                    } else if (ordinal2 != 1) {
                        return;
                    } else {
                        SplashBinding splashBinding = splashActivity.binding;
                        if (splashBinding == null) {
                            KotlinIntrinsics.throwUninitialized("binding");
                            throw null;
                        }
                        ((RelativeLayout) splashBinding.progressLayout).setVisibility(0);
                        return;
                    }
                }
                return;
            case 4:
                InAppFragment inAppFragment = (InAppFragment) this.target;
                List<Purchase> list = (List) obj;
                int defaultValue = InAppFragment.DEFAULT_VALUE;
                KotlinIntrinsics.checkNotNullParameter(inAppFragment, "this$0");
                // A null list is ignored. For each purchase, a coroutine starts in the view model
                // scope and then onBillingFailed is called, once per purchase, before that
                // coroutine's outcome is known.
                if (list != null) {
                    for (Purchase purchase : list) {
                        PurchaseViewModel viewModel = inAppFragment.getViewModel();
                        Objects.requireNonNull(viewModel);
                        KotlinIntrinsics.checkNotNullParameter(purchase, "purchase");
                        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PurchaseCoroutine(viewModel, purchase, null));
                        if (inAppFragment.getListener() != null) {
                            InAppFragment.InAppScreenListener listener = inAppFragment.getListener();
                            KotlinIntrinsics.checkNotNull(listener);
                            listener.onBillingFailed();
                        }
                    }
                    return;
                }
                return;
            default:
                UnsplashPickerActivity.w((UnsplashPickerActivity) this.target, (String) obj);
                return;
        }
    }

    /**
     * Each constructor fixes kind for its target type.
     */
    public MultiCallback(InAppFragment inAppFragment) {
        this.kind = 4;
        this.target = inAppFragment;
    }

    public MultiCallback(TransportBackend transportBackend) {
        this.kind = 6;
        this.target = transportBackend;
    }

    public MultiCallback(NewHomeActivity newHomeActivity) {
        this.kind = 0;
        this.target = newHomeActivity;
    }

    public MultiCallback(SearchBackgroundActivity searchBackgroundActivity) {
        this.kind = 1;
        this.target = searchBackgroundActivity;
    }

    public MultiCallback(SplashActivity splashActivity) {
        this.kind = 2;
        this.target = splashActivity;
    }

    public MultiCallback(AutoCompleteSearchView autoCompleteSearchView) {
        this.kind = 5;
        this.target = autoCompleteSearchView;
    }

    public MultiCallback(UnsplashPickerActivity unsplashPickerActivity) {
        this.kind = 12;
        this.target = unsplashPickerActivity;
    }

    public MultiCallback(UnsplashPickerViewModel unsplashPickerViewModel) {
        this.kind = 13;
        this.target = unsplashPickerViewModel;
    }

    public MultiCallback(LocalStore localStore) {
        this.kind = 7;
        this.target = localStore;
    }

    public MultiCallback(SqliteHelper sqliteHelper) {
        this.kind = 8;
        this.target = sqliteHelper;
    }

    public MultiCallback(Map map) {
        this.kind = 9;
        this.target = map;
    }

    public MultiCallback(CountDownLatch countDownLatch) {
        this.kind = 11;
        this.target = countDownLatch;
    }

    public MultiCallback(CrashCore crashCore) {
        this.kind = 10;
        this.target = crashCore;
    }

    public MultiCallback(NativeAdLoader nativeAdLoader) {
        this.kind = 3;
        this.target = nativeAdLoader;
    }

    @Override
    public void register(CrashListener crashListener) {
        CrashCore crashCore = (CrashCore) this.target;
        // Locks the core so the listener list and the handler change together. When the handler is
        // a CrashSession, the listener is also kept in listeners; it is registered on the handler
        // in every case.
        synchronized (crashCore) {
            if (crashCore.handler instanceof CrashSession) {
                crashCore.listeners.add(crashListener);
            }
            crashCore.handler.register(crashListener);
        }
    }

    @Override
    public Object onFinished(EventResult eventResult) {
        CountDownLatch countDownLatch = (CountDownLatch) this.target;
        ExecutorService executorService = CrashRegistry.executor;
        // Counts down once per finished event and ignores the event's result.
        countDownLatch.countDown();
        return null;
    }

    @Override
    public Object load() {
        return ((LocalStore) this.target).fetchAll();
    }

    @Override
    public Object open() {
        // May create or upgrade the database on first use, so this can be slow.
        return ((SqliteHelper) this.target).getWritableDatabase();
    }

    @Override
    public Object apply(Object obj) {
        try {
            // 6 sends an HTTP request and 9 groups cursor rows. Every other kind is treated as the
            // picker view model.
            switch (this.kind) {
                case 6: {
                    TransportBackend backend = (TransportBackend) this.target;
                    TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) obj;
                    Objects.requireNonNull(backend);
                    LifecycleScope.debugFormat("CctTransportBackend", "Making request to: %s", request.url);
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // 30 s connect timeout; the read timeout comes from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 reach the caller with their
                    // Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
                    // The request body is gzip JSON. A gzip response is accepted and decoded
                    // below.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The key header is sent only when a key exists.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Resources close in reverse order. The gzip stream finishes its trailer
                    // before the socket stream closes and before the response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        PayloadEncoder encoder = backend.encoder;
                        EventPayload eventPayload = request.payload;
                        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
                        ((EncodedWriter) encoder).encode(eventPayload, bufferedWriter);
                    } catch (ConnectException | UnknownHostException e) {
                        LifecycleScope.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new TransportBackend.HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        LifecycleScope.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new TransportBackend.HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    LifecycleScope.debug("CctTransportBackend", "Status Code: " + responseCode);
                    LifecycleScope.debug("CctTransportBackend", "Content-Type: " + httpURLConnection.getHeaderField("Content-Type"));
                    LifecycleScope.debug("CctTransportBackend", "Content-Encoding: " + httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            // Any other non-200 code returns with no wait time.
                            return new TransportBackend.HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The wait before the next request comes from the JSON body.
                            long nextRequestWaitMillis = ((ResponseData) JsonParser.parse(
                                    new BufferedReader(new InputStreamReader(responseStream)))).nextRequestWaitMillis;
                            return new TransportBackend.HttpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    String location = httpURLConnection.getHeaderField("Location");
                    // A missing Location makes new URL throw, and that exception leaves through
                    // rethrow.
                    return new TransportBackend.HttpResponse(responseCode, new URL(location), 0L);
                }
                case 9: {
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    Schema schema = PhotoDatabase.rowSchema;
                    // Groups rows by the long in column 0, with columns 1 and 2 forming each
                    // entry. For example, rows (5,a,b), (5,c,d), (7,e,f) give key 5 with two
                    // entries and key 7 with one.
                    while (cursor.moveToNext()) {
                        long key = cursor.getLong(0);
                        Set set = (Set) map.get(Long.valueOf(key));
                        if (set == null) {
                            set = new HashSet();
                            map.put(Long.valueOf(key), set);
                        }
                        set.add(new PhotoDatabase.Row(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
                default:
                    return UnsplashPickerViewModel.b((UnsplashPickerViewModel) this.target, (CharSequence) obj);
            }
        } catch (Throwable thrown) {
            // Checked exceptions from the network or parsing reach the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
