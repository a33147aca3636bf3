/*
 * Pairs a result status with optional data and an optional message, as a value object that
 * compares and hashes on all three. The nested companion offers a success factory that sets the
 * status and leaves the message null.
 */
package app.model;

import com.app.renlaria.thumbnailmaker.utils.ResultStatus;

import intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resource<T> {
    /**
     * Shared factory holder, reached as Resource.companion.
     */
    public static final Companion companion = new Companion(null);
    public final T data;
    public final String message;
    public final ResultStatus status;

    /**
     * data and message may be null; hashCode counts a null in either as 0.
     */
    public Resource(ResultStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static final class Companion {
        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        /**
         * Builds a SUCCESS result with no message; data may be any value, including null.
         */
        public final <T> Resource<T> success(T data) {
            return new Resource<>(ResultStatus.SUCCESS, data, null);
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        // Statuses compare by reference, and data and message go through
        // KotlinIntrinsics.areEqual.
        if (this.status != resource.status) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.data, resource.data)) {
            return false;
        }
        if (!KotlinIntrinsics.areEqual(this.message, resource.message)) {
            return false;
        }
        return true;
    }

    /**
     * Computes (status hash * 31 + data hash) * 31 + message hash, using 0 for a null data or
     * message. With both null, the result is the status hash * 961.
     */
    public int hashCode() {
        int statusHash = this.status.hashCode() * 31;
        T currentData = this.data;
        int messageHash = 0;
        int combined = (statusHash + (currentData == null ? 0 : currentData.hashCode())) * 31;
        String currentMessage = this.message;
        if (currentMessage != null) {
            messageHash = currentMessage.hashCode();
        }
        return combined + messageHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Resource(status=");
        builder.append(this.status);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(')');
        return builder.toString();
    }
}
