package app.download;

import android.view.View;

import mx.zalnerio.descargarvideos.fragments.DownloadMainFragment;

/**
 * One listener class serves many DownloadMainFragment buttons. The action index fixed at
 * construction picks the handler.
 */
public final class DownloadClickListener implements View.OnClickListener {

    public final int action;
    public final DownloadMainFragment downloadmainfragment;

    public DownloadClickListener(DownloadMainFragment downloadmainfragment, int action) {
        this.action = action;
        this.downloadmainfragment = downloadmainfragment;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 12 map to the first through thirteenth handlers. Any other value, negatives
        // included, goes to the fourteenth, so a wrong index runs that handler without any sign.
        switch (this.action) {
            case 0:
                DownloadMainFragment.onFirstButtonClick(this.downloadmainfragment, view);
                break;
            case 1:
                DownloadMainFragment.onSecondButtonClick(this.downloadmainfragment, view);
                break;
            case 2:
                DownloadMainFragment.onThirdButtonClick(downloadmainfragment,
                        view);
                break;
            case 3:
                DownloadMainFragment.onFourthButtonClick(this.downloadmainfragment, view);
                break;
            case 4:
                DownloadMainFragment.onFifthButtonClick(this.downloadmainfragment, view);
                break;
            case 5:
                DownloadMainFragment.onSixthButtonClick(downloadmainfragment, view);
                break;
            case 6:
                DownloadMainFragment.onSeventhButtonClick(downloadmainfragment, view);
                break;
            case 7:
                DownloadMainFragment.onEighthButtonClick(downloadmainfragment, view);
                break;
            case 8:
                DownloadMainFragment.onNinthButtonClick(downloadmainfragment, view);
                break;
            case 9:
                DownloadMainFragment.onTenthButtonClick(this.downloadmainfragment, view);
                break;
            case 10:
                DownloadMainFragment.onEleventhButtonClick(downloadmainfragment, view);
                break;
            case 11:
                DownloadMainFragment.onTwelfthButtonClick(downloadmainfragment, view);
                break;
            case 12:
                DownloadMainFragment.onThirteenthButtonClick(downloadmainfragment, view);
                break;
            default:
                DownloadMainFragment.onFourteenthButtonClick(this.downloadmainfragment, view);
                break;
        }
    }

}
