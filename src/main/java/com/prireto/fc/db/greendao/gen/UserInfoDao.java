/*
 * Maps UserInfo objects to and from a three-column SQLite table through greenDAO's AbstractDao,
 * with Void as the key type. createTable and dropTable manage the schema. bindValues writes the
 * three fields into statement parameters 1 to 3, and both readEntity methods read them back from
 * the cursor in the same order. The key methods only ever return null or false, so no key is read
 * from or written back to an entity.
 */
package com.prireto.fc.db.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.prireto.fc.db.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "UserInfo".
*/
public class UserInfoDao extends AbstractDao<UserInfo, Void> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "UserInfo";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal (0 to 2) matches the column order in createTable, the bind index minus one,
         * and the cursor offset in readEntity, so reordering a property means changing all four
         * places.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(1, String.class, "userName", false, "USER_NAME");
        public final static Property UserPortraitUri = new Property(2, String.class, "userPortraitUri", false, "USER_PORTRAIT_URI");
    }


    public UserInfoDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true this yields CREATE TABLE IF NOT EXISTS "UserInfo" (...); with
        // false, creating an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // All three columns are NOT NULL, and none is declared as a primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"UserInfo\" (" + //
                "\"USER_ID\" TEXT NOT NULL ," + // 0: userId
                "\"USER_NAME\" TEXT NOT NULL ," + // 1: userName
                "\"USER_PORTRAIT_URI\" TEXT NOT NULL );"); // 2: userPortraitUri
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clears values left from an earlier use of the same statement before the new ones are
        // bound.
        stmt.clearBindings();

        // Statement parameters are 1-based, so userId (column 0) binds at index 1.
        stmt.bindString(1, entity.getUserId());
        stmt.bindString(2, entity.getUserName());
        stmt.bindString(3, entity.getUserPortraitUri());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        // Android's SQLiteStatement.bindString throws IllegalArgumentException on a null value, so
        // each getter must return non-null here.
        stmt.bindString(1, entity.getUserId());
        stmt.bindString(2, entity.getUserName());
        stmt.bindString(3, entity.getUserPortraitUri());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // The offset lets the columns start anywhere in a wider cursor row; for example, offset 3
        // reads columns 3, 4 and 5.
        UserInfo entity = new UserInfo( //
            cursor.getString(offset + 0), // userId
            cursor.getString(offset + 1), // userName
            cursor.getString(offset + 2) // userPortraitUri
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Overwrites the fields of an existing entity instead of creating a new one.
        entity.setUserId(cursor.getString(offset + 0));
        entity.setUserName(cursor.getString(offset + 1));
        entity.setUserPortraitUri(cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UserInfo entity, long rowId) {
        // The row id from the insert is ignored because the entity has no key field to store it
        // in.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserInfo entity) {
        return null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
