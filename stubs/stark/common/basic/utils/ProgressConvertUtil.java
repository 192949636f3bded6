package stark.common.basic.utils;

/** Stand-in for the maker's ProgressConvertUtil: a seek bar progress 0..maxProgress mapped linearly onto min..max. */
public class ProgressConvertUtil {

    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
