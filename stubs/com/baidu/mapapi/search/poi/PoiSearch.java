// Stand-in for the Baidu map SDK's PoiSearch (com.baidu.mapapi), which no Maven registry here
// serves. No search service can run here, and the app registers no result listener (it only sends
// a city search), so a search is only checked: there is nobody to answer.
package com.baidu.mapapi.search.poi;

public class PoiSearch {

    /**
     * Returns whether the search could be sent: false without city or keyword.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        return option != null && option.city != null && option.keyword != null;
    }
}
