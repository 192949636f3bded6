// Stand-in for the GDT (Tencent) ad SDK's download-dialog listener; this program loads no ads.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
