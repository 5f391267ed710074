/*
 * Maps ColorImage objects to rows of the COLOR_IMAGE table for greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable builds the matching schema. The two bindValues
 * overloads copy an entity into a statement, and the readEntity methods copy a cursor row back.
 * Column order is the shared contract: the bind index is the ordinal plus one, and the cursor
 * offset is the ordinal, so all of these places must change together. Four integer lists are
 * stored as text through InterConverter instances. The id SQLite assigns on insert is written back
 * into the entity by updateKeyAfterInsert.
 */
package com.norsalix.lvvi.coloring.by.number.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.norsalix.lvvi.coloring.by.number.db.ColorImage;
import com.norsalix.lvvi.coloring.by.number.ui.bean.InterConverter;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ColorImageDao extends AbstractDao<ColorImage, Long> {

    public static final String TABLENAME = "COLOR_IMAGE";

    /**
     * Properties of entity ColorImage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ImageId is the only primary-key property and maps to _id. Ordinals 0 to 11 here are the
         * same offsets readEntity adds to its starting column.
         */
        public final static Property ImageId = new Property(0, Long.class, "ImageId", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Image = new Property(2, int.class, "Image", false, "IMAGE");
        public final static Property ImageDefault = new Property(3, int.class, "ImageDefault", false, "IMAGE_DEFAULT");
        public final static Property IsLock = new Property(4, boolean.class, "isLock", false, "IS_LOCK");
        public final static Property IsFinish = new Property(5, boolean.class, "isFinish", false, "IS_FINISH");
        public final static Property Path = new Property(6, String.class, "path", false, "PATH");
        public final static Property ColorList = new Property(7, String.class, "colorList", false, "COLOR_LIST");
        public final static Property XList = new Property(8, String.class, "xList", false, "X_LIST");
        public final static Property YList = new Property(9, String.class, "yList", false, "Y_LIST");
        public final static Property TypeList = new Property(10, String.class, "typeList", false, "TYPE_LIST");
        public final static Property Press = new Property(11, String.class, "Press", false, "PRESS");
    }

    /**
     * One converter per list column turns a List<Integer> into the TEXT stored in that column and
     * back again.
     */
    private final InterConverter colorListConverter = new InterConverter();
    private final InterConverter xListConverter = new InterConverter();
    private final InterConverter yListConverter = new InterConverter();
    private final InterConverter typeListConverter = new InterConverter();


    public ColorImageDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session-aware constructor is the one DaoSession uses when building this DAO.
     */
    public ColorImageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and index statements gain IF NOT EXISTS, so
        // running them on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, a NULL id on insert makes SQLite pick
        // a new id that is not reused after deletes. The four numeric and two boolean columns are
        // NOT NULL, while the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COLOR_IMAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: ImageId
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"IMAGE\" INTEGER NOT NULL ," + // 2: Image
                "\"IMAGE_DEFAULT\" INTEGER NOT NULL ," + // 3: ImageDefault
                "\"IS_LOCK\" INTEGER NOT NULL ," + // 4: isLock
                "\"IS_FINISH\" INTEGER NOT NULL ," + // 5: isFinish
                "\"PATH\" TEXT," + // 6: path
                "\"COLOR_LIST\" TEXT," + // 7: colorList
                "\"X_LIST\" TEXT," + // 8: xList
                "\"Y_LIST\" TEXT," + // 9: yList
                "\"TYPE_LIST\" TEXT," + // 10: typeList
                "\"PRESS\" TEXT);"); // 11: Press
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COLOR_IMAGE__id ON \"COLOR_IMAGE\"" +
                " (\"_id\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLOR_IMAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ColorImage entity) {
        // Clearing first matters because greenDAO reuses statements. A parameter skipped below for
        // a null value is then bound as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long ImageId = entity.getImageId();
        // A null id leaves parameter 1 unbound, so the AUTOINCREMENT key supplies the id. For
        // example, an entity with no id, isLock true and path null binds nothing at 1, the value 1
        // at 5 and nothing at 7.
        if (ImageId != null) {
            stmt.bindLong(1, ImageId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getImage());
        stmt.bindLong(4, entity.getImageDefault());
        // Booleans are stored as 1 or 0 and read back by comparing the stored value with zero.
        stmt.bindLong(5, entity.getIsLock() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsFinish() ? 1L : 0L);

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }

        // A non-null list is serialized to a string before binding. A null list leaves its
        // parameter NULL, which readEntity turns back into a null list.
        List<Integer> colorList = entity.getColorList();
        if (colorList != null) {
            stmt.bindString(8, colorListConverter.convertToDatabaseValue(colorList));
        }

        List<Integer> xList = entity.getXList();
        if (xList != null) {
            stmt.bindString(9, xListConverter.convertToDatabaseValue(xList));
        }

        List<Integer> yList = entity.getYList();
        if (yList != null) {
            stmt.bindString(10, yListConverter.convertToDatabaseValue(yList));
        }

        List<Integer> typeList = entity.getTypeList();
        if (typeList != null) {
            stmt.bindString(11, typeListConverter.convertToDatabaseValue(typeList));
        }

        String Press = entity.getPress();
        if (Press != null) {
            stmt.bindString(12, Press);
        }
    }

    /**
     * Same binding as the Database overload above, but for the platform SQLiteStatement. The two
     * must stay identical, or rows written through one path would differ from those written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ColorImage entity) {
        stmt.clearBindings();

        Long ImageId = entity.getImageId();
        if (ImageId != null) {
            stmt.bindLong(1, ImageId);
        }
        stmt.bindLong(2, entity.getType());
        stmt.bindLong(3, entity.getImage());
        stmt.bindLong(4, entity.getImageDefault());
        stmt.bindLong(5, entity.getIsLock() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsFinish() ? 1L : 0L);

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(7, path);
        }

        List<Integer> colorList = entity.getColorList();
        if (colorList != null) {
            stmt.bindString(8, colorListConverter.convertToDatabaseValue(colorList));
        }

        List<Integer> xList = entity.getXList();
        if (xList != null) {
            stmt.bindString(9, xListConverter.convertToDatabaseValue(xList));
        }

        List<Integer> yList = entity.getYList();
        if (yList != null) {
            stmt.bindString(10, yListConverter.convertToDatabaseValue(yList));
        }

        List<Integer> typeList = entity.getTypeList();
        if (typeList != null) {
            stmt.bindString(11, typeListConverter.convertToDatabaseValue(typeList));
        }

        String Press = entity.getPress();
        if (Press != null) {
            stmt.bindString(12, Press);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at column offset+0; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public ColorImage readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset+11 in ordinal order. The offset lets the entity
        // start partway into a wider cursor row: with offset 3, ImageId comes from column 3 and
        // Press from column 14.
        ColorImage entity = new ColorImage( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ImageId
                cursor.getInt(offset + 1), // type
                cursor.getInt(offset + 2), // Image
                cursor.getInt(offset + 3), // ImageDefault
                cursor.getShort(offset + 4) != 0, // isLock
                cursor.getShort(offset + 5) != 0, // isFinish
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // path
                cursor.isNull(offset + 7) ? null : colorListConverter.convertToEntityProperty(cursor.getString(offset + 7)), // colorList
                cursor.isNull(offset + 8) ? null : xListConverter.convertToEntityProperty(cursor.getString(offset + 8)), // xList
                cursor.isNull(offset + 9) ? null : yListConverter.convertToEntityProperty(cursor.getString(offset + 9)), // yList
                cursor.isNull(offset + 10) ? null : typeListConverter.convertToEntityProperty(cursor.getString(offset + 10)), // typeList
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // Press
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ColorImage entity, int offset) {
        // Fills an existing instance from the same columns as the constructor-based read,
        // overwriting every field including the id.
        entity.setImageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setImage(cursor.getInt(offset + 2));
        entity.setImageDefault(cursor.getInt(offset + 3));
        entity.setIsLock(cursor.getShort(offset + 4) != 0);
        entity.setIsFinish(cursor.getShort(offset + 5) != 0);
        entity.setPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setColorList(cursor.isNull(offset + 7) ? null : colorListConverter.convertToEntityProperty(cursor.getString(offset + 7)));
        entity.setXList(cursor.isNull(offset + 8) ? null : xListConverter.convertToEntityProperty(cursor.getString(offset + 8)));
        entity.setYList(cursor.isNull(offset + 9) ? null : yListConverter.convertToEntityProperty(cursor.getString(offset + 9)));
        entity.setTypeList(cursor.isNull(offset + 10) ? null : typeListConverter.convertToEntityProperty(cursor.getString(offset + 10)));
        entity.setPress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    @Override
    protected final Long updateKeyAfterInsert(ColorImage entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so after insert the object carries
        // the same _id as its row.
        entity.setImageId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ColorImage entity) {
        // Returns null for a null entity instead of dereferencing it.
        if (entity != null) {
            return entity.getImageId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ColorImage entity) {
        // True once an id is present, whether the caller set it or updateKeyAfterInsert did.
        return entity.getImageId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update calls for this entity type.
        return true;
    }
}
