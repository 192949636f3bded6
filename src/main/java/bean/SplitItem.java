package bean;

/**
 * A clip in the merge strip: its file path and its duration already formatted as "mm:ss".
 */
public class SplitItem {
    public String path;
    public String time;

    public SplitItem(String path, String time) {
        this.path = path;
        this.time = time;
    }
}
