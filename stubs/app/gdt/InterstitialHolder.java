// Stand-in for the ad glue's GDT ad holder; this program loads no ads.
package app.gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class InterstitialHolder {
    public Function<SparseArray<Object>, Object> callback;
    public Object ad;
    public InterstitialItem item;
}
