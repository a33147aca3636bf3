/*
 * A Volley response listener for SearchBackgroundActivity that turns an HTML search page into
 * image results. It parses the page with Jsoup and walks the whole tree to find every div with
 * class rg_meta. It reads each match's first child as JSON and maps it with Gson to an ImageModel.
 * Only entries whose URL ends in a png or jpg extension are appended to the activity's image list.
 * It then hides the progress bar and shows results for the stored position, and it does the same
 * if parsing fails.
 */
package app.callbacks;

import android.view.View;
import android.widget.ProgressBar;

import com.app.renlaria.thumbnailmaker.activity.SearchBackgroundActivity;

import app.databinding.SearchBackgroundBinding;
import app.model.ImageModel;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;
import intrinsics.KotlinIntrinsics;
import com.google.gson.Gson;
import com.android.volley.Response;
import org.jsoup.helper.Validate;

import java.util.Iterator;

import org.json.JSONObject;

public final class SearchResultParser implements Response.Listener {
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
        // The response must be the page body as a String.
        String str = (String) obj;
        int searchCode = SearchBackgroundActivity.searchCode;
        KotlinIntrinsics.checkNotNullParameter(searchActivity, "this$0");
        try {
            Document document = Jsoup.parse(str);
            KotlinIntrinsics.checkNotNullExpressionValue(document, "parse(response)");
            Validate.notEmpty("div.rg_meta");
            // The selector is compiled once and tested against each element, with the document
            // passed as the root.
            Evaluator matcher = QueryParser.parse("div.rg_meta");
            Validate.notNull(matcher);
            Validate.notNull(document);
            Elements elements = new Elements();
            Node node = document;
            // depth counts levels below the document, so climbing stops at the root and the walk
            // ends there.
            int depth = 0;
            // Depth-first walk over the document, collecting elements that match the selector
            while (node != null) {
                if (node instanceof Element) {
                    Element element = (Element) node;
                    if (matcher.matches(document, element)) {
                        elements.add(element);
                    }
                }
                // A node with children is entered at its first child. A leaf moves to its next
                // sibling, first climbing past any ancestors that have none. For document > html >
                // (head, body), the order is document, html, head, body, then body's descendants.
                if (node.childNodeSize() > 0) {
                    node = (Node) node.childNodes().get(0);
                    depth++;
                } else {
                    while (node.nextSibling() == null && depth > 0) {
                        node = node.parent();
                        depth--;
                    }
                    // Reaching the root at depth 0 means every node has been visited.
                    if (node == document) {
                        break;
                    } else {
                        node = node.nextSibling();
                    }
                }
            }
            Iterator it = elements.iterator();
            while (it.hasNext()) {
                Element matched = (Element) it.next();
                try {
                    // Each match must have at least one child holding JSON text. An empty div
                    // throws, and only that entry is skipped.
                    Node firstChild = (Node) matched.childNodes().get(0);
                    String text = firstChild instanceof TextNode ? ((TextNode) firstChild).getWholeText() : firstChild.toString();
                    JSONObject jSONObject = new JSONObject(text);
                    String json = jSONObject.toString();
                    ImageModel imageModel = new Gson().fromJson(json, ImageModel.class);
                    KotlinIntrinsics.checkNotNullExpressionValue(imageModel, "Gson().fromJson<ImageMod\u2026                        )");
                    String url = imageModel.getUrl();
                    // The extension is whatever follows the last dot, compared case-sensitively.
                    // ".../a.jpg" gives "jpg" and is kept, while ".../a.JPG" and ".../a.jpg?x=1"
                    // are dropped. A URL with no dot yields the whole URL.
                    String substring = url.substring(url.lastIndexOf(".") + 1);
                    KotlinIntrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
                    if (KotlinIntrinsics.areEqual(substring, "png") || KotlinIntrinsics.areEqual(substring, "jpg")) {
                        // Matches are appended; nothing here clears the list, so results from
                        // earlier responses stay in it.
                        searchActivity.images.add(imageModel);
                    }
                } catch (Exception entryError) {
                    entryError.printStackTrace();
                }
            }
            SearchBackgroundBinding binding = searchActivity.binding;
            if (binding != null) {
                ((ProgressBar) binding.progressBar).setVisibility(View.GONE);
                // position is passed through unchanged from construction.
                searchActivity.showResults(position);
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } catch (Exception e) {
            // On failure the progress bar is hidden and whatever results exist are shown.
            e.printStackTrace();
            // If the binding is null on this path, nothing is hidden or shown.
            SearchBackgroundBinding failedBinding = searchActivity.binding;
            if (failedBinding != null) {
                ((ProgressBar) failedBinding.progressBar).setVisibility(View.GONE);
                searchActivity.showResults(position);
            }
        }
    }
}
