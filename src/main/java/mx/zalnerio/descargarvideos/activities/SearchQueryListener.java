/*
 * Sends a query submitted in a SearchView to the bulk downloader screen's loadSearchData.
 */
package mx.zalnerio.descargarvideos.activities;

import android.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final InstagramBulkDownloaderSearch activity;

    public SearchQueryListener(InstagramBulkDownloaderSearch activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        System.out.println("hvjksdhfhdkd bb " + query);
        activity.loadSearchData(query);

        // Returning false leaves the SearchView's default submit handling in place; text changes
        // are ignored and also return false.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
