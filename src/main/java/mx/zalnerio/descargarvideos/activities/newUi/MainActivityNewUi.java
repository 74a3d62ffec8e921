package mx.zalnerio.descargarvideos.activities.newUi;

import android.app.ProgressDialog;

import base.BaseActivity;

/** The main screen, new UI. */
public class MainActivityNewUi extends BaseActivity {

    // (for insta)
    public ProgressDialog progressDralogGenaratinglink;
    private String myInstaUsername = "";
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";

    public String getMyInstaUsername() {
        return myInstaUsername;
    }

    public void setMyInstaUsername(String myInstaUsername) {
        this.myInstaUsername = myInstaUsername;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String myVideoUrlIs) {
        this.myVideoUrlIs = myVideoUrlIs;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String myPhotoUrlIs) {
        this.myPhotoUrlIs = myPhotoUrlIs;
    }

    /** Closes the progress dialog; callable from any thread. */
    public void dismissMyDialog() {
        runOnUiThread(() -> {
            if (progressDralogGenaratinglink != null && progressDralogGenaratinglink.isShowing()) {
                progressDralogGenaratinglink.dismiss();
            }
        });
    }
}
