package bean;

import android.graphics.Bitmap;

/**
 * One tile of the nine-grid split: its bitmap and its row-major index from 0 to 8.
 */
public class CropPiece {
    public Bitmap bitmap;
    public int index;
}
