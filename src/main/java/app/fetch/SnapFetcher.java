/*
 * onCreateView builds a ListView over an empty ArrayAdapter. It then starts a VideoDownloadTask
 * with this fragment, in mode 10 when the instance is a StoryFetcher and 9 otherwise. getItems
 * does the blocking fetch: it downloads the page named by the "url" argument with Jsoup, so it has
 * to run off the main thread. Tapping a row passes its text to
 * SnapChatBulkStoryDownloader.saveStory.
 */
package app.fetch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.apache.commons.text.StringEscapeUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mx.zalnerio.descargarvideos.snapchatstorysaver.SnapChatBulkStoryDownloader;
import mx.zalnerio.descargarvideos.utils.VideoFileSaver;
import video.download.VideoDownloadTask;

/** A fragment that fetches Snapchat items in the background (VideoDownloadTask mode 9) when its view is made, and lists them; a tapped row is saved. */
public class SnapFetcher extends Fragment {
    public ArrayAdapter<Object> itemsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemsAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(requireContext());
        list.setAdapter(itemsAdapter);
        // The item is cast to String, so anything else put into itemsAdapter throws on tap.
        list.setOnItemClickListener((parent, view, position, id) -> SnapChatBulkStoryDownloader.saveStory(requireContext(), (String) parent.getItemAtPosition(position)));
        new VideoDownloadTask(this, requireActivity(), this instanceof StoryFetcher ? 10 : 9).execute();
        return list;
    }

    /** The sc-cdn.net media links, unescaped, in the __NEXT_DATA__ of the page the fragment's "url" argument names. */
    public static List<Object> getItems(SnapFetcher fetcher) {
        try {
            // requireArguments throws IllegalStateException when the fragment has no arguments.
            Document page = Jsoup.connect(fetcher.requireArguments().getString("url")).get();
            List<Object> items = new ArrayList<>();
            for (Element script : page.select("script#__NEXT_DATA__")) {
                for (Object found : VideoFileSaver.extractUrls(script.data())) {
                    String link = StringEscapeUtils.unescapeJava((String) found);
                    // contains is a linear scan that keeps the first-seen order and drops repeats.
                    if (link.contains("sc-cdn.net") && !items.contains(link)) {
                        items.add(link);
                    }
                }
            }
            return items;
        } catch (IOException e) {
            // I/O failures are rethrown unchecked, so the calling task sees a RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
