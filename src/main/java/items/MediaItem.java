package items;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A story item of the stories tab, handed to the tab's item-dialog handlers. */
public class MediaItem {
    public final String url;
    public final boolean video;

    public MediaItem(String url, boolean video) {
        this.url = url;
        this.video = video;
    }

    /** The items of an Instagram reel: a video's first version, else a photo's first candidate; none for a null reel. */
    public static List<MediaItem> parseReel(JSONObject reel) {
        List<MediaItem> list = new ArrayList<>();
        JSONArray items = reel == null ? null : reel.optJSONArray("items");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            JSONArray videos = item.optJSONArray("video_versions");
            if (item.optInt("media_type") == 2 && videos != null && videos.length() > 0) {
                list.add(new MediaItem(videos.optJSONObject(0).optString("url"), true));
            } else {
                JSONArray candidates = item.optJSONObject("image_versions2").optJSONArray("candidates");
                list.add(new MediaItem(candidates.optJSONObject(0).optString("url"), false));
            }
        }
        return list;
    }
}
