/*
 * Gson maps the JSON keys "data" and "status" onto a Category list and a boxed Integer, each left
 * null when its key is absent. getData returns the stored list itself, so changes made to it also
 * change the results of equals and hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import f7.o6_2;

import java.util.ArrayList;

public final class CategoryResponse {

    @SerializedName("data")
    private ArrayList<Category> data;

    @SerializedName("status")
    private Integer status;

    // Getter
    public final ArrayList<Category> getData() {
        return data;
    }

    // ── equals ─────────────────────────────────────────────
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CategoryResponse)) return false;
        CategoryResponse other = (CategoryResponse) obj;
        if (!o6_2.a(data, other.data)) return false;
        if (!o6_2.a(status, other.status)) return false;
        return true;
    }

    // ── hashCode ───────────────────────────────────────────
    @Override
    public int hashCode() {
        int result = (data == null ? 0 : data.hashCode());
        // Example: data null and status 200 give 0 * 31 + 200 = 200.
        result = result * 31 + (status == null ? 0 : status.hashCode());
        return result;
    }

    // ── toString ───────────────────────────────────────────
    @Override
    public String toString() {
        return "DataCategory{" +
                "data=" + data +
                ", status=" + status +
                '}';
    }
}
