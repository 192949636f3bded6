// Stand-in for the ad glue's loaded GDT native ad item; this program loads no ads.
package app.gdt;

import com.qq.e.ads.nativ.NativeUnifiedADData;

public class NativeListItem {
    public boolean checked;
    public NativeCallback callback;
    public NativeUnifiedADData ad;
}
