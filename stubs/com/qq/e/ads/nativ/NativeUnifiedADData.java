// Stand-in for the GDT (Tencent) ad SDK's native ad data; this program loads no ads.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
