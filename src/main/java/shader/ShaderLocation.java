/*
 * Holds a location value and a pivot, and applies the pivot to a View. One constructor looks up an
 * attribute or uniform location in a GL program and uses that value as the pivot too; the other
 * takes both values directly.
 */
package shader;

import errors.UnknownTypeException;

import android.opengl.GLES20;
import android.view.View;

import types.TypeIndex;

import gl.GlUtil;

public final class ShaderLocation {

  public final int location;

  public final int pivot;

  public ShaderLocation(int programId, int type, String name) {
    // index 0 reads an attribute location, index 1 a uniform location
    switch (TypeIndex.indexOf(type)) {
    case 0:
      location = GLES20.glGetAttribLocation(programId, name);
      break;
    case 1:
      location = GLES20.glGetUniformLocation(programId, name);
      break;
    default:
      throw new UnknownTypeException();
    }
    GlUtil.checkLocation(location, name);
    this.pivot = location;
  }

  public ShaderLocation(int location, int pivot) {
    this.location = location;
    this.pivot = pivot;
  }

  /**
   * Location 0 sets pivot X, 1 sets pivot Y, and anything else does nothing. A pivot of -2 means
   * the full width or height, -1 the middle, and any other value is used as pixels. Example: width
   * 200 with pivot -1 gives pivot X 100.
   */
  public void applyPivot(View view) {
    if (location != 0) {
      if (location == 1) {
        if (pivot != -2) {
          if (pivot != -1) {
            view.setPivotY((float) pivot);
            return;
          } else {
            view.setPivotY(view.getHeight() * 0.5f);
            return;
          }
        }
        view.setPivotY((float) view.getHeight());
        return;
      }
      return;
    } else if (pivot != -2) {
      if (pivot != -1) {
        view.setPivotX((float) pivot);
        return;
      } else {
        view.setPivotX(view.getWidth() * 0.5f);
        return;
      }
    } else {
      view.setPivotX((float) view.getWidth());
    }
  }
}
