// Stand-in for the xUtils database helper (DbUtils) on android.database.sqlite: one table per bean class.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Columns are the bean's non-static, non-transient fields (its superclasses' too): String, numbers and
 * booleans as they are, any other type as Gson JSON text. The field named "id" is the primary key.
 */
public class DbUtils {

	/**
	 * xUtils' DbUtils.create(Context) opens a database named xUtils.db by default, while this stub
	 * always opens app_data.db.
	 */
	private static final String DB_NAME = "app_data.db";

	private static DbUtils sInstance;

	private final Context mContext;
	private final SQLiteDatabase mDb;
	private final Gson mGson = new Gson();
	private final Set<Class<?>> mTables = new HashSet<Class<?>>();

	private DbUtils(Context context) {
		mContext = context;
		mDb = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
	}

	public static synchronized DbUtils create(Context context) {
		Context app = context.getApplicationContext();
		if (sInstance == null || sInstance.mContext != app) {
			sInstance = new DbUtils(app);
		}
		return sInstance;
	}

	/** findFirst(Selector): the first row, or null. */
	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = find(selector, " LIMIT 1");
		return list.isEmpty() ? null : list.get(0);
	}

	/** findAll(Selector) */
	public <T> List<T> findAll(Selector selector) throws DbException {
		return find(selector, "");
	}

	/** findAll(Class) */
	public <T> List<T> findAll(Class<T> cls) throws DbException {
		return find(Selector.from(cls), "");
	}

	/** save(Object): a row with the same id fails. */
	public void save(Object entity) throws DbException {
		try {
			mDb.insertOrThrow(table(entity.getClass()), null, values(entity));
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** saveOrUpdate(Object): replaces the row with the same id. */
	public void saveOrUpdate(Object entity) throws DbException {
		try {
			mDb.replaceOrThrow(table(entity.getClass()), null, values(entity));
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	/** delete(Class, WhereBuilder) */
	public void delete(Class<?> cls, WhereBuilder where) throws DbException {
		List<String> args = new ArrayList<String>();
		try {
			mDb.delete(table(cls), where == null ? null : where.toSql(args), args.toArray(new String[args.size()]));
		} catch (RuntimeException e) {
			throw new DbException(e);
		}
	}

	public void deleteById(Class<?> cls, Object id) throws DbException {
		if (findField(cls, "id") == null) {
			throw new DbException(cls.getName() + " has no id");
		}
		delete(cls, WhereBuilder.b("id", "=", id));
	}

	private <T> List<T> find(Selector selector, String limit) throws DbException {
		Class<?> cls = selector.getEntityClass();
		List<String> args = new ArrayList<String>();
		List<T> list = new ArrayList<T>();
		Cursor cursor = null;
		try {
			String sql = "SELECT * FROM \"" + table(cls) + "\"" + selector.toSql(args) + limit;
			cursor = mDb.rawQuery(sql, args.toArray(new String[args.size()]));
			while (cursor.moveToNext()) {
				list.add(this.<T>read(cls, cursor));
			}
		} catch (RuntimeException e) {
			throw new DbException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/** The table of the class, created on first use. */
	private synchronized String table(Class<?> cls) {
		String name = cls.getName().replace('.', '_').replace('$', '_');
		if (!mTables.contains(cls)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name).append("\" (");
			List<Field> fields = fields(cls);
			for (int n = 0; n < fields.size(); n++) {
				Field field = fields.get(n);
				sql.append(n == 0 ? "" : ", ").append('"').append(field.getName()).append("\" ")
						.append(sqlType(field.getType()));
				// Only a field named id becomes the primary key here, and never with
				// AUTOINCREMENT; xUtils also takes a field marked @Id or one named _id, and gives
				// an integer id AUTOINCREMENT.
				if (field.getName().equals("id")) {
					sql.append(" PRIMARY KEY");
				}
			}
			mDb.execSQL(sql.append(')').toString());
			mTables.add(cls);
		}
		return name;
	}

	private static List<Field> fields(Class<?> cls) {
		List<Field> fields = new ArrayList<Field>();
		Set<String> names = new HashSet<String>();
		for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				int mod = field.getModifiers();
				if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
						|| !names.add(field.getName())) {
					continue;
				}
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	private static Field findField(Class<?> cls, String name) {
		for (Field field : fields(cls)) {
			if (field.getName().equals(name)) {
				return field;
			}
		}
		return null;
	}

	private static String sqlType(Class<?> type) {
		if (type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == short.class || type == Short.class || type == byte.class || type == Byte.class
				|| type == boolean.class || type == Boolean.class) {
			return "INTEGER";
		}
		if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
			return "REAL";
		}
		return "TEXT";
	}

	private ContentValues values(Object entity) {
		ContentValues values = new ContentValues();
		try {
			for (Field field : fields(entity.getClass())) {
				String key = field.getName();
				Object value = field.get(entity);
				if (value == null) {
					values.putNull(key);
				} else if (value instanceof String) {
					values.put(key, (String) value);
				} else if (value instanceof Boolean) {
					values.put(key, (Boolean) value ? 1 : 0);
				} else if (value instanceof Double || value instanceof Float) {
					values.put(key, ((Number) value).doubleValue());
				} else if (value instanceof Long || value instanceof Integer || value instanceof Short
						|| value instanceof Byte) {
					values.put(key, ((Number) value).longValue());
				} else {
					// This stub stores a field of any other type as Gson JSON text, whereas xUtils
					// leaves out of the table any field whose type has no column converter.
					values.put(key, mGson.toJson(value, field.getGenericType()));
				}
			}
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		return values;
	}

	@SuppressWarnings("unchecked")
	private <T> T read(Class<?> cls, Cursor cursor) {
		try {
			Constructor<?> constructor = cls.getDeclaredConstructor();
			constructor.setAccessible(true);
			Object entity = constructor.newInstance();
			for (Field field : fields(cls)) {
				int col = cursor.getColumnIndex(field.getName());
				if (col < 0 || cursor.isNull(col)) {
					continue;
				}
				Class<?> type = field.getType();
				if (type == String.class) {
					field.set(entity, cursor.getString(col));
				} else if (type == int.class || type == Integer.class) {
					field.set(entity, cursor.getInt(col));
				} else if (type == long.class || type == Long.class) {
					field.set(entity, cursor.getLong(col));
				} else if (type == short.class || type == Short.class) {
					field.set(entity, cursor.getShort(col));
				} else if (type == byte.class || type == Byte.class) {
					field.set(entity, (byte) cursor.getInt(col));
				} else if (type == boolean.class || type == Boolean.class) {
					field.set(entity, cursor.getInt(col) != 0);
				} else if (type == double.class || type == Double.class) {
					field.set(entity, cursor.getDouble(col));
				} else if (type == float.class || type == Float.class) {
					field.set(entity, cursor.getFloat(col));
				} else {
					field.set(entity, mGson.fromJson(cursor.getString(col), field.getGenericType()));
				}
			}
			return (T) entity;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(cls.getName(), e);
		}
	}
}
