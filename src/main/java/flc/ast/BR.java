package flc.ast;

/**
 * Ids of the data-binding variables and fields. No layout declares a variable, so only _all (a
 * change of the whole object) is used.
 */
public class BR {
    public static final int _all = 0;
}
