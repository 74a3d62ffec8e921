package mx.zalnerio.descargarvideos.activities.newUi;

import base.BaseActivity;

/** The main screen, new UI. */
public class MainActivityNewUi extends BaseActivity {
}
