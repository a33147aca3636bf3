/*
 * Holds a reply decoded from JSON by Gson: a list of AppInfo under "data" and an integer "status".
 * equals and hashCode both use only these two fields, so equal responses hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import f7.o6_2;

import java.util.ArrayList;

public final class AppResponse {
    @SerializedName("data")
    private ArrayList<AppInfo> data;
    @SerializedName("status")
    private int status;

    public final ArrayList<AppInfo> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AppResponse)) {
            return false;
        }
        AppResponse other = (AppResponse) obj;
        if (!o6_2.a(this.data, other.data)) {
            return false;
        } else if (this.status != other.status) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is the list hash times 31 plus status. For an empty ArrayList (List hash 1)
        // and status 1, this gives 31 + 1 = 32.
        return (this.data.hashCode() * 31) + this.status;
    }

    public String toString() {
        StringBuilder a10 = new StringBuilder("AppResponse(data=");
        a10.append(this.data);
        a10.append(", status=");
        a10.append(this.status);
        a10.append(')');
        return a10.toString();
    }
}
