/*
 * Top-level JSON reply that wraps a boxed Integer "status" and the list of ThumbBackground
 * categories under "data"; only the list has a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;

public final class ThumbResponse {
    @SerializedName("status")
    private Integer status;
    @SerializedName("data")
    private ArrayList<ThumbBackground> data;

    public final ArrayList<ThumbBackground> getData() {
        return this.data;
    }
}
