package mx.zalnerio.descargarvideos.models.storymodels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Gson model of a user's Instagram highlights. */
public class InstaHIghlightModelClass {
    @SerializedName("tray")
    private List<TrayModel> highlightsTray;

    public List<TrayModel> getHighlightsTray() {
        return highlightsTray;
    }
}
