package app.model;

import z9.b_2;

import java.util.ArrayList;

public final class ThumbResponse {
    @b_2("status")
    private Integer status;
    @b_2("data")
    private ArrayList<ThumbBackground> data;

    /**
     * Returns the stored list itself, so changes made by callers affect this response.
     */
    public final ArrayList<ThumbBackground> getData() {
        return this.data;
    }
}
