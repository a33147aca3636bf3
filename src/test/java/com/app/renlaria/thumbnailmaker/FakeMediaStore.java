/*
 * Serves MediaStore.AUTHORITY inside tests so that exports can be checked. insert records each
 * row's values in the static rows list and returns an images URI ending in the row's 1-based id.
 * openFile maps that id to a file of the same name in dir. query returns the rows whose
 * RELATIVE_PATH contains the first argument. register must run before the code under test, because
 * it empties rows, makes a fresh dir and installs the provider.
 */
package com.app.renlaria.thumbnailmaker;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store for tests: inserted images get a file each; queries match
 * RELATIVE_PATH against a LIKE '%...%' argument.
 */
public class FakeMediaStore extends ContentProvider {
    public static final List<ContentValues> rows = new ArrayList<>();
    public static File dir;

    public static void register() throws IOException {
        rows.clear();
        // createTempFile, then delete and mkdirs, turns a unique temporary name into an empty
        // directory.
        dir = File.createTempFile("media", "");
        dir.delete();
        dir.mkdirs();
        org.robolectric.Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // _ID is the row's 1-based position: the first insert gets 1 and a URI ending in /1.
        row.put(MediaStore.Images.Media._ID, rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // The last segment of an inserted row's URI is its id, so each row reads and writes its
        // own file, opened with the caller's mode.
        File file = new File(dir, uri.getLastPathSegment());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Expects at least one selection argument. The % wildcards of a LIKE '%...%' argument are
        // stripped and a plain substring test is used instead. Projected columns a row lacks come
        // back null.
        String part = args[0].replace("%", "");
        for (ContentValues row : rows) {
            if (String.valueOf(row.get(MediaStore.Images.Media.RELATIVE_PATH)).contains(part)) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    values[i] = row.get(projection[i]);
                }
                cursor.addRow(values);
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
