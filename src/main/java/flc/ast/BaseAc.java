package flc.ast;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import n.b.c.e.AdManager;

import stark.common.basic.base.BaseNoModelActivity;

/**
 * Base of the app's screens. getStartEvent1 puts the banner ad in the given container.
 */
public abstract class BaseAc<DB extends ViewDataBinding> extends BaseNoModelActivity<DB> {

    protected void getStartEvent1(ViewGroup container) {
        AdManager.getInstance().loadAd(this, container);
    }
}
