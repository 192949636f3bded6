/*
 * Builds the nine-grid output for PicNineActivity: doBackground maps the chvClip crop rectangle
 * through a matrix derived from ivPhoto's image matrix and cuts that region from a fresh decode of
 * sNinePath, then accept slices the cut into CropPiece tiles, stores the list on the activity and
 * saves every piece.
 */
package app.listener;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.ads.AdCallbackHolder;
import bean.CropPiece;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ImageUtils;

import flc.ast.R;
import flc.ast.activity.PicNineActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;

import stark.common.basic.utils.RxUtil;

/**
 * Cuts the crop-frame region out of the sNinePath image, splits it into a 3x3 grid and passes each
 * piece to ImageUtils.save2Album.
 */
public final class PicNineSplitCallback implements RxUtil.Callback
{
    public final PicNineActivity activity;

    public PicNineSplitCallback(PicNineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        RectF cropRect = activity.mDataBinding.chvClip.getCropRect();
        Matrix imageViewMatrix = activity.mDataBinding.ivPhoto.getImageViewMatrix();
        // getValues fills the 3x3 matrix in row-major order, so nine floats are needed.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        AdCallbackHolder inverse = new AdCallbackHolder(values).invertMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(inverse.getMatrixValues());
        // mapRect rewrites cropRect in place; its float edges are then truncated to int, so a left
        // of 12.9 becomes 12.
        matrix.mapRect(cropRect);
        emitter.onNext(Bitmap.createBitmap(ImageUtils.getBitmap(PicNineActivity.sNinePath), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()));
    }

    @Override
    public void accept(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // A null bitmap skips the tiles, the saves, the dismiss and the toast alike.
        if (bitmap != null) {
            ArrayList arrayList = new ArrayList(9);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Integer division drops the remainder: a 301x200 crop gives 100x66 tiles, leaving the
            // last pixel column and last two pixel rows unsaved; sizes under 3 give a zero tile
            // size, which Bitmap.createBitmap rejects.
            int tileWidth = width / 3;
            int tileHeight = height / 3;
            // Split the cropped image into a 3x3 grid
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CropPiece cropPiece = new CropPiece();
                    // Index runs row by row, e.g. row 1, column 2 is 5.
                    cropPiece.index = (row * 3) + column;
                    cropPiece.bitmap = Bitmap.createBitmap(bitmap, column * tileWidth, row * tileHeight, tileWidth, tileHeight);
                    arrayList.add(cropPiece);
                }
            }
            PicNineActivity.setPictureSplitList(activity, arrayList);
            // The saves walk whatever getPictureSplitList returns after the setter call.
            Iterator it = PicNineActivity.getPictureSplitList(activity).iterator();
            while (it.hasNext()) {
                ImageUtils.save2Album(((CropPiece) it.next()).bitmap, Bitmap.CompressFormat.PNG);
            }
            activity.dismissDialog();
            ToastUtils.showShort(R.string.pic_nine_saved);
        }
    }
}
