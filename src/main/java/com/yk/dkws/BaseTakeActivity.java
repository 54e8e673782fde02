/*
 * Opens the system picker for an album picture, turns the returned Uri into a file path, and
 * passes that path to showData with isPhoto set to false.
 */
package com.yk.dkws;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * A screen that picks a picture from the album and hands its file path to showData.
 */
public abstract class BaseTakeActivity extends BaseInteractActivity {

    /**
     * Request code that marks results from the album picker.
     */
    private static final int PICK_IMAGE = 300;

    public BaseTakeActivity(int id) {
        super(id);
    }

    protected abstract void showData(String filePath, boolean isPhoto);

    protected void selectFromAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called first, so results for other request codes still reach the base class.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            showData(getPath(data.getData()), false);
        }
    }

    /**
     * A "file" Uri already holds the path; any other Uri is queried for its DATA column. The
     * result is null if the query returns no cursor or no row.
     */
    private String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
