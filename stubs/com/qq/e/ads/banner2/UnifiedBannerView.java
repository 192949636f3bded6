// Stand-in for the GDT (Tencent) ad SDK's banner view; it loads and shows nothing.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
    private int ecpm = -1;
    private String ecpmLevel;

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void sendWinNotification(int price) {
        ecpm = price;
    }
}
