// Stand-in for the DiscreteScrollView library's list; only an unreached branch of TaskRunnable names it (by its decompiled member names).
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class DiscreteScrollView extends RecyclerView {
    public static int g;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void b() {
    }
}
