package bean;

/**
 * One picked media file of a multi-select in the album picker.
 */
public class SelectVideoBean {
    public String path;
}
