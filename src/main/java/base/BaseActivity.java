package base;

import androidx.appcompat.app.AppCompatActivity;

/** Common base of the app's main screens and galleries. */
public class BaseActivity extends AppCompatActivity {
}
