// Stand-in for the ad glue's callback bound to one native ad item; it answers no calls.
package app.gdt;

import android.util.SparseArray;

import java.util.function.Function;

public class NativeCallback implements Function<SparseArray<Object>, Object> {
    public final NativeListItem item;

    public NativeCallback(NativeListItem item) {
        this.item = item;
    }

    @Override
    public Object apply(SparseArray<Object> event) {
        return null;
    }
}
