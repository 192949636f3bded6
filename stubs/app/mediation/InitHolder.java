// Stand-in for the ad glue's holder of the mediation init config.
package app.mediation;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;

public class InitHolder {
    public MediationInitConfig config;
}
