// Stand-in for the ad glue's bidding adapter; this program loads no ads.
package bidding;

import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge;
import com.qq.e.ads.banner2.UnifiedBannerView;

public class BidAdapter extends MediationBaseAdBridge {
    public UnifiedBannerView ad;
}
