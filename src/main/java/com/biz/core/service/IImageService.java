/*
 * Declares storage operations for image records; the three writes report success as a boolean, and
 * delete also receives an Android Service.
 */
package com.biz.core.service;

import android.app.Service;

import com.biz.core.bean.ImagesEntity;

public interface IImageService {

    /**
     * Tilte:新增图片
     */
    public boolean save(ImagesEntity params);

    /**
     * Tilte:更新图片
     */
    public boolean update(ImagesEntity params);

    /**
     * Tilte:删除图片
     */
    public boolean delete(Service s, ImagesEntity params);

    public ImagesEntity find();
}
