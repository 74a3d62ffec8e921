package mx.zalnerio.descargarvideos.models.storymodels;

import java.util.List;

/** Gson model of the Instagram stories tray: the users with stories. */
public class InstaStoryModelClass {
    private List<TrayModel> tray;

    public List<TrayModel> getTray() {
        return tray;
    }
}
