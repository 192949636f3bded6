// Stand-in for the ad glue's wrapper that hands a GDT error on to the mediation callback.
package app.gdt;

import com.qq.e.comm.util.AdError;

public class AdErrorInfo {
    public final int code;
    public final String message;

    public AdErrorInfo(AdError adError) {
        this.code = adError != null ? adError.getErrorCode() : -1;
        this.message = adError != null ? adError.getErrorMsg() : null;
    }
}
