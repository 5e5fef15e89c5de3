// Stand-in for the xUtils database helper's Selector (from, where, orderBy).
package com.a.a.c.c;

import java.util.List;

public class f {

	private final Class<?> mClass;
	private i mWhere;
	private String mOrderBy;

	private f(Class<?> cls) {
		mClass = cls;
	}

	/** Selector.from(Class) */
	public static f a(Class<?> cls) {
		return new f(cls);
	}

	/** where(column, op, value) */
	public f a(String column, String op, Object value) {
		mWhere = i.a(column, op, value);
		return this;
	}

	/** orderBy(column, desc) */
	public f a(String column, boolean desc) {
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
