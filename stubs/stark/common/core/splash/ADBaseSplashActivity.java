package stark.common.core.splash;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the maker's splash-ad screen base; only the unreached splash-ad branch names it. */
public abstract class ADBaseSplashActivity extends AppCompatActivity {

    public abstract void goToMainActivity();
}
