/*
 * Maps RedPointBean objects to rows of the RED_POINT_BEAN SQLite table for greenDAO's AbstractDao,
 * which drives every method here. createTable and dropTable build and remove the table, and
 * DaoMaster calls them for the whole schema. On a write the base class calls bindValues to fill a
 * prepared statement from the entity, then updateKeyAfterInsert to copy the new row id back. On a
 * read it calls readKey or readEntity on a cursor. A property's ordinal, its column index from the
 * row offset, and its bind index minus one all match, so all three must change together.
 */
package com.brirelia.fangwa.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brirelia.fangwa.bean.RedPointBean;

// Written by hand in the form greenDAO 3.3's generator gives (the build has no greenDAO plugin).
/** 
 * DAO for table "RED_POINT_BEAN".
*/
public class RedPointBeanDao extends AbstractDao<RedPointBean, Long> {

    /**
     * The same name is quoted in the CREATE and DROP statements below, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "RED_POINT_BEAN";

    /**
     * Properties of entity RedPointBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal: the column's index from the row offset in readEntity,
         * and one less than its bind index in bindValues; "_id" is the primary key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Code = new Property(1, String.class, "code", false, "CODE");
        public final static Property Badges = new Property(2, String.class, "badges", false, "BADGES");
        public final static Property Entry = new Property(3, String.class, "entry", false, "ENTRY");
        public final static Property Content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property MessageTime = new Property(5, String.class, "messageTime", false, "MESSAGE_TIME");
        public final static Property Stage = new Property(6, String.class, "stage", false, "STAGE");
    }


    public RedPointBeanDao(DaoConfig config) {
        super(config);
    }
    
    public RedPointBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement is a no-op on a database that already has the table;
        // with false it fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is nullable TEXT, which is why each field below is bound or read
        // only after a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"RED_POINT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CODE\" TEXT," + // 1: code
                "\"BADGES\" TEXT," + // 2: badges
                "\"ENTRY\" TEXT," + // 3: entry
                "\"CONTENT\" TEXT," + // 4: content
                "\"MESSAGE_TIME\" TEXT," + // 5: messageTime
                "\"STAGE\" TEXT);"); // 6: stage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists makes dropping a missing table a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RED_POINT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RedPointBean entity) {
        // The statement is reused across entities, so the bindings are cleared first; a null field
        // is then left unbound and stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, so the property with ordinal n binds at n + 1; a null id
            // leaves _id unbound and SQLite assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String badges = entity.getBadges();
        if (badges != null) {
            stmt.bindString(3, badges);
        }
 
        String entry = entity.getEntry();
        if (entry != null) {
            stmt.bindString(4, entry);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String messageTime = entity.getMessageTime();
        if (messageTime != null) {
            stmt.bindString(6, messageTime);
        }
 
        String stage = entity.getStage();
        if (stage != null) {
            stmt.bindString(7, stage);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RedPointBean entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android statement; the two
        // must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(2, code);
        }
 
        String badges = entity.getBadges();
        if (badges != null) {
            stmt.bindString(3, badges);
        }
 
        String entry = entity.getEntry();
        if (entry != null) {
            stmt.bindString(4, entry);
        }
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(5, content);
        }
 
        String messageTime = entity.getMessageTime();
        if (messageTime != null) {
            stmt.bindString(6, messageTime);
        }
 
        String stage = entity.getStage();
        if (stage != null) {
            stmt.bindString(7, stage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is its first
        // column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RedPointBean readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 0 code comes from column
        // 1 and stage from column 6; a NULL column gives a null field.
        RedPointBean entity = new RedPointBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // code
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // badges
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // entry
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // messageTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // stage
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RedPointBean entity, int offset) {
        // Overwrites all seven fields of an existing entity in place, with the same column order
        // and null handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBadges(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEntry(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMessageTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setStage(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RedPointBean entity, long rowId) {
        // In SQLite an INTEGER PRIMARY KEY column is the row id, so the new row id is the entity's
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RedPointBean entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RedPointBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to the base class that entities of this DAO can be updated in place.
        return true;
    }
    
}
