// Stand-in for the Baidu map SDK's PoiCitySearchOption (com.baidu.mapapi), which no Maven registry
// here serves.
package com.baidu.mapapi.search.poi;

/**
 * A search for places matching a keyword inside one city.
 */
public class PoiCitySearchOption {

    String city;
    String keyword;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
