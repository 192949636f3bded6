package flc.ast.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Settings screen of another version; nothing here opens it, and only its back handling is used.
 */
public class SettingActivity extends AppCompatActivity {
}
