// Stand-in for the ad glue's GDT native list holder; this program loads no ads.
package app.gdt;

import android.util.SparseArray;

import com.qq.e.comm.util.AdError;

import java.util.function.Function;

public class NativeListHolder {
    public Function<SparseArray<Object>, Object> callback;

    /**
     * Hands a load failure on to the callback, as the other holders do.
     */
    public static void reportError(NativeListHolder holder, AdError adError) {
        if (holder.callback != null) {
            SparseArray<Object> event = new SparseArray<>();
            event.put(-99999987, 60001);
            event.put(-99999985, null);
            event.put(50006, new AdErrorInfo(adError));
            holder.callback.apply(event);
        }
    }
}
