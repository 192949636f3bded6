package common;

/**
 * Holds the object a posted task or callback acts on.
 */
public class TargetHolder {
    public Object target;
}
