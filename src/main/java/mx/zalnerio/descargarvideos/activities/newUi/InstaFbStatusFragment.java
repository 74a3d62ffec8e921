package mx.zalnerio.descargarvideos.activities.newUi;

import androidx.fragment.app.Fragment;

/** The stories and status tab. */
public class InstaFbStatusFragment extends Fragment {
    public String userIDInsta = "";
}
