// Stand-in for the ad glue's loaded GDT ad item; this program loads no ads.
package app.gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class RewardAdItem {
    public Object ad;
    public Function<SparseArray<Object>, Object> callback;
}
