package mx.zalnerio.descargarvideos.fragments;

import androidx.fragment.app.Fragment;

/** The download tab. */
public class DownloadMainFragment extends Fragment {
}
