package mx.zalnerio.descargarvideos.activities;

import base.BaseActivity;

/** The gallery of saved media, old UI. */
public class GalleryActivity extends BaseActivity {
}
