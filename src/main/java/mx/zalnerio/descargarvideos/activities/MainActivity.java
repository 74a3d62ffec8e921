package mx.zalnerio.descargarvideos.activities;

import base.BaseActivity;

/** The main screen, old UI. */
public class MainActivity extends BaseActivity {
}
