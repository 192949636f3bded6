/*
 * Camera size filter that sends each candidate Size, with the fixed limit, to one of three static
 * acceptsSize checks chosen by mode, so its answer depends only on those two values and the size.
 */
package app.listener;

import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.stark.camera.kit.base.BaseCameraViewActivity;
import com.stark.camera.kit.filter.CameraActivity;

import flc.ast.activity.ShotActivity;

public final class CameraSizeFilter implements SizeSelectors.Filter
{
    public final int mode;
    public final int limit;

    /**
     * Arguments come in (limit, mode) order, the reverse of the field order.
     */
    public CameraSizeFilter(int limit, int mode) {
        this.mode = mode;
        this.limit = limit;
    }

    @Override
    public boolean accepts(Size size) {
        switch (mode) {
            case 0:
                return ShotActivity.acceptsSize(limit, size);
            case 1:
                return CameraActivity.acceptsSize(limit, size);
            default:
                return BaseCameraViewActivity.acceptsSize(limit, size);
        }
    }
}
