// Stand-in for the ad glue's bidding info: the mediation adapter that ad results go to.
package app.mediation;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;

import java.util.function.Function;

public class BidInfo {
    public Adapter adapter;

    public interface Adapter {
        boolean isClientBidding();

        boolean isMultiBidding();

        void notifyAdSuccess(MediationBaseAdBridge ad, Function<SparseArray<Object>, Object> bridge);

        void notifyAdFailed(int code, String message);
    }
}
