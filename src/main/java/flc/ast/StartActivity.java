package flc.ast;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import flc.ast.activity.MoreActivity;

/**
 * The launcher. The home screen that opened the feature menu is not in this program, so the start
 * opens the menu with all of its entries shown.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MoreActivity.sHasMore = true;
        startActivity(new Intent(this, MoreActivity.class));
        finish();
    }
}
