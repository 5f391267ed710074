/*
 * Gives one shared handle to the ColorImage table. The constructor opens the SQLite database named
 * ImageDb through greenDAO's DevOpenHelper, builds a DaoMaster on its writable connection, starts
 * a session and keeps that session's ColorImageDao. The insert, update, list and delete methods
 * then call that DAO directly.
 */
package com.norsalix.lvvi.coloring.by.number.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norsalix.lvvi.coloring.by.number.gen.ColorImageDao;
import com.norsalix.lvvi.coloring.by.number.gen.DaoMaster;
import com.norsalix.lvvi.coloring.by.number.gen.DaoSession;

import java.util.List;

public class ImageDb {
    private Context context;
    private String dbName = "ImageDb";
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private ColorImageDao  mImageDao;
    private static ImageDb mImageDb;

    public ImageDb(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mImageDao = mDaoSession.getColorImageDao();
    }


    /**
     * Double-checked locking creates the instance once. The Context from that first call is kept,
     * and contexts passed on later calls are ignored.
     */
    public static ImageDb getInstance(Context context) {
        if (mImageDb == null) {
            synchronized (ImageDb.class) {
                if (mImageDb == null) {
                    mImageDb = new ImageDb(context);
                }
            }
        }
        return mImageDb;
    }

    // 获取可写数据库
    private SQLiteDatabase getWritableDatabase() {
        // Recreates the helper only if it is missing; the constructor already sets it, so normally
        // the existing helper is reused.
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        return mHelper.getWritableDatabase();
    }




    /**
     * insert ColorImages
     */
    public void insert(ColorImage entity) {
        // Inserts only when no row shares the entity's ImageId. A repeated id is logged and
        // skipped, so the existing row is neither overwritten nor duplicated.
        ColorImage unique = mImageDao.queryBuilder().where(ColorImageDao.Properties.ImageId.eq(entity.getImageId())).build().unique();
        if (unique != null ) {
            Log.e("kd", "insert失败");
        } else {
            Log.e("kd", "insert成功");
            mImageDao.insert(entity);
        }

    }

    public void updata(ColorImage entity) {
        // Writes every column of the entity to the row whose _id equals its ImageId.
        mImageDao.update(entity);
    }

    public List<ColorImage> searAll() {
        // Returns every row, with no ordering applied.
        return mImageDao.queryBuilder().list();
    }

    public void deleteAll() {
        mImageDao.deleteAll();
    }
}
