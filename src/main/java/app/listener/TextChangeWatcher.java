/*
 * Text watcher that copies the edited text into one of two activities once each edit is applied,
 * with mode choosing which; the other two callbacks do nothing.
 */
package app.listener;

import android.text.Editable;
import android.text.TextWatcher;

import flc.ast.BaseAc;
import flc.ast.activity.PicFontActivity;
import flc.ast.activity.VideoSubtitleActivity;

public final class TextChangeWatcher implements TextWatcher
{
    // 0: PicFontActivity, otherwise VideoSubtitleActivity
    public final int mode;
    public final BaseAc activity;

    public TextChangeWatcher(BaseAc baseAc, int mode) {
        this.mode = mode;
        this.activity = baseAc;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (this.mode == 0) {
            // Font text is trimmed, e.g. " hi " becomes "hi", while subtitle text keeps its
            // spaces; the cast requires the activity to match mode.
            PicFontActivity.setContent((PicFontActivity) this.activity, editable.toString().trim());
            return;
        }
        VideoSubtitleActivity.setContent((VideoSubtitleActivity) this.activity, editable.toString());
    }
}
