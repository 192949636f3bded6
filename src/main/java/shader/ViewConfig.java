/*
 * Mutable holder of an X and a Y offset and one ShaderLocation per axis.
 */
package shader;

public final class ViewConfig implements PivotSource {

  public float offsetX;

  public float offsetY;

  public ShaderLocation xLocation;

  public ShaderLocation yLocation;
}
