// Stand-in for the ad glue's callback bound to one native ad item; it answers no calls.
package app.gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeAdCallback implements Function<SparseArray<Object>, Object> {
    public final NativeAdItem item;

    public NativeAdCallback(NativeAdItem item) {
        this.item = item;
    }

    @Override
    public Object apply(SparseArray<Object> event) {
        return null;
    }
}
