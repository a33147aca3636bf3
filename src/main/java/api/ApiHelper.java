/*
 * Every public call goes through post. params builds the api and package fields, getTemplateData
 * adds an id, and post sends them to baseUrl plus the endpoint name and parses the reply into the
 * class it is given. The returned LiveData is the only way the answer comes back, and nothing is
 * cached, so each call sends a new request.
 */
package api;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.app.renlaria.thumbnailmaker.AppMainApplication;
import com.app.renlaria.thumbnailmaker.utils.ResultStatus;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.model.AppResponse;
import app.model.CategoryResponse;
import app.model.PosterInfo;
import app.model.Resource;
import app.model.StickerListA;
import app.model.ThumbResponse;

/**
 * The app's data layer: posts each call's form parameters to the content server under
 * AppMainApplication.baseUrl through the app's Volley queue and parses the JSON answer. Each call
 * answers a LiveData that shows LOADING, then SUCCESS with the parsed body or ERROR with the
 * failure's message.
 */
public class ApiHelper {
    private final Context context;
    private final Gson gson = new Gson();

    public ApiHelper(Context context) {
        // Only the application context is kept. The cast in post needs it to be an
        // AppMainApplication, or a ClassCastException is thrown there.
        this.context = context.getApplicationContext();
    }

    public LiveData<Resource<AppResponse>> getApps(String api, String packageName) {
        return post("getApps", params(api, packageName), AppResponse.class);
    }

    public LiveData<Resource<StickerListA>> getStickers(String api, String packageName) {
        return post("getStickers", params(api, packageName), StickerListA.class);
    }

    public LiveData<Resource<CategoryResponse>> getCategories(String api, String packageName) {
        return post("getCategories", params(api, packageName), CategoryResponse.class);
    }

    public LiveData<Resource<ThumbResponse>> getBackgrounds(String api, String packageName) {
        return post("getBackgrounds", params(api, packageName), ThumbResponse.class);
    }

    /** One template's detail (its background, text and sticker layers), by the poster's id. */
    public LiveData<Resource<PosterInfo>> getTemplateData(String api, String packageName, String id) {
        Map<String, String> params = params(api, packageName);
        params.put("id", id);
        return post("getTemplateData", params, PosterInfo.class);
    }

    /**
     * A new map is built for each call, so keys added for one request, such as the id, never reach
     * another.
     */
    protected Map<String, String> params(String api, String packageName) {
        Map<String, String> params = new HashMap<>();
        params.put("api", api);
        params.put("package", packageName);
        return params;
    }

    protected <T> LiveData<Resource<T>> post(String endpoint, Map<String, String> params, Class<T> type) {
        // Observers attached right after the call see LOADING before any answer arrives.
        MutableLiveData<Resource<T>> result = new MutableLiveData<>(new Resource<>(ResultStatus.LOADING, null, null));
        // The endpoint is appended with no separator, so baseUrl must end with one: a base ending
        // in "/" plus "getApps" gives a path ending in "/getApps".
        StringRequest request = new StringRequest(Request.Method.POST, AppMainApplication.baseUrl + endpoint,
                body -> {
                    try {
                        // Malformed JSON makes Gson throw JsonSyntaxException, which is a
                        // RuntimeException, so the result becomes ERROR instead of the exception
                        // escaping the callback.
                        result.setValue(Resource.companion.success(gson.fromJson(body, type)));
                    } catch (RuntimeException error) {
                        result.setValue(new Resource<>(ResultStatus.ERROR, null, error.getMessage()));
                    }
                },
                error -> result.setValue(new Resource<>(ResultStatus.ERROR, null, String.valueOf(error.getMessage())))) {
            @Override
            protected Map<String, String> getParams() {
                // Volley sends this map form-encoded as the POST body.
                return params;
            }
        };
        ((AppMainApplication) context).getDownloader().add(request);
        return result;
    }
}
