/*
 * Stores CityBean objects in a three-column table keyed by their string id, converting between
 * entity fields and columns for greenDAO's AbstractDao. Properties, createTable, both bindValues
 * methods and both readEntity methods share one order: id, name, provinceId. These are bound as
 * parameters 1 to 3 and read at offset + 0 to offset + 2. The database does not produce the key,
 * so an entity must carry its own id before it is inserted.
 */
package com.brirelia.fangwa.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brirelia.fangwa.bean.CityBean;

// Written by hand in the form greenDAO 3.3's generator gives (the build has no greenDAO plugin).
/** 
 * DAO for table "CITY_BEAN".
*/
public class CityBeanDao extends AbstractDao<CityBean, String> {

    public static final String TABLENAME = "CITY_BEAN";

    /**
     * Properties of entity CityBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the string primary key at ordinal 0, the column readKey reads.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ProvinceId = new Property(2, String.class, "provinceId", false, "PROVINCE_ID");
    }


    public CityBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CityBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ID is TEXT PRIMARY KEY NOT NULL, so inserting a city with a null id fails instead of
        // getting a value from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_BEAN\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PROVINCE_ID\" TEXT);"); // 2: provinceId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is not an error, and every stored city is lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityBean entity) {
        // Clears all three parameters so a null field is stored as NULL instead of keeping a value
        // bound for an earlier entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(3, provinceId);
        }
    }

    /**
     * Does the same binding as the method above for the platform SQLiteStatement, and the two must
     * be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CityBean entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String provinceId = entity.getProvinceId();
        if (provinceId != null) {
            stmt.bindString(3, provinceId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this table's block, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CityBean readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull, so a NULL name or provinceId becomes null on the
        // entity.
        CityBean entity = new CityBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // provinceId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CityBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProvinceId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * Ignores the SQLite row id because the key is the entity's own string id, which the insert
     * leaves unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CityBean entity, long rowId) {
        return entity.getId();
    }
    
    @Override
    public String getKey(CityBean entity) {
        if(entity != null) {
            // This returns null both for a null entity and for a city without an id.
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityBean entity) {
        // A city with a null id reports no key. Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
