/*
 * Parcelable menu entry carrying a single fnurl string, plus a static helper that turns a list of
 * entries into a lookup map keyed by fnurl.
 */
package com.biz.sq.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.biz.core.utils.Maps;

import java.util.List;
import java.util.Map;

public class UserMenu implements Parcelable {

    public String fnurl;

    public UserMenu() {
    }

    /**
     * Returns a new map with one true entry per distinct non-empty fnurl. A null or empty list
     * gives an empty map, and empty fnurls are skipped. For example, fnurls a, empty, a and b
     * yield {a=true, b=true}, so a missing key, not a false value, marks an absent entry.
     */
    public static Map<String, Boolean> toMap(List<UserMenu> menus) {
        Map<String, Boolean> menuAuthMap = Maps.newHashMap();
        if (menus == null || menus.size() == 0)
            return menuAuthMap;
        for (UserMenu menu : menus) {
            if (!TextUtils.isEmpty(menu.fnurl)) {
                menuAuthMap.put(menu.fnurl, true);
            }
        }
        return menuAuthMap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fnurl);
    }

    protected UserMenu(Parcel in) {
        this.fnurl = in.readString();
    }

    public static final Parcelable.Creator<UserMenu> CREATOR = new Parcelable.Creator<UserMenu>() {
        @Override
        public UserMenu createFromParcel(Parcel source) {
            return new UserMenu(source);
        }

        @Override
        public UserMenu[] newArray(int size) {
            return new UserMenu[size];
        }
    };
}
