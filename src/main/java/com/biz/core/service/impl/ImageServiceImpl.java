/*
 * Stores ImagesEntity rows through an ORMLite Dao given by the caller and keeps the image files on
 * disk in step with those rows. The Dao-backed methods catch and print their exceptions, so
 * boolean writes return false, void updates quietly stop, and reads fall back to null or an empty
 * list. delete removes the file before the row, while find prunes rows whose file has gone
 * missing. The TEMPID methods load every matching row and then update or delete them one at a
 * time.
 */
package com.biz.core.service.impl;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.biz.core.bean.ImagesEntity;
import com.biz.core.service.IImageService;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ImageServiceImpl implements IImageService {

    private Dao<ImagesEntity, Long> imageDao = null;

    public ImageServiceImpl(Dao<ImagesEntity, Long> imageDao) {
        this.imageDao = imageDao;
    }

    @Override
    public boolean save(ImagesEntity images) {
        try {
            imageDao.create(images);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean update(ImagesEntity images) {
        try {
            imageDao.update(images);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean delete(Service s, ImagesEntity images) {
        try {
            deleteImg(s, images.path);
            imageDao.delete(images);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing for a null or empty path; with a path, a null Service throws
     * NullPointerException, which delete catches.
     */
    public void deleteImg(Service object, String path) {
        if (!TextUtils.isEmpty(path)) {
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            object.sendBroadcast(intent);
            file.delete();
        }
    }

    @Override
    public ImagesEntity find() {
        try {
            // Takes the row with the lowest sort value among those whose state column is "0".
            QueryBuilder<ImagesEntity, Long> qb = imageDao.queryBuilder().orderBy("sort", true);
            qb.where().eq("state", "0");
            ImagesEntity images = qb.queryForFirst();
            /**
             * 图片文件不存在时，从数据库中删除该记录
             */
            if (images != null) {
                File file = null;
                if (!TextUtils.isEmpty(images.path)) {
                    file = new File(images.path);
                }
                // A row with no path or a missing file is deleted by id and this call returns null
                // without trying the next row; e.g. with rows of sort 1 (file gone) and sort 2
                // (file present), the first call removes row 1 and returns null, the second
                // returns row 2.
                if (file == null || !file.exists()) {
                    imageDao.deleteById(images.id);
                    images = null;
                } else {
                    return images;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<ImagesEntity> findAll() {
        List<ImagesEntity> infoList = new ArrayList<ImagesEntity>();
        try {
            // Newest id first; on a query error the empty list built above is returned.
            QueryBuilder<ImagesEntity, Long> qb = imageDao.queryBuilder().orderBy("id", false);
            infoList = qb.query();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoList;
    }

    /**
     * Matches rows whose TEMPID column equals type and writes each one back unchanged.
     */
    public void updateImageByTempID(String type, String photoID) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("TEMPID", type);
        try {
            List<ImagesEntity> resultList = imageDao.queryForFieldValues(params);
            for (ImagesEntity i : resultList) {
                imageDao.update(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets state on each row whose TEMPID equals type; an error stops the loop, leaving the rows
     * before it already updated.
     */
    public void updateImageByTempID(String type, String photoID, int state) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("TEMPID", type);
        try {
            List<ImagesEntity> resultList = imageDao.queryForFieldValues(params);
            for (ImagesEntity i : resultList) {
                i.state = state;
                imageDao.update(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates matching rows the same way as the three-argument form.
     */
    public void updateImageByTempID(String type, String photoID, int state, String type1) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("TEMPID", type);
        try {
            List<ImagesEntity> resultList = imageDao.queryForFieldValues(params);
            for (ImagesEntity i : resultList) {
                i.state = state;
                imageDao.update(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Removes only the database rows; unlike delete, no file is removed and no scan is broadcast.
     */
    public void deleteImageByTempID(String tempID) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("TEMPID", tempID);
        try {
            List<ImagesEntity> resultList = imageDao.queryForFieldValues(params);
            for (ImagesEntity i : resultList) {
                imageDao.delete(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
