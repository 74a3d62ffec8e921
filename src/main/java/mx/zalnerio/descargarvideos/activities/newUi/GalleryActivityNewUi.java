package mx.zalnerio.descargarvideos.activities.newUi;

import base.BaseActivity;

/** The gallery of saved media, new UI. */
public class GalleryActivityNewUi extends BaseActivity {
}
