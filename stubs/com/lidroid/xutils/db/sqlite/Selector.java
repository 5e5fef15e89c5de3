// Stand-in for the xUtils database helper's Selector (from, where, orderBy).
package com.lidroid.xutils.db.sqlite;

import java.util.List;

public class Selector {

	private final Class<?> mClass;
	private WhereBuilder mWhere;
	private String mOrderBy;

	private Selector(Class<?> cls) {
		mClass = cls;
	}

	/** Selector.from(Class) */
	public static Selector from(Class<?> cls) {
		return new Selector(cls);
	}

	/** where(column, op, value) */
	public Selector where(String column, String op, Object value) {
		mWhere = WhereBuilder.b(column, op, value);
		return this;
	}

	/** orderBy(column, desc) */
	public Selector orderBy(String column, boolean desc) {
		mOrderBy = "\"" + column + "\"" + (desc ? " DESC" : " ASC");
		return this;
	}

	public Class<?> getEntityClass() {
		return mClass;
	}

	/** The SQL after the table name; the where value, if any, is added to args. */
	public String toSql(List<String> args) {
		return (mWhere == null ? "" : " WHERE " + mWhere.toSql(args)) + (mOrderBy == null ? "" : " ORDER BY " + mOrderBy);
	}
}
