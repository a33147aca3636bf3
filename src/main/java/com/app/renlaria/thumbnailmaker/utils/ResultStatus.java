package com.app.renlaria.thumbnailmaker.utils;

/** The state a Resource carries; callers branch on the ordinal, so the order stays. */
public enum ResultStatus {
    SUCCESS,
    ERROR,
    LOADING
}
