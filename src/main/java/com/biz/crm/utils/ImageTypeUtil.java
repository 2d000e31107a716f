package com.biz.crm.utils;

import android.text.TextUtils;

import com.biz.sq.bean.NewImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the images of one imgType out of a server picture list. A null list gives an empty result.
 */
public class ImageTypeUtil {

    public static List<NewImageInfo> getImageListByType(List<NewImageInfo> list, String type) {
        List<NewImageInfo> result = new ArrayList<>();
        if (list != null) {
            for (NewImageInfo info : list) {
                if (info != null && TextUtils.equals(info.imgType, type)) {
                    result.add(info);
                }
            }
        }
        return result;
    }

    /**
     * 某类型图片的地址列表
     */
    public static List<String> getImageUrlListByType(List<NewImageInfo> list, String type) {
        List<String> urls = new ArrayList<>();
        for (NewImageInfo info : getImageListByType(list, type)) {
            urls.add(info.imgPath);
        }
        return urls;
    }
}
