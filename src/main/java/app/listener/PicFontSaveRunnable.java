/*
 * Each run starts a new save through RxUtil.create with a PicFontSaveCallback, which reaches the
 * activity through this runnable's activity field.
 */
package app.listener;

import flc.ast.activity.PicFontActivity;

import stark.common.basic.utils.RxUtil;

public final class PicFontSaveRunnable implements Runnable
{
    public final PicFontActivity activity;

    public PicFontSaveRunnable(PicFontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RxUtil.create(new PicFontSaveCallback(this));
    }
}
