// Stand-in for the vivo identifier SDK's query counters.
package vms;

import common.TargetHolder;

public class IdStatistics {
    public static int oaidFirstCount;
    public static int oaidSecondCount;
    public static int oaidThirdCount;
    public static int oaidFourthCount;
    public static int vaidFirstCount;
    public static int vaidSecondCount;
    public static int vaidThirdCount;
    public static int vaidFourthCount;
    public static int aaidFirstCount;
    public static int aaidSecondCount;
    public static int aaidThirdCount;
    public static int aaidFourthCount;
    /**
     * Its target is the Context whose content resolver receives the counts.
     */
    public static TargetHolder contextHolder;

    /**
     * Joins one id type's four counters, e.g. 1, 0, 2, 0 gives "1,0,2,0".
     */
    public static String buildStats(IdStatistics statistics, int first, int second, int third, int fourth) {
        return first + "," + second + "," + third + "," + fourth;
    }
}
