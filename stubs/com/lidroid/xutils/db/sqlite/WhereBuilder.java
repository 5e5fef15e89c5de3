// Stand-in for the xUtils database helper's WhereBuilder (one condition: column, operator, value).
package com.lidroid.xutils.db.sqlite;

import java.util.List;

public class WhereBuilder {

	private final String mColumn;
	private final String mOp;
	private final Object mValue;

	private WhereBuilder(String column, String op, Object value) {
		mColumn = column;
		mOp = "==".equals(op) ? "=" : op;
		mValue = value;
	}

	/** WhereBuilder.b(column, op, value); "==" is "=". */
	public static WhereBuilder b(String column, String op, Object value) {
		return new WhereBuilder(column, op, value);
	}

	/** The SQL of the condition; its value, if any, is added to args. */
	public String toSql(List<String> args) {
		if (mValue == null) {
			return "\"" + mColumn + "\" " + ("=".equals(mOp) ? "IS NULL" : "IS NOT NULL");
		}
		args.add(mValue instanceof Boolean ? ((Boolean) mValue ? "1" : "0") : String.valueOf(mValue));
		return "\"" + mColumn + "\" " + mOp + " ?";
	}
}
