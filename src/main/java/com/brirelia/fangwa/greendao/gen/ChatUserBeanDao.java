/*
 * Maps ChatUserBean objects to rows of a 23-column SQLite table and reads them back, filling in
 * the hooks greenDAO's AbstractDao calls. The column order is one contract shared by Properties,
 * createTable, both bindValues methods and both readEntity methods. Property ordinal n is column
 * n, bound as statement parameter n + 1 and read at cursor offset + n. The key is the nullable
 * Long id stored in column _id. SQLite assigns it when an insert leaves it NULL, and
 * updateKeyAfterInsert copies it back into the entity. Adding, removing or moving a field means
 * changing every one of these places together.
 */
package com.brirelia.fangwa.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.brirelia.fangwa.bean.ChatUserBean;

// Written by hand in the form greenDAO 3.3's generator gives (the build has no greenDAO plugin).
/** 
 * DAO for table "CHAT_USER_BEAN".
*/
public class ChatUserBeanDao extends AbstractDao<ChatUserBean, Long> {

    /**
     * The statements below use this name, so it must match the quoted table name in createTable
     * and dropTable.
     */
    public static final String TABLENAME = "CHAT_USER_BEAN";

    /**
     * Properties of entity ChatUserBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal, which is also the column's position in createTable
         * and its cursor offset. Boolean properties live in INTEGER columns that hold 0 or 1.
         */
        public final static Property Bdata1 = new Property(0, boolean.class, "bdata1", false, "BDATA1");
        public final static Property Bdata2 = new Property(1, boolean.class, "bdata2", false, "BDATA2");
        public final static Property Bdata3 = new Property(2, boolean.class, "bdata3", false, "BDATA3");
        public final static Property Sdata1 = new Property(3, String.class, "sdata1", false, "SDATA1");
        public final static Property Sdata2 = new Property(4, String.class, "sdata2", false, "SDATA2");
        public final static Property Sdata3 = new Property(5, String.class, "sdata3", false, "SDATA3");
        public final static Property Idata1 = new Property(6, int.class, "idata1", false, "IDATA1");
        public final static Property Idata2 = new Property(7, int.class, "idata2", false, "IDATA2");
        public final static Property Idata3 = new Property(8, int.class, "idata3", false, "IDATA3");
        /**
         * This is the only property marked as the primary key. Its column is _id rather than ID,
         * and at ordinal 9 it is what readKey reads at offset + 9.
         */
        public final static Property Id = new Property(9, Long.class, "id", true, "_id");
        public final static Property Name = new Property(10, String.class, "name", false, "NAME");
        public final static Property Head = new Property(11, String.class, "head", false, "HEAD");
        public final static Property Gender = new Property(12, String.class, "gender", false, "GENDER");
        public final static Property Introduce = new Property(13, String.class, "introduce", false, "INTRODUCE");
        public final static Property LastId = new Property(14, String.class, "lastId", false, "LAST_ID");
        /**
         * This is a primitive int, so its column is NOT NULL and the entity never holds null here.
         */
        public final static Property NoReadCount = new Property(15, int.class, "noReadCount", false, "NO_READ_COUNT");
        public final static Property LastMsg = new Property(16, String.class, "lastMsg", false, "LAST_MSG");
        public final static Property Datetime = new Property(17, String.class, "datetime", false, "DATETIME");
        public final static Property Creattime = new Property(18, String.class, "creattime", false, "CREATTIME");
        public final static Property ReadMaxId = new Property(19, String.class, "readMaxId", false, "READ_MAX_ID");
        public final static Property LastMsgType = new Property(20, String.class, "lastMsgType", false, "LAST_MSG_TYPE");
        public final static Property CatchReadMaxId = new Property(21, String.class, "catchReadMaxId", false, "CATCH_READ_MAX_ID");
        /**
         * This is the last ordinal. A new property would take 23 and must be added at the same
         * position in createTable, both bindValues methods and both readEntity methods.
         */
        public final static Property Init = new Property(22, boolean.class, "init", false, "INIT");
    }


    public ChatUserBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Both constructors only hand their arguments to AbstractDao.
     */
    public ChatUserBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists an existing table is left as it is. Without it, an existing table makes
        // the CREATE fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields get NOT NULL columns and object fields get nullable ones. The INTEGER
        // PRIMARY KEY on _id makes that column SQLite's row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_USER_BEAN\" (" + //
                "\"BDATA1\" INTEGER NOT NULL ," + // 0: bdata1
                "\"BDATA2\" INTEGER NOT NULL ," + // 1: bdata2
                "\"BDATA3\" INTEGER NOT NULL ," + // 2: bdata3
                "\"SDATA1\" TEXT," + // 3: sdata1
                "\"SDATA2\" TEXT," + // 4: sdata2
                "\"SDATA3\" TEXT," + // 5: sdata3
                "\"IDATA1\" INTEGER NOT NULL ," + // 6: idata1
                "\"IDATA2\" INTEGER NOT NULL ," + // 7: idata2
                "\"IDATA3\" INTEGER NOT NULL ," + // 8: idata3
                "\"_id\" INTEGER PRIMARY KEY ," + // 9: id
                "\"NAME\" TEXT," + // 10: name
                "\"HEAD\" TEXT," + // 11: head
                "\"GENDER\" TEXT," + // 12: gender
                "\"INTRODUCE\" TEXT," + // 13: introduce
                "\"LAST_ID\" TEXT," + // 14: lastId
                "\"NO_READ_COUNT\" INTEGER NOT NULL ," + // 15: noReadCount
                "\"LAST_MSG\" TEXT," + // 16: lastMsg
                "\"DATETIME\" TEXT," + // 17: datetime
                "\"CREATTIME\" TEXT," + // 18: creattime
                "\"READ_MAX_ID\" TEXT," + // 19: readMaxId
                "\"LAST_MSG_TYPE\" TEXT," + // 20: lastMsgType
                "\"CATCH_READ_MAX_ID\" TEXT," + // 21: catchReadMaxId
                "\"INIT\" INTEGER NOT NULL );"); // 22: init
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists a missing table is not an error. Either way, every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_USER_BEAN\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity, where parameter k carries
     * property ordinal k - 1. Null strings and a null id are skipped, which leaves that parameter
     * NULL after clearBindings.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatUserBean entity) {
        // If the statement is reused, a parameter skipped for a null field would otherwise keep
        // the previous entity's value.
        stmt.clearBindings();
        // A boolean is stored as 1 or 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(1, entity.getBdata1() ? 1L: 0L);
        stmt.bindLong(2, entity.getBdata2() ? 1L: 0L);
        stmt.bindLong(3, entity.getBdata3() ? 1L: 0L);
 
        // Skipping null leaves the column NULL, and readEntity's isNull check turns it back into
        // null.
        String sdata1 = entity.getSdata1();
        if (sdata1 != null) {
            stmt.bindString(4, sdata1);
        }
 
        String sdata2 = entity.getSdata2();
        if (sdata2 != null) {
            stmt.bindString(5, sdata2);
        }
 
        String sdata3 = entity.getSdata3();
        if (sdata3 != null) {
            stmt.bindString(6, sdata3);
        }
        // Primitive ints are always bound, and any int fits the long parameter.
        stmt.bindLong(7, entity.getIdata1());
        stmt.bindLong(8, entity.getIdata2());
        stmt.bindLong(9, entity.getIdata3());
 
        // A null id leaves _id NULL, so SQLite gives the row the next free row id. An id that is
        // already set is stored as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(12, head);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(13, gender);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(14, introduce);
        }
 
        String lastId = entity.getLastId();
        if (lastId != null) {
            stmt.bindString(15, lastId);
        }
        // This is a primitive, so it is bound even when zero.
        stmt.bindLong(16, entity.getNoReadCount());
 
        String lastMsg = entity.getLastMsg();
        if (lastMsg != null) {
            stmt.bindString(17, lastMsg);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(18, datetime);
        }
 
        String creattime = entity.getCreattime();
        if (creattime != null) {
            stmt.bindString(19, creattime);
        }
 
        String readMaxId = entity.getReadMaxId();
        if (readMaxId != null) {
            stmt.bindString(20, readMaxId);
        }
 
        String lastMsgType = entity.getLastMsgType();
        if (lastMsgType != null) {
            stmt.bindString(21, lastMsgType);
        }
 
        String catchReadMaxId = entity.getCatchReadMaxId();
        if (catchReadMaxId != null) {
            stmt.bindString(22, catchReadMaxId);
        }
        // Parameter 23 is the last one and lines up with the INIT column, ordinal 22.
        stmt.bindLong(23, entity.getInit() ? 1L: 0L);
    }

    /**
     * Does the same binding as the method above for the platform SQLiteStatement. When a column
     * changes, both methods must change the same way.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatUserBean entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBdata1() ? 1L: 0L);
        stmt.bindLong(2, entity.getBdata2() ? 1L: 0L);
        stmt.bindLong(3, entity.getBdata3() ? 1L: 0L);
 
        String sdata1 = entity.getSdata1();
        if (sdata1 != null) {
            stmt.bindString(4, sdata1);
        }
 
        String sdata2 = entity.getSdata2();
        if (sdata2 != null) {
            stmt.bindString(5, sdata2);
        }
 
        String sdata3 = entity.getSdata3();
        if (sdata3 != null) {
            stmt.bindString(6, sdata3);
        }
        stmt.bindLong(7, entity.getIdata1());
        stmt.bindLong(8, entity.getIdata2());
        stmt.bindLong(9, entity.getIdata3());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(11, name);
        }
 
        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(12, head);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(13, gender);
        }
 
        String introduce = entity.getIntroduce();
        if (introduce != null) {
            stmt.bindString(14, introduce);
        }
 
        String lastId = entity.getLastId();
        if (lastId != null) {
            stmt.bindString(15, lastId);
        }
        stmt.bindLong(16, entity.getNoReadCount());
 
        String lastMsg = entity.getLastMsg();
        if (lastMsg != null) {
            stmt.bindString(17, lastMsg);
        }
 
        String datetime = entity.getDatetime();
        if (datetime != null) {
            stmt.bindString(18, datetime);
        }
 
        String creattime = entity.getCreattime();
        if (creattime != null) {
            stmt.bindString(19, creattime);
        }
 
        String readMaxId = entity.getReadMaxId();
        if (readMaxId != null) {
            stmt.bindString(20, readMaxId);
        }
 
        String lastMsgType = entity.getLastMsgType();
        if (lastMsgType != null) {
            stmt.bindString(21, lastMsgType);
        }
 
        String catchReadMaxId = entity.getCatchReadMaxId();
        if (catchReadMaxId != null) {
            stmt.bindString(22, catchReadMaxId);
        }
        stmt.bindLong(23, entity.getInit() ? 1L: 0L);
    }

    /**
     * Reads only the key, at offset + 9 because id is the tenth column. offset is where this
     * table's columns begin in the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
    }    

    /**
     * Builds a new entity through its all-fields constructor, so the argument order must follow
     * the column order. For example, a row with INIT = 1 and NAME NULL gives init true and name
     * null.
     */
    @Override
    public ChatUserBean readEntity(Cursor cursor, int offset) {
        // Each nullable column is tested with isNull first. getLong and getInt return primitives
        // and cannot give null, so without the test a NULL id would not come back as null.
        ChatUserBean entity = new ChatUserBean( //
            cursor.getShort(offset + 0) != 0, // bdata1
            cursor.getShort(offset + 1) != 0, // bdata2
            cursor.getShort(offset + 2) != 0, // bdata3
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sdata1
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sdata2
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sdata3
            cursor.getInt(offset + 6), // idata1
            cursor.getInt(offset + 7), // idata2
            cursor.getInt(offset + 8), // idata3
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // head
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // gender
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // introduce
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // lastId
            cursor.getInt(offset + 15), // noReadCount
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lastMsg
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // datetime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // creattime
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // readMaxId
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // lastMsgType
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // catchReadMaxId
            cursor.getShort(offset + 22) != 0 // init
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, id included, from the row, using the same
     * offsets as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, ChatUserBean entity, int offset) {
        entity.setBdata1(cursor.getShort(offset + 0) != 0);
        entity.setBdata2(cursor.getShort(offset + 1) != 0);
        entity.setBdata3(cursor.getShort(offset + 2) != 0);
        // A NULL column sets the field to null, replacing whatever the entity held before.
        entity.setSdata1(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSdata2(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSdata3(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIdata1(cursor.getInt(offset + 6));
        entity.setIdata2(cursor.getInt(offset + 7));
        entity.setIdata3(cursor.getInt(offset + 8));
        entity.setId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHead(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGender(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIntroduce(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLastId(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setNoReadCount(cursor.getInt(offset + 15));
        entity.setLastMsg(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDatetime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCreattime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setReadMaxId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLastMsgType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setCatchReadMaxId(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setInit(cursor.getShort(offset + 22) != 0);
     }
    
    /**
     * AbstractDao calls this after an insert, passing the SQLite row id, which for this table is
     * the _id value.
     */
    @Override
    protected final Long updateKeyAfterInsert(ChatUserBean entity, long rowId) {
        // Storing the row id makes hasKey true, and getKey then finds the row for later updates
        // and deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * This accepts a null entity and returns null for it.
     */
    @Override
    public Long getKey(ChatUserBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether set by hand or copied in after an insert. hasKey
     * needs a non-null entity.
     */
    @Override
    public boolean hasKey(ChatUserBean entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
