package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;

import app.databinding.SearchBackgroundBinding;
import app.model.ImageModel;
import htmlnodes.HtmlDocument;
import htmlnodes.HtmlElement;
import htmlnodes.HtmlNode;
import htmlparser.HtmlParser;
import htmlselect.ElementList;
import htmlselect.NodeMatcher;
import htmlselect.QueryParser;
import intrinsics.KotlinIntrinsics;
import json.JsonMapper;
import network.RequestResponse;
import text.StringSplitter;
import validation.Checks;

import java.util.Iterator;

import org.json.JSONObject;

/**
 * Parses a search result page, keeps only png or jpg image entries, then shows the results for the
 * given position.
 */
public final class SearchResultParser implements RequestResponse.Listener {
    public final SearchBackgroundActivity activity;
    public final int position;

    public SearchResultParser(SearchBackgroundActivity searchBackgroundActivity, int position) {
        this.activity = searchBackgroundActivity;
        this.position = position;
    }

    @Override
    public final void onResponse(Object obj) {
        SearchBackgroundActivity searchActivity = this.activity;
        int position = this.position;
        String str = (String) obj;
        int searchCode = SearchBackgroundActivity.searchCode;
        KotlinIntrinsics.checkNotNullParameter(searchActivity, "this$0");
        try {
            HtmlDocument document = HtmlParser.parse(str);
            KotlinIntrinsics.checkNotNullExpressionValue(document, "parse(response)");
            Checks.notEmpty("div.rg_meta");
            NodeMatcher matcher = QueryParser.parse("div.rg_meta");
            Checks.notNull(matcher);
            Checks.notNull(document);
            ElementList elements = new ElementList();
            HtmlNode node = document;
            int depth = 0;
            // Depth-first walk over the document, collecting elements that match the selector
            while (node != null) {
                if (node instanceof HtmlElement) {
                    HtmlElement element = (HtmlElement) node;
                    if (matcher.matches(document, element)) {
                        elements.add(element);
                    }
                }
                // Descends into the first child, and depth counts the levels below the document.
                if (node.childNodeSize() > 0) {
                    node = (HtmlNode) node.childNodes().get(0);
                    depth++;
                } else {
                    // Climbs until some ancestor has a next sibling, or the walk is back at the
                    // document.
                    while (node.nextSibling() == null && depth > 0) {
                        node = node.parentNode;
                        depth--;
                    }
                    // Being back at the document root means every node has been visited.
                    if (node == document) {
                        break;
                    } else {
                        node = node.nextSibling();
                    }
                }
            }
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                HtmlElement matched = (HtmlElement) it.next();
                // Each match must have at least one child holding JSON text. An empty div throws,
                // and the catch below drops all remaining results.
                HtmlNode firstChild = (HtmlNode) matched.childNodes().get(0);
                // Parsing through JSONObject first means invalid JSON fails before the mapper
                // runs.
                JSONObject jSONObject = new JSONObject(firstChild.toString());
                String json = jSONObject.toString();
                Object parsed = new JsonMapper().fromJson(json, ImageModel.class);
                KotlinIntrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson<ImageMod\u2026                        )");
                ImageModel imageModel = (ImageModel) parsed;
                String url = imageModel.getUrl();
                String url2 = imageModel.getUrl();
                // Takes the text after the last dot, so "a/b.png" gives "png". With no dot, -1 + 1
                // = 0 and the whole URL is compared.
                String substring = url.substring(StringSplitter.lastIndexOf(url2, ".", 0, false, 6) + 1);
                KotlinIntrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                // The comparison is case-sensitive, so "PNG" and "jpeg" entries are dropped.
                if (KotlinIntrinsics.areEqual(substring, "png") || KotlinIntrinsics.areEqual(substring, "jpg")) {
                    searchActivity.images.add(imageModel);
                }
            }
            SearchBackgroundBinding binding = searchActivity.binding;
            if (binding != null) {
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                searchActivity.showResults(position);
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e) {
            // On failure the progress bar stays visible and no results are shown.
            e.printStackTrace();
        }
    }
}
