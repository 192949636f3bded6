/*
 * Queries one media-store collection and copies each row into a SelectMediaEntity, closing the
 * cursor even if a read throws. Any type other than 1 reads videos, which also get a duration.
 */
package app.ads;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;

/**
 * Reads the device's photos (type 1) or videos (type 2) from the media store, newest first.
 */
public final class MediaLoader {

    private MediaLoader() {
    }

    public static ArrayList<SelectMediaEntity> loadMedia(Context context, int type) {
        // Only 1 means photos; 2, 0 or any other value falls through to the video collection.
        boolean photos = type == 1;
        Uri uri = photos ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = photos
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.Video.VideoColumns.DURATION};
        ArrayList<SelectMediaEntity> list = new ArrayList<>();
        // Columns are read by position, so the projection order (path, name, then duration) must
        // match the getString and getLong indexes below.
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // A null cursor gives an empty list, so callers never get null back.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                entity.setPath(cursor.getString(0));
                entity.setMediaName(cursor.getString(1));
                if (!photos) {
                    entity.setDuration(cursor.getLong(2));
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
